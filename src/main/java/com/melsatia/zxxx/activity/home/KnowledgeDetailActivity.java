/*
 * Plays one knowledge item and shows its details. initData reads the "id" extra, getNetData
 * fetches the item, and onNext fills in the player, the two cover images, the title, the subtitle,
 * the web summary and the favourite icon. The item's video and audio URLs are kept in fields so
 * that the switch button and the player's back control can reload the player with either source.
 * isAudio records which source is loaded, and it decides whether the lifecycle callbacks pause and
 * resume playback. Favouriting goes through addCollection, and leaving with the back button saves
 * the playback position in seconds as a history record.
 */
package com.melsatia.zxxx.activity.home;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.bean.KnowledgeCollectionBean;
import com.melsatia.zxxx.utils.BlurTransformation;
import com.melsatia.zxxx.utils.JZMediaExo;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

public class KnowledgeDetailActivity extends BaseActivity {
    @BindView(R.id.video_view)
    JzvdStd mVideoView;

    @BindView(R.id.tv_title2)
    TextView mTvTitle2;

    @BindView(R.id.iv_video_change)
    ImageView mIvVideoChange;

    @BindView(R.id.iv_zsd_sc)
    ImageView mIvZsdSc;

    @BindView(R.id.iv_download)
    ImageView mIvDownload;

    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_ignore_1)
    TextView mTvIgnore1;

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Holds the last fetched item; it is assigned only in getNetData's onNext.
     */
    private KnowledgeBean data;

    private String audiourl;
    private String videourl;

    /**
     * The item id as a String from the intent, sent with the detail, favourite and history
     * requests.
     */
    private String mId;

    //是否音频 true是
    private boolean isAudio = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_knowledge_detail);
    }

    @Override
    public void initData() {

        String title = getIntent().getStringExtra("title");
        if (title == null) {
            setTitle("知识点详情");
        } else {
            setTitle(title);
        }
        // mId has to be read before getNetData runs below, because the request uses it.
        mId = getIntent().getStringExtra("id");
        // Links followed in the summary page are loaded back into this WebView, and returning true
        // marks them as handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                mWebView.loadUrl(s);
                return true;
            }
        });
        //设置JavaScript可用
        mWebView.getSettings().setJavaScriptEnabled(true);

        getNetData();
        //点击返回按钮
        mVideoView.tv_zsd_back.setOnClickListener(v -> {
            if (isAudio) {
                isAudio = false;
                //播放
                mVideoView.setUp(videourl, "", 0, new JZMediaExo(mVideoView));

                mVideoView.startVideo();

                mIvVideoChange.setImageResource(R.mipmap.ic_zsd_audio_gray);

                mVideoView.setAudioView(View.GONE);
            }
        });
    }

    /**
     * One handler serves three icons and chooses its action by the clicked view's id.
     */
    @OnClick({R.id.iv_video_change, R.id.iv_zsd_sc, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Every switch reloads the player with the other URL and starts it, and isAudio is
            // flipped to match. The gray icon marks video mode and the blue icon marks audio mode.
            case R.id.iv_video_change: {
                //视频与音频切换
                if (isAudio) {
                    //播放视频
                    isAudio = false;
                    mVideoView.setUp(videourl, "", 0, new JZMediaExo(mVideoView));
                    mVideoView.startVideo();

                    mIvVideoChange.setImageResource(R.mipmap.ic_zsd_audio_gray);

                    mVideoView.setAudioView(View.GONE);

                } else {
                    //播放音频
                    mVideoView.setUp(audiourl, "", 0, new JZMediaExo(mVideoView));

                    mVideoView.startVideo();

                    isAudio = true;

                    mIvVideoChange.setImageResource(R.mipmap.ic_zsd_audio_blue);

                    mVideoView.setAudioView(View.VISIBLE);
                }
                break;
            }
            case R.id.iv_zsd_sc: {
                //收藏
                if (isLogin()) {
                    addCollection();
                } else {
                    Toast.makeText(mActivity, "登录后添加收藏！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.iv_share: {
                //分享
                if (isLogin()) {
                    String projectName = MMKV.defaultMMKV().getString("projectName", "");
                } else {
                    Toast.makeText(mActivity, "登录后分享！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * 加载知识点详情数据
     */
    private void getNetData() {
        // The request sends the user id and mId. Its response decides the player sources and the
        // starting state of the favourite icon.
        Observable<BaseHttpResult<KnowledgeBean>> knowledgeDetail = mApi.getKnowledgeDetail(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider, knowledgeDetail, new LoadDialogObserver<BaseHttpResult<KnowledgeBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<KnowledgeBean> result) {
                // For this request, result.getList() returns the single KnowledgeBean itself.
                data = result.getList();
                //   视频 url
                videourl = data.getVideourl();
                //   音频 url
                audiourl = data.getAudiourl();

                //初始化视频 画面展示
                mVideoView.setUp(videourl, "", 0, new JZMediaExo(mVideoView));

                // The same image is loaded twice: once blurred with BlurTransformation(25) into
                // thumbImageView2, and once with 5 dp rounded corners into ivCover.
                Glide.with((Activity) mActivity)
                        .load(data.getImgurl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                        .into(mVideoView.thumbImageView2);


                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(mActivity, 5)));
                Glide.with((Activity) mActivity)
                        .load(data.getImgurl())
                        .apply(options)
                        .into(mVideoView.ivCover);

                // Playback starts as soon as the data arrives. It starts in video mode, because
                // isAudio begins false.
                mVideoView.startVideo();

                mTvTitle2.setText(data.getTitle());
                mTvContent.setText(data.getVice_title());
                // The summary loads into the WebView that initData set up, so its link-handling
                // client is already in place.
                mWebView.loadUrl(data.getBriefurl());

                // 是否收藏，0未收藏，1已收藏
                if (data.getIscollect() == 1) {
                    mIvZsdSc.setImageResource(R.mipmap.ic_zsd_ysc);
                } else {
                    mIvZsdSc.setImageResource(R.mipmap.ic_zsd_wsc);
                }
            }
        });
    }


    /**
     * 添加收藏
     */
    private void addCollection() {
        // The icon follows the iscollection value the server returns, so the screen shows the
        // server's state after the call rather than an assumed one.
        Observable<BaseHttpResult<KnowledgeCollectionBean>> knowledgeCollection = mApi.getKnowledgeCollection(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider, knowledgeCollection, new LoadDialogObserver<BaseHttpResult<KnowledgeCollectionBean>>() {
            @Override
            public void onNext(BaseHttpResult<KnowledgeCollectionBean> result) {
                KnowledgeCollectionBean data = result.getList();
                // A value of 1 shows the favourited icon, and any other value shows the
                // unfavourited one.
                if (data.getIscollection() == 1) {
                    mIvZsdSc.setImageResource(R.mipmap.ic_zsd_ysc);
                } else {
                    mIvZsdSc.setImageResource(R.mipmap.ic_zsd_wsc);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //保存播放进度（秒）到历史记录
        long duration = mVideoView.getCurrentPositionWhenPlaying() / 1000;
        // The position is in milliseconds and integer division drops the fraction. For example,
        // 95,500 ms gives 95, which is sent as the string "95". The project id and the fixed "1"
        // are passed along with it.
        Observable<BaseHttpResult> saveHomeHistory = mApi.getSaveHomeHistory(getUserId_2(), getProjectId(), "1", mId, duration + "");
        // This call uses getNetData2 without mProvider, and its result is ignored.
        mHttpUtil.getNetData2(saveHomeHistory, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In audio mode both lifecycle hooks skip the player calls, so this activity does not
        // pause or resume audio when it leaves or returns to the foreground.
        if (!isAudio) {
            mVideoView.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isAudio) {
            mVideoView.goOnPlayOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resetAllVideos releases the player when the screen is destroyed.
        mVideoView.resetAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The status-bar text colour is applied again after every configuration change, such as a
        // rotation.
        super.onConfigurationChanged(newConfig);
        //修改状态栏字色
        StatusBarUtil.setDarkMode(this);
    }
}
