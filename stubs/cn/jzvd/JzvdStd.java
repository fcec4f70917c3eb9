// Stand-in for cn.jzvd.JzvdStd (JiaoZiVideoPlayer; the served 7.7.0 lacks members the app calls:
// thumbImageView2, ivCover, tv_zsd_back, setAudioView): the player with its controls, built in
// code. Over the video: a thumb image, the audio view (cover picture and a "back to video" text),
// a top bar with back button and title, a start/pause button, a loading spinner, and a bottom bar
// with the position, a seek bar and the duration.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class JzvdStd extends Jzvd {
    /**
     * The seek bar runs from 0 to 1000 in this stub, while the library's runs from 0 to 100.
     */
    private static final int PROGRESS_MAX = 1000;

    /**
     * Backdrop picture, shown until the video plays and behind the audio view.
     */
    public ImageView thumbImageView2;
    /**
     * Cover picture in the middle of the audio view.
     */
    public ImageView ivCover;
    /**
     * "Back to video" text of the audio view; the app sets its click.
     */
    public TextView tv_zsd_back;
    /**
     * Hidden until the app shows it; goes back like the system back key.
     */
    public ImageView backButton;

    private final FrameLayout audioLayout;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ProgressBar loadingProgressBar;
    private final SeekBar progressBar;
    private final TextView currentTimeTextView;
    private final TextView totalTimeTextView;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                showProgress();
                postDelayed(this, 500);
            }
        }
    };

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        thumbImageView2 = new ImageView(context);
        thumbImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        audioLayout = new FrameLayout(context);
        audioLayout.setVisibility(View.GONE);
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int cover = (int) (120 * density);
        audioLayout.addView(ivCover, new LayoutParams(cover, cover, Gravity.CENTER));
        tv_zsd_back = new TextView(context);
        tv_zsd_back.setText("返回视频");
        tv_zsd_back.setTextColor(Color.WHITE);
        tv_zsd_back.setPadding(pad, pad, pad, pad);
        audioLayout.addView(tv_zsd_back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        addView(audioLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Controls stay shown here at all times, unlike the library's JzvdStd, which hides them
        // after a while and shows them again on touch.
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> {
            if (!backPress() && getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, pad, pad, pad);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> onStartClick());
        int start = (int) (56 * density);
        addView(startButton, new LayoutParams(start, start, Gravity.CENTER));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, 0, pad, 0);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setTextColor(Color.WHITE);
        bottomBar.addView(currentTimeTextView);
        progressBar = new SeekBar(context);
        progressBar.setMax(PROGRESS_MAX);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(progressUpdate);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    mediaInterface.seekTo(seekBar.getProgress() * getDuration() / PROGRESS_MAX);
                }
                onStateChanged();
            }
        });
        bottomBar.addView(progressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setTextColor(Color.WHITE);
        bottomBar.addView(totalTimeTextView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        onStateChanged();
    }

    @Override
    public void setUp(String url, String title, int screen, JZMediaInterface mediaInterface) {
        super.setUp(url, title, screen, mediaInterface);
        titleTextView.setText(title);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(stringForTime(0));
        totalTimeTextView.setText(stringForTime(0));
    }

    /**
     * Unlike the library's JzvdStd, a click here starts playback with no empty-url check and no
     * mobile-data prompt; it needs only a media interface.
     */
    private void onStartClick() {
        switch (state) {
            case STATE_PLAYING:
                pauseVideo();
                break;
            case STATE_PAUSE:
                resumeVideo();
                break;
            case STATE_PREPARING:
                break;
            default:
                if (mediaInterface != null) {
                    startVideo();
                }
                break;
        }
    }

    /**
     * Shows or hides the audio view (cover and "back to video") over the player.
     */
    public void setAudioView(int visibility) {
        audioLayout.setVisibility(visibility);
        showThumb();
    }

    private void showThumb() {
        boolean videoShown = state == STATE_PLAYING || state == STATE_PAUSE;
        thumbImageView2.setVisibility(!videoShown || audioLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStateChanged() {
        showThumb();
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == STATE_PREPARING ? View.GONE : View.VISIBLE);
        loadingProgressBar.setVisibility(state == STATE_PREPARING ? View.VISIBLE : View.GONE);
        removeCallbacks(progressUpdate);
        if (state == STATE_PLAYING) {
            post(progressUpdate);
        } else if (state == STATE_PAUSE) {
            showProgress();
        } else if (state == STATE_AUTO_COMPLETE) {
            progressBar.setProgress(PROGRESS_MAX);
            currentTimeTextView.setText(totalTimeTextView.getText());
        } else if (state == STATE_ERROR) {
            // The library shows a retry panel on error; this stub only shows a toast and offers no
            // retry.
            Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onBuffering(boolean buffering) {
        loadingProgressBar.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBufferProgress(int percent) {
        progressBar.setSecondaryProgress(percent * PROGRESS_MAX / 100);
    }

    private void showProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        if (duration > 0) {
            progressBar.setProgress((int) (position * PROGRESS_MAX / duration));
        }
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    /**
     * mm:ss, or h:mm:ss from one hour on.
     */
    private static String stringForTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
