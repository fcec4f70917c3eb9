// Stand-in for cn.jzvd.Jzvd (JiaoZiVideoPlayer; the served 7.7.0 lacks members the app calls, so
// cn.jzvd is replaced whole): the player view's state machine. It shows the video on a TextureView,
// drives its JZMediaInterface and reacts to the engine's callbacks. One player plays at a time
// (CURRENT_JZVD). There is no full screen in this stand-in.
package cn.jzvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_AUTO_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    /**
     * The player that was last started and not yet reset.
     */
    static Jzvd CURRENT_JZVD;
    /**
     * True while CURRENT_JZVD is paused by goOnPlayOnPause, so goOnPlayOnResume leaves a video the
     * user paused alone.
     */
    private static boolean pausedOnPause;

    public int state = STATE_NORMAL;
    public JZDataSource jzDataSource;
    public JZMediaInterface mediaInterface;

    protected final FrameLayout textureViewContainer;
    private TextureView textureView;
    private int videoWidth;
    private int videoHeight;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Stops whatever this player plays and sets it up for url. screen is always the normal
     * (not full) screen here.
     */
    public void setUp(String url, String title, int screen, JZMediaInterface mediaInterface) {
        if (CURRENT_JZVD == this) {
            resetAllVideos();
        }
        jzDataSource = new JZDataSource(url, title);
        this.mediaInterface = mediaInterface;
        setState(STATE_NORMAL);
    }

    /**
     * Stops any other player and starts preparing this one; playback starts in onPrepared.
     */
    public void startVideo() {
        resetAllVideos();
        CURRENT_JZVD = this;
        addTextureView();
        setState(STATE_PREPARING);
        setKeepScreenOn(true);
        mediaInterface.prepare();
    }

    private void addTextureView() {
        videoWidth = 0;
        videoHeight = 0;
        textureView = new TextureView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Fits the video's aspect ratio inside the space given; the container centers it.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    if (width * videoHeight > height * videoWidth) {
                        width = height * videoWidth / videoHeight;
                    } else {
                        height = width * videoHeight / videoWidth;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (CURRENT_JZVD == Jzvd.this) {
                    mediaInterface.setSurface(new Surface(surfaceTexture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Keeps the position, frees the engine and shows the player as freshly set up.
     */
    protected void reset() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), getCurrentPositionWhenPlaying());
        }
        mediaInterface.release();
        textureViewContainer.removeAllViews();
        textureView = null;
        setKeepScreenOn(false);
        setState(STATE_NORMAL);
    }

    protected void setState(int state) {
        this.state = state;
        onStateChanged();
    }

    /**
     * Called after every change of state, for the controls to follow.
     */
    protected void onStateChanged() {
    }

    protected void pauseVideo() {
        mediaInterface.pause();
        setState(STATE_PAUSE);
    }

    protected void resumeVideo() {
        mediaInterface.start();
        setState(STATE_PLAYING);
    }

    // ---- called by the JZMediaInterface ----

    /**
     * Goes on from the position saved for this url, if any, and starts playing.
     */
    public void onPrepared() {
        long saved = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
        if (saved > 0) {
            mediaInterface.seekTo(saved);
        }
        resumeVideo();
    }

    public void onCompletion() {
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        setKeepScreenOn(false);
        setState(STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        mediaInterface.release();
        setKeepScreenOn(false);
        setState(STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            onBuffering(true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            onBuffering(false);
        }
    }

    protected void onBuffering(boolean buffering) {
    }

    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (textureView != null) {
            textureView.requestLayout();
        }
    }

    public void setBufferProgress(int percent) {
    }

    // ---- position ----

    /**
     * The position in milliseconds while playing or paused, else 0.
     */
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            return mediaInterface.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            return mediaInterface.getDuration();
        }
        return 0;
    }

    // ---- statics ----

    public static void resetAllVideos() {
        if (CURRENT_JZVD != null) {
            Jzvd jzvd = CURRENT_JZVD;
            CURRENT_JZVD = null;
            pausedOnPause = false;
            jzvd.reset();
        }
    }

    /**
     * Back is for leaving full screen, which this stand-in has not, so it is never used up here.
     */
    public static boolean backPress() {
        return false;
    }

    /**
     * For the screen's onPause: pauses the playing video.
     */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING) {
            CURRENT_JZVD.pauseVideo();
            pausedOnPause = true;
        }
    }

    /**
     * For the screen's onResume: plays again what goOnPlayOnPause paused.
     */
    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PAUSE && pausedOnPause) {
            pausedOnPause = false;
            CURRENT_JZVD.resumeVideo();
        }
    }
}
