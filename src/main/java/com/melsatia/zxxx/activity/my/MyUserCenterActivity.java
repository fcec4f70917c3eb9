/*
 * Shows and edits the signed-in user's profile: cached name, phone and avatar from MMKV, the
 * introduction from the server, and rows that open editing screens. Changing the avatar runs a
 * permission check, then a camera-or-gallery picker with a square crop, then onActivityResult,
 * which previews the image and calls upLoadHead. A successful upload stores the new avatar URL in
 * MMKV and posts LoginSuccess, which this activity itself receives, so loginEvent reloads the
 * profile through handleUserInfo. mPath carries the chosen image path from the picker result to
 * the upload.
 */
package com.melsatia.zxxx.activity.my;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.UpdateUserHeadBean;
import com.melsatia.zxxx.bean.UserInfoBean;
import com.melsatia.zxxx.utils.GlideEngine;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.utillibrary.PhotoUtils;
import com.oblato.utillibrary.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
用户中心
 */
public class MyUserCenterActivity extends BaseActivity
{
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.true_name_text)
    TextView true_name_text;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    /**
     * Set only from a picker result, so it stays null until then, and upLoadHead does nothing
     * while it is null.
     */
    private String mPath;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_my_user_center);
    }

    @Override
    public void initData()
    {
        setTitle("个人中心");
        handleUserInfo();
        // Registered after the first load, so only later LoginSuccess events trigger reloads; the
        // unregister in onDestroy keeps the bus from holding the finished activity.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_uid, R.id.tv_nick_name, R.id.tv_true_name,R.id.tv_password, R.id.tv_phone, R.id.tv_address, R.id.iv_head, R.id.tv_2})
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_uid:
                break;
            case R.id.tv_nick_name:
                // Nickname and real name open the same screen; the string argument is "1" for the
                // nickname row and "2" for the real-name row.
                ChangeNickNameActivityActivity.startActivity(MyUserCenterActivity.this,"1");
                break;
            case R.id.tv_true_name:
                ChangeNickNameActivityActivity.startActivity(MyUserCenterActivity.this,"2");
                break;
            case R.id.tv_password:
                showActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_phone:
                showActivity(ChangePhoneActivity.class);
                break;
            case R.id.tv_address:
                showActivity(MyAddressActivity.class);
                break;
            case R.id.iv_head:
                // From API 23, camera and storage are granted at runtime, so they are checked
                // first; older versions go straight to the picker.
                if (Build.VERSION.SDK_INT >= 23) {
                    showPermissionDialog();
                } else {
                    showSelectDialog();
                }
                break;
            case R.id.tv_2:
                // The current introduction goes out as "str", and the edited text comes back under
                // request code 1010 in onActivityResult.
                intent = new Intent(mActivity, ChangeIntroduceActivity.class);
                intent.putExtra("str", mTvIntroduce.getText().toString());
                startActivityForResult(intent, 1010);
                break;
        }
    }

    /**
     * Both choices open a single-image picker with a forced 1:1 crop and report to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void showSelectDialog()
    {
        new MaterialDialog.Builder(mActivity)
                .items("拍照", "相册")
                .itemsCallback((dialog, view, which, text) -> {
                    // Index 0 is the first item; any other index, here 1 for the gallery, takes
                    // the else branch. The camera branch leaves compression off, while the gallery
                    // branch turns it on.
                    if (which == 0) {
                        //拍照
                        PictureSelector.create(MyUserCenterActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .isCompress(false)          // 是否开启压缩
                                .circleDimmedLayer(false)   //圆形头像
                                .showCropFrame(false)       //是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(true)         //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .selectionMode(1)
                                .isEnableCrop(true)         // 是否裁剪
                                .rotateEnabled(false)
                                .withAspectRatio(1, 1)     // 裁剪比例
                                .setOutputCameraPath("/ylzdImg") // 自定义拍照保存路径,可不填
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        //相册
                        PictureSelector.create(MyUserCenterActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCompress(true)          // 是否开启压缩
                                .circleDimmedLayer(false)   //圆形头像
                                .showCropFrame(false)       //是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)         //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .selectionMode(1)
                                .isEnableCrop(true)         // 是否裁剪
                                .rotateEnabled(false)
                                .withAspectRatio(1, 1)     // 裁剪比例
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }

                }).show();
    }

    /**
     * The picker opens at once only when storage writing and camera are both granted. Otherwise a
     * dialog that cannot be dismissed asks first, and any of its buttons requests write, read and
     * camera together. The result is true only if all three are granted, so a single refusal shows
     * the warning toast instead of the picker.
     */
    private void showPermissionDialog()
    {
        RxPermissions rxPermissions = new RxPermissions(this);
        //判断是否已经赋予权限
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            showSelectDialog();
        } else {
            new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("为了确保APP正常上传头像需要申请权限")
                    .positiveText("确定")
                    .onAny((dialog, which) -> rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (!granted) {
                                    Toast.makeText(mActivity, "缺乏权限，APP无法正常使用！", Toast.LENGTH_SHORT).show();
                                } else {
                                    showSelectDialog();
                                }
                            }))
                    .cancelable(false)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, such as backing out of the picker, is ignored.
        if (resultCode != RESULT_OK) {

        } else {
            switch (requestCode) {
                //图片选择界面
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // An empty selection does nothing; otherwise only the first item is used,
                    // since the picker allows one image.
                    if (!list.isEmpty()) {
                        LocalMedia localMedia = list.get(0);
                        // Prefers the cropped file so that the upload matches the square crop;
                        // without a crop the original path is used.
                        if (localMedia.isCut()) {
                            //裁剪后的路径
                            mPath = localMedia.getCutPath();
                        } else {
                            //原始路径
                            mPath = localMedia.getPath();
                        }
                        //加载用户头像头像
                        Glide.with(mActivity).load(mPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
                        upLoadHead();
                    }
                    break;
                case 1010:
                    // Shows the edited introduction from the result extra "data" directly, without
                    // fetching it from the server again.
                    String str= data.getStringExtra("data");
                    mTvIntroduce.setText(str);
                    break;
            }
        }
    }

    /**
     * Reads the file at mPath, encodes it as Base64, and sends it as a data URI with the
     * "data:image/jpg;base64," prefix together with the user id. subscribeOn puts the reading,
     * encoding and request on the io scheduler, and results come back on the main thread.
     * bindToLifecycle ties the stream to the activity's lifecycle.
     */
    private void upLoadHead()
    {
        if (mPath != null) {
            Observable.just(mPath)
                    .map(p -> PhotoUtils.bitmapToBase64(p))
                    .flatMap(p -> mApi.updateUserHead(getUserId_2(), "data:image/jpg;base64," + p))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mProvider.bindToLifecycle())
                    .subscribe(new LoadDialogObserver<UpdateUserHeadBean>(true)
                    {
                        @Override
                        public void onNext(UpdateUserHeadBean bean)
                        {
                            //获得返回的数据
                            if (bean.getCode() == 1) {
                                Toast.makeText(mActivity, "头像上传成功", Toast.LENGTH_SHORT).show();
                                // Saved before the post below, because delivery to loginEvent
                                // makes handleUserInfo read "user_head" back from MMKV and reload
                                // the image.
                                MMKV.defaultMMKV().encode("user_head",bean.getList().getHead_pic());
                                EventBus.getDefault().post(new LoginSuccess());
                            } else {
                                Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }


    /**
     * Runs on the main thread for each LoginSuccess posted while registered, including the one
     * from upLoadHead, and redraws the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSuccess o)
    {
        handleUserInfo();
    }

    /**
     * Fills the header from MMKV at once, with empty strings for missing keys, then asks the
     * server for the profile. Only the introduction is taken from the reply, and only when code is
     * 1 and the list is present.
     */
    private void handleUserInfo()
    {
        //获取用户信息
        MMKV mmkv = MMKV.defaultMMKV();
        String nickname =mmkv.getString("nickname","");
        String user_head = mmkv.getString("user_head","");
        String user_phone = mmkv.getString("user_phone","");
        Glide.with(mActivity).load(user_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
        mTvUserName.setText(nickname);
        mTvUserPhone.setText(StringUtils.settingphone(user_phone));
        Observable<UserInfoBean> userInfo = mApi.getUserInfo(getUserId_2());
        mHttpUtil.getNetData(mProvider, userInfo, new LoadDialogObserver<UserInfoBean>()
        {
            @Override
            public void onNext(UserInfoBean bean)
            {
                //获得返回的数据
                if (bean.getCode() == 1) {
                    UserInfoBean.ListBean listBean = bean.getList();
                    if (listBean != null) {
                        mTvIntroduce.setText(listBean.getIntroduce());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
