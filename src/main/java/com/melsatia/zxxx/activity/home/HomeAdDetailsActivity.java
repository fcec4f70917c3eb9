/*
 * Shows a web page passed by intent and answers the page's file-upload requests with one photo
 * taken by camera or picked from the gallery. initData sets the title, appends device query
 * parameters to one specific address, loads it and installs the clients; the Chrome client stores
 * the page's callback and starts the permission step on API 23 and up, or the picker dialog
 * directly below that. showPermissionDialog asks for storage and camera access, then
 * showSelectDialog launches PictureSelector with CHOOSE_REQUEST. onActivityResult turns the chosen
 * path into a Uri and hands it back through whichever stored callback is set, or passes null when
 * the user cancels or picks nothing.
 */
package com.melsatia.zxxx.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.GlideEngine;

import java.util.List;

public class HomeAdDetailsActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Callback stored by the openFileChooser path; it takes a single Uri.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Callback stored by onShowFileChooser; it takes an array of Uri.
     */
    private ValueCallback<Uri[]> mValueCallback2;
    /**
     * Path of the last picked image, set in onActivityResult just before it is parsed into a Uri.
     */
    String mPath;
    /**
     * Built on first use and reused afterwards through show().
     */
    private MaterialDialog selectPhoto;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_ad_details);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the intent carries none.
        if (title != null) {
            setTitle(title);
        } else {
            setTitle("活动详情");
        }

        String url = getIntent().getStringExtra("url");
        // Only this one address gets device parameters; every other URL loads unchanged. The five
        // %s are filled in order, e.g. user id 12, "android", "2.5", model M1, release 11 give
        // "?uid=12&equip=android&version=2.5&equip_version=M1&equip_system=11".
        if (url.equals("https://www.edu-portal.example/index/visitor/appBSDDQXTMNC")) {
            //添加设备参数
            String content = "?uid=%s&equip=%s&version=%s&equip_version=%s&equip_system=%s";
            content = String.format(content, getUserId_2(), "android", "2.5", getSystemModel(), Build.VERSION.RELEASE);
            url = url + content;
        }
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // One address is handed to an external app through ACTION_VIEW; any other
                // navigation loads in this same WebView, and returning true in both cases tells
                // the WebView the app handled it.
                if (url.equals("http://www.edu-portal.example/app/yindaoye.html")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://www.edu-portal.example/app/yindaoye.html");
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                }
                mWebView.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before any dialog opens because onActivityResult and the
                // denied-permission branch answer through this field; returning true means the app
                // owns the chooser and must call back.
                mValueCallback2 = filePathCallback;
                // Runtime permissions exist from API 23; below it they are granted at install, so
                // the picker opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    showPermissionDialog();
                } else {
                    showSelectDialog();
                }
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Same flow as onShowFileChooser, but the single-Uri callback is kept in
                // mValueCallback.
                mValueCallback = valueCallback;
                if (Build.VERSION.SDK_INT >= 23) {
                    showPermissionDialog();
                } else {
                    showSelectDialog();
                }
                super.openFileChooser(valueCallback, acceptType, capture);
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * 图片选择方式的弹框
     */
    private void showSelectDialog() {
        // Created once with cancelable false and no outside-touch dismissal, so the user must pick
        // one of the two items; the builder's show() displays it the first time.
        if (selectPhoto == null) {
            selectPhoto = new MaterialDialog.Builder(mActivity)
                    .items("拍照", "相册")
                    .itemsCallback((dialog, view, i, sequence) -> {
                        // Index 0 opens the camera and any other index the gallery; both use
                        // single selection with cropping off and return through CHOOSE_REQUEST,
                        // but only the gallery compresses and only the camera sets an output path.
                        if (i == 0) {
                            //拍照
                            PictureSelector.create(this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isCompress(false)
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(true)
                                    .selectionMode(1)
                                    .isEnableCrop(false)
                                    .rotateEnabled(false)
                                    .setOutputCameraPath("/ylzdImg")
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            //相册
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCompress(true)
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)
                                    .selectionMode(1)
                                    .isEnableCrop(false)
                                    .rotateEnabled(false) // 裁剪是否可旋转图片
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    })
                    .show();
            selectPhoto.setCanceledOnTouchOutside(false);
            selectPhoto.setCancelable(false);
        } else {
            selectPhoto.show();
        }
    }

    private void showPermissionDialog() {
        RxPermissions rxPermissions = new RxPermissions(HomeAdDetailsActivity.this);
        // The request dialog appears when storage write or camera is not granted; if both are
        // granted, the picker opens directly.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            // The dialog is not cancelable and onAny means whichever button is pressed starts the
            // system permission request.
            new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("为了确保APP正常上传图片需要申请权限")
                    .positiveText("确定")
                    .onAny((dialog, which) -> {
                        // granted is true only when all three permissions are granted; otherwise a
                        // toast is shown and the pending file request is answered with null.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                showSelectDialog();
                            } else {
                                Toast.makeText(mActivity, "缺乏权限，APP无法正常使用！", Toast.LENGTH_SHORT).show();
                                if (mValueCallback != null) {
                                    mValueCallback.onReceiveValue(null);
                                    mValueCallback = null;
                                }
                                if (mValueCallback2 != null) {
                                    mValueCallback2.onReceiveValue(null);
                                    mValueCallback2 = null;
                                }
                            }
                        });
                    })
                    .cancelable(false)
                    .show();
        } else {
            showSelectDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result is not OK, for example after backing out of the camera, each stored
        // callback gets null so the page's file input is answered.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first item is used, matching selectionMode(1).
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!selectList.isEmpty()) {
                    LocalMedia localMedia = selectList.get(0);
                    // Cropping is disabled in both launches, so getPath is the branch normally
                    // taken; the cut path is used only if an item reports isCut.
                    if (localMedia.isCut()) {
                        mPath = localMedia.getCutPath();
                    } else {
                        mPath = localMedia.getPath();
                    }

                } else {
                    // An empty selection answers with null and returns before mPath is parsed.
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(null);
                    }
                    if (mValueCallback2 != null) {
                        mValueCallback2.onReceiveValue(null);
                    }
                    return;
                }

                // The same Uri goes to whichever callback is non-null, wrapped in a one-element
                // array for the newer one.
                Uri uri = Uri.parse(mPath);
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(uri);
                }
                if (mValueCallback2 != null) {
                    mValueCallback2.onReceiveValue(new Uri[]{uri});
                }
            }
        } else {
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
            }
            if (mValueCallback2 != null) {
                mValueCallback2.onReceiveValue(null);
            }
        }
    }

    /**
     * 获取设备型号
     */
    public String getSystemModel() {
        // Supplies the equip_version value in the query built by initData.
        return android.os.Build.MODEL;
    }
}
