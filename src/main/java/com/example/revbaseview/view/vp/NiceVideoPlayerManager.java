package com.example.revbaseview.view.vp;

/**
 * Keeps the one video player that is playing, so a screen can release it when it goes away.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * Makes player the current one; a different player that was playing is released first.
     */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mVideoPlayer != player) {
            releaseNiceVideoPlayer();
            mVideoPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }
}
