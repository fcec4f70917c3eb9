/*
 * Jzvd playback engine built on android.media.MediaPlayer. prepare() replaces any old player,
 * wires every player listener to the matching jzvd callback, and starts asynchronous preparation.
 * jzvd then receives onPrepared before start, pause, seekTo and the other player calls are used.
 * The surface can arrive before or after the player exists, and release() frees both.
 */
package com.melsatia.zxxx.utils;

import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd 的播放引擎。ExoPlayer 在这里拿不到，所以通过系统的 android.media.MediaPlayer 播放
 * jzvd.jzDataSource 的地址；回调都在主线程里交给 jzvd。可选的 PlayStateInterface 在开始、暂停、
 * 播放完成时得到通知（用来计时）。
 */
public class JZMediaExo extends JZMediaInterface {
    /**
     * Null before prepare() and after release(); the getters check for this, but start, pause and
     * seekTo need a prepared player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept so that a surface set before prepare() is attached to the new player, and so release()
     * can free it.
     */
    private Surface surface;
    private PlayStateInterface playStateInterface;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    public void setPlayStateInterface(PlayStateInterface playStateInterface) {
        this.playStateInterface = playStateInterface;
    }

    @Override
    public void prepare() {
        // Releases the previous player first, so preparing again does not leave the old one
        // holding resources.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> jzvd.onPrepared());
        // The listener gets playEndState before jzvd.onCompletion runs.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playStateInterface != null) {
                playStateInterface.playEndState();
            }
            jzvd.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            jzvd.onError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            jzvd.onInfo(what, extra);
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> jzvd.onVideoSizeChanged(width, height));
        // percent runs from 0 to 100.
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> jzvd.setBufferProgress(percent));
        try {
            mediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl());
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // Returns at once; playback can begin only after the prepared listener reaches
            // jzvd.onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // 地址为空或无法打开时按播放出错处理
            jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        // The start notification goes out only after the player has actually started.
        mediaPlayer.start();
        if (playStateInterface != null) {
            playStateInterface.playStartState();
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        if (playStateInterface != null) {
            playStateInterface.playPauseState();
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false when there is no player instead of failing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // MediaPlayer takes the position in milliseconds as an int.
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        // After this call a new surface has to be set again through setSurface.
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no player, as getDuration does.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is stored even without a player, so that prepare() can attach it later.
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * 播放状态回调，用于计时。
     */
    public interface PlayStateInterface {
        /** 开始或继续播放 */
        void playStartState();

        /** 暂停 */
        void playPauseState();

        /** 播放完成 */
        void playEndState();
    }
}
