// Stand-in for cn.jzvd.JZMediaInterface (JiaoZiVideoPlayer; the served 7.7.0 lacks members the
// app calls, so cn.jzvd is replaced whole): the engine a Jzvd plays through. An engine opens
// jzvd.jzDataSource on prepare() and reports back on the main thread through jzvd.onPrepared(),
// onCompletion(), onError(), onInfo(), onVideoSizeChanged() and setBufferProgress().
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    /**
     * Frees the player and the surface it draws on.
     */
    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);
}
