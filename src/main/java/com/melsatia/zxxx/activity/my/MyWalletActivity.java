/*
 * Wallet top-up screen: initData shows the current balance and preselects WeChat, and the three
 * payment rows toggle which selection image is marked. Pressing pay sends the amount down one of
 * three paths, chosen by whichever image is selected. The WeChat path hands server-built prepay
 * fields to the WeChat SDK. The Alipay path runs PayTask on a background thread and posts the
 * result map to mHandler as message 1. The transfer path uploads the images picked through
 * PictureSelector, held in img_list, as a multipart form, and posts 2 or 3 to mHandler depending
 * on the server's reply code.
 */
package com.melsatia.zxxx.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.live.ui.base.CommonAdapter;
import com.baijiayun.live.ui.base.CommonViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.PayResultBean;
import com.melsatia.zxxx.bean.UpImgBean;
import com.melsatia.zxxx.bean.WxPayBean;
import com.melsatia.zxxx.utils.GlideEngine;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.view.CustomGridView;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.price_text)
    protected TextView price_text;
    @BindView(R.id.wallet_edit)
    protected EditText wallet_edit;
    @BindView(R.id.wx_rl)
    protected RelativeLayout wx_rl;
    @BindView(R.id.wx_select_image)
    protected ImageView wx_select_image;
    @BindView(R.id.zfb_rl)
    protected RelativeLayout zfb_rl;
    @BindView(R.id.zfb_select_image)
    protected ImageView zfb_select_image;
    @BindView(R.id.transfer_rl)
    protected RelativeLayout transfer_rl;
    @BindView(R.id.transfer_select_image)
    protected ImageView transfer_select_image;
    @BindView(R.id.grid_show_select)
    protected CustomGridView grid_show_select;
    @BindView(R.id.ll_img_list)
    protected LinearLayout ll_img_list;
    @BindView(R.id.tv_add_img)
    protected TextView tv_add_img;
    @BindView(R.id.tv_pay)
    protected TextView tv_pay;
    /**
     * Rebuilt on every non-empty gallery result, so it stays null until the first pick; mHandler
     * checks for that before refreshing.
     */
    private CommonAdapter<String> mCommonAdapter;
    /**
     * Picked image paths in pick order, plus a trailing "more" marker when fewer than five were
     * picked. It is shared by the grid adapter, its click listeners, payOrder and mHandler.
     */
    private List<String> img_list = new ArrayList<>();
    /**
     * Starts the screen without extras; everything it shows is fetched in initData.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wallet_layout);
    }
    @Override
    public void initData() {
        // The balance comes back in getList() as a string and is shown exactly as the server sends
        // it.
        Observable api = mApi.getUserMoney(getUserId_2());
        mHttpUtil.getNetData(mProvider, api, new LoadDialogObserver<BaseHttpResult<String>>(true) {
            @Override
            public void onNext(BaseHttpResult<String> t) {
                String data = t.getList();
                price_text.setText(data);
            }
        });
     // Selecting WeChat up front matters because payOrder has no fallback branch: with no image
     // selected, pressing pay would do nothing.
     wx_select_image.setSelected(true);
    }
    /**
     * The three method rows all go through setSelectView. An empty amount shows a toast and stops;
     * any other text is passed to payOrder exactly as typed.
     */
    @OnClick({R.id.wx_rl,R.id.zfb_rl,R.id.transfer_rl,R.id.tv_add_img,R.id.tv_pay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.wx_rl:
            case R.id.zfb_rl:
            case R.id.transfer_rl:
                setSelectView(view);
                break;
            case R.id.tv_add_img:
                openImageGallery();
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(wallet_edit.getText().toString())){
                    ToastUtils.s(this,"请输入充值金额");
                }else {
                    payOrder(wallet_edit.getText().toString());
                }
                break;
        }
    }

    /**
     多图片提交
     */
    private void upLoadHead(Map<String, String> params, String key, List<File> values) {
        ToastUtils.s(this,"正在上传请稍后！");
        // The base address can be overridden through a JVM system property, and the upload path is
        // appended to it.
        String path = System.getProperty("zxxx.api.base", "https://appapis.example/index.php/") + "index/AppPay/uploads";
        OkHttpClient okHttpClient = new OkHttpClient();
        // The request is run on the client built from this builder, so these timeouts apply to it
        // and not to okHttpClient itself.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 遍历map中所有参数到builder
        for (String k : params.keySet()) {
            mbody.addFormDataPart(k, params.get(k));
        }
        // 遍历所有图片文件到builder
        for (int i = 0; i < values.size(); i++) {
            // Each file's part type comes from guessMimeType on its file name.
            mbody.addFormDataPart(key + i, values.get(i).getName(), RequestBody.create(MediaType.parse(guessMimeType(values.get(i).getName())), values.get(i)));
        }
        RequestBody requestBody = mbody.build();
        Request request = new Request.Builder()
                .url(path)
                .post(requestBody)
                .build();

        final Call call = builder.build().newCall(request);
        // Callbacks arrive on an OkHttp worker thread, which is why the result is reported to
        // mHandler as a Message instead of touching views here.
        call .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    ToastUtils.s(MyWalletActivity.this,"图片上传失败");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // If reading the body or parsing it throws, the exception is only printed and
                    // no message is sent, so neither result toast appears.
                    final String string = response.body().string();
                            Gson gson = new Gson();
                    UpImgBean upImg=gson.fromJson(string,UpImgBean.class);
                    Message message=new Message();
                    if (upImg != null && "1".equals(upImg.code)){
                        message.what=2;
                    }else {
                        message.what=3;
                    }
                    mHandler.sendMessage(message);
                    Log.e("返回值：", ""+string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 打开图库
     */
    private void openImageGallery() {
        // Opens a multi-select gallery of up to five compressed images. Cropping is turned off, so
        // the crop-related settings have no effect. The picks come back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部[PictureMimeType.ofAll()]、图片[ofImage()]、视频[ofVideo()]、音频[ofAudio()]
                .maxSelectNum(5)// 最大图片选择数量 int
                .isCompress(true) // 是否压缩 true or false
                .circleDimmedLayer(false) // 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)//是否裁剪
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override//选择图片回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        img_list.clear();
                        for (int i=0;i<selectList.size();i++){
                            img_list.add(selectList.get(i).getPath());
                        }
                        if (img_list.size() > 0 && img_list.size()<5) {//不足五张，则添加“更多”标识
                            img_list.add("more");
                        }
                        if(img_list.size()>0){
                            // Once at least one image is shown, the separate add-image row is
                            // hidden and the grid's "more" cell takes over adding.
                            ll_img_list.setVisibility(View.GONE);
                        }
                        // In convert, the "more" cell shows the add icon with its delete button
                        // hidden. Every other cell loads its path through Glide with a center
                        // crop.
                        mCommonAdapter=new CommonAdapter<String>(this, R.layout.layout_image_delete, img_list) {
                            @Override
                            public void convert(CommonViewHolder holder, final String item, final int position) {
                                ImageView imageView = (ImageView) holder.getView(R.id.img_show_select);
                                final ImageView img_show_cancel = (ImageView) holder.getView(R.id.img_show_cancel);
                                if ("more".equals(item)) {
                                    imageView.setImageResource(R.mipmap.image_add_more);
                                    img_show_cancel.setVisibility(View.GONE);
                                } else {
                                    img_show_cancel.setVisibility(View.VISIBLE);
                                    Glide.with((Activity) mActivity)
                                            .load(item)
                                            .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                                            .into(imageView);
                                }

                                // The listener reads img_list at click time rather than using the
                                // captured item, so only the cell currently holding "more" reopens
                                // the gallery.
                                imageView.setOnClickListener(v -> {
                                    if ("more".equals(img_list.get(position))) {
                                        openImageGallery();
                                    }
                                });
                            }
                        };
                        grid_show_select.setAdapter(mCommonAdapter);
                    }
                    break;
            }
        }
    }
    /** 设置选项UI显示与点击*/
    private void setSelectView(View v){
        wx_select_image.setSelected(v.getId() == R.id.wx_rl);
        zfb_select_image.setSelected(v.getId() == R.id.zfb_rl);
        transfer_select_image.setSelected(v.getId() == R.id.transfer_rl);
        grid_show_select.setVisibility(v.getId()==R.id.transfer_rl?View.VISIBLE:View.GONE);
        ll_img_list.setVisibility(v.getId()==R.id.transfer_rl?View.VISIBLE:View.GONE);
    }

    /**
     * The checks run in the order WeChat, Alipay, transfer, so if more than one image were
     * selected the first match would win. The third argument to each request is passed to the
     * server unchanged.
     */
    private void payOrder(String money){
        if (wx_select_image.isSelected()){//微信
            Observable api = mApi.walletWxPay(getUserId_2(), money,"1");
            mHttpUtil.getNetData(mProvider, api, new LoadDialogObserver<BaseHttpResult<WxPayBean>>(true) {
                @Override
                public void onNext(BaseHttpResult<WxPayBean> t) {
                    WxPayBean data = t.getList();
                    // Every PayReq field is copied from the server response; the timestamp is
                    // turned into a string because PayReq stores it as text.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, data.getAppid());//appId
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();//appid
                    req.partnerId = data.getPartnerid();//商户号  微信支付分配的商户号
                    req.prepayId = data.getPrepayid();// 微信返回的支付交易会话ID
                    req.packageValue = data.getPackageX();
                    req.nonceStr = data.getNoncestr();  //随机字符串
                    req.timeStamp = data.getTimestamp()+"";  //时间戳
                    req.sign = data.getSign(); //签名
                    wxApi.sendReq(req);
                }
            });
        }else if (zfb_select_image.isSelected()){//支付宝
            Observable api = mApi.walletAliPay(getUserId_2(), money,"2");
            mHttpUtil.getNetData(mProvider, api, new LoadDialogObserver<BaseHttpResult<String>>(true) {
                @Override
                public void onNext(BaseHttpResult<String> t) {
                    final String orderInfo = t.getList();   // 订单信息
                    // payV2 waits for the payment to finish, so it runs on a new thread, and its
                    // result map goes to mHandler as message 1.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String,String> result = alipay.payV2(orderInfo,true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            });
        }else if (transfer_select_image.isSelected()){//转账上传凭证图片
             List<File> img=new ArrayList<>();
             int len;
             // img_list holds the picked paths plus a trailing "more" marker when there are fewer
             // than five. That marker is not a file, so it is left out. For example, four picks
             // give a size of 5 and len 4, while five picks give a size of 5 and len 5. With an
             // empty list len is 0 and no file is added.
             if (!img_list.isEmpty() && "more".equals(img_list.get(img_list.size()-1))){
                 len=img_list.size()-1;
             }else {
                 len=img_list.size();
             }
            // Each remaining path becomes a File as it is. Nothing here checks that the file
            // exists, so a missing file only fails when the request body is written.
            for (int i=0 ;i<len;i++){
                img.add(new File(img_list.get(i)));
            }
            // These become the uid and money text parts, sent beside the file parts file0, file1
            // and so on.
            Map<String, String> builder = new HashMap<String, String>();
            builder.put("uid", getUserId_2());
            builder.put("money", money);
            upLoadHead(builder, "file", img);
        }
    }

    /**
     * mHandler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Log.e("resultStatus",resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2://提交成功
                    ToastUtils.s(MyWalletActivity.this,"提交成功");
                    // Clearing the list and notifying the adapter empties the grid. The add-image
                    // row keeps whatever visibility it had, so after a success it stays hidden
                    // until the user switches payment method again.
                    img_list.clear();
                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3://提交失败
                    ToastUtils.s(MyWalletActivity.this,"提交失败");
            }
            return false;
        }
    });
       // --上传
        private String guessMimeType(String path) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            String contentTypeFor = null;
            try {
                contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (contentTypeFor == null) {
                contentTypeFor = "application/octet-stream";
            }
            return contentTypeFor;
        }

}
