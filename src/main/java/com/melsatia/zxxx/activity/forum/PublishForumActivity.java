/*
 * Lets the user write a post with up to three images and publish it. initData sets up a horizontal
 * image list whose footer is an add-image tile, plus a text watcher that greys the publish button
 * for blank or placeholder text. With images, publishImgForum uploads them one at a time as
 * base64, calling itself with the next position and collecting the returned values comma-joined in
 * a shared buffer. After the last upload, publishTextForum posts the text together with that
 * string. Without images, publishTextForum(null) posts the text alone.
 */
package com.melsatia.zxxx.activity.forum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.PublishForumAdapter;
import com.melsatia.zxxx.utils.GlideEngine;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.network.progress.LoadDialog;
import com.oblato.utillibrary.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 发布到论坛
 */

public class PublishForumActivity extends BaseActivity {

    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_length)
    TextView mTvLength;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    /**
     * Its data list holds the selected images and feeds both the picker's preselection and the
     * upload loop.
     */
    private PublishForumAdapter mPublishForumAdapter;
    private List<LocalMedia> mSelectList;
    /**
     * The add-image tile is hidden once three images are chosen and shown again after any removal.
     */
    private View maddImgView;
    /**
     * Collects upload results across the chained publishImgForum calls and is emptied before each
     * publish.
     */
    private StringBuffer strings;
    /**
     * Shown for the image upload chain and dismissed on a failed code, on error, or on success of
     * the final post.
     */
    private LoadDialog loadDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_publish_forum);
    }

    @Override
    public void initData() {
        setTitle("发布到学长说");
        mPublishForumAdapter = new PublishForumAdapter();
        mRvImg.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mRvImg.setAdapter(mPublishForumAdapter);
        // The view is inflated with the list as parent but not attached, so it gets the list's
        // layout params.
        maddImgView = getLayoutInflater().inflate(R.layout.item_publish_forum, mRvImg, false);
        ImageView ivImg = maddImgView.findViewById(R.id.iv_img);
        View ivDel = maddImgView.findViewById(R.id.iv_del);
        // The footer reuses the image row layout, so its delete icon is hidden to keep the tile
        // from acting as a removable image.
        ivDel.setVisibility(View.GONE);
        ivImg.setImageResource(R.mipmap.ic_forum_publish);
        // Index -1 appends the footer after any existing ones, and HORIZONTAL matches the list
        // direction.
        mPublishForumAdapter.addFooterView(maddImgView, -1, LinearLayout.HORIZONTAL);
        mPublishForumAdapter.setFooterViewAsFlow(false);
        ivImg.setOnClickListener(view -> addImg());
        mPublishForumAdapter.addChildClickViewIds(R.id.iv_del);
        // After a delete at most two images remain, so the add tile is made visible again.
        mPublishForumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPublishForumAdapter.removeAt(position);
            maddImgView.setVisibility(View.VISIBLE);
        });
        strings = new StringBuffer();
        loadDialog = new LoadDialog(mActivity);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Placeholder text counts as empty, the same rule onClick applies before
                // publishing.
                if (TextUtils.isEmpty(s.toString().trim()) || s.toString().trim().equals("此时此刻你想写点什么...")) {
                    mTvPublish.setTextColor(Color.parseColor("#afafaf"));
                } else {
                    mTvPublish.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length followed by a slash, e.g. 12 characters gives "12/".
                mTvLength.setText(String.format("%s/", s.length()));
            }
        });
    }

    // 打开相册选择图片，最多3张
    private void addImg() {
        // Passing the adapter data as selectionData preselects the images already chosen, so the
        // result holds the whole selection and not just new picks.
        PictureSelector.create(PublishForumActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .maxSelectNum(3)
                .isEnableCrop(false)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)
                .selectionData(mPublishForumAdapter.getData())
                .cutOutQuality(70)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // Replaces the list instead of appending, because the result already contains the
                // preselected items.
                mPublishForumAdapter.setList(mSelectList);
                // Exactly three means the maxSelectNum cap is reached, so the add tile hides, and
                // any smaller count shows it.
                if (mSelectList.size() == 3) {
                    maddImgView.setVisibility(View.GONE);
                } else {
                    maddImgView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_img_add, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_add:
                addImg();
                break;
            case R.id.tv_publish:
                String content = mEtContent.getText().toString().trim();
                // Publishing needs real text or at least one image; text equal to the placeholder
                // counts as none.
                if ((TextUtils.isEmpty(content) || content.equals("此时此刻你想写点什么..."))
                        && mPublishForumAdapter.getData().isEmpty()) {
                    Toast.makeText(mActivity, "请添加发布内容！", Toast.LENGTH_SHORT).show();
                } else {
                    if (mPublishForumAdapter.getData().isEmpty()) {
                        publishTextForum(null);
                    } else {
                        loadDialog.show();
                        // Clears results left from an earlier attempt so they don't join this
                        // post's image string.
                        strings.setLength(0);
                        // Starts the upload chain at index 0, and each successful upload moves on
                        // to the next index.
                        publishImgForum(0);
                    }
                }
                break;
        }
    }


    /**
     *  发布文本
     */
    public void publishTextForum(String img) {
        // Unlike the check in onClick, this text is sent untrimmed.
        String content = mEtContent.getText().toString();
        // img is the comma-joined upload results, and null selects the text-only request.
        if (img != null) {
            //完整版，包括内容和图片
            Observable observable = mApi.upForumPublish(getUserId_2(),
                    content, img);
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult bean) {
                    // Code 1 means success and closes the page; any other code shows the server's
                    // message and keeps the page open.
                    if (bean.getCode() == 1) {
                        Toast.makeText(mActivity, "发布成功!", Toast.LENGTH_SHORT).show();
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        finish();
                    } else {
                        Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                }
            });
        }else {
            //纯文字版本
            Observable observable =mApi.upForumPublish(getUserId_2(),content);
            // This branch is reached only when no image was chosen, so onClick did not show
            // loadDialog.
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult bean) {
                    if (bean.getCode() == 1) {
                        Toast.makeText(mActivity, "发布成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     *  发布图片
     */
    public void publishImgForum(int position) {
        // Reads the compressed path of the image at this position, which isCompress(true) in
        // addImg asks the picker to produce.
        Observable.just(mPublishForumAdapter.getItem(position).getCompressPath())
                .map(s -> PhotoUtils.bitmapToBase64(s))
                .flatMap(s -> mApi.upForumImg(getUserId_2(), "data:image/jpg;base64," + s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mProvider.bindToLifecycle())
                .subscribe(new LoadDialogObserver<BaseHttpResult<String>>() {
                    @Override
                    public void onNext(BaseHttpResult<String> bean) {
                        // A failed upload ends the chain, so later images are not sent and the
                        // post is not published.
                        if (bean.getCode() != 1) {
                            Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }
                            return;
                        }
                        String list = bean.getList();
                        // For the last index the value is appended without a comma and the post
                        // goes out: with 3 images, positions 0 and 1 add "a," and "b,", then
                        // position 2 adds "c", giving "a,b,c".
                        if (position == mPublishForumAdapter.getData().size() - 1) {

                            strings.append(list);
                            publishTextForum(strings.toString());

                        } else {
                            // The next upload runs asynchronously, so the append just after this
                            // call finishes before that upload's result comes back, which keeps
                            // the order.
                            publishImgForum(position + 1);
                            strings.append(list).append(",");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }
                });

    }

}
