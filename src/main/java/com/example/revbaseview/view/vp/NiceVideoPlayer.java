package com.example.revbaseview.view.vp;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Plays one video from a URL. setUp only sets the source; a tap plays or pauses it.
 */
public class NiceVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mPrepared;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }

    /**
     * The video to play and the HTTP headers to send with it (may be null).
     */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
        mPrepared = false;
    }

    public void start() {
        if (mUrl == null) {
            return;
        }
        if (!mPrepared) {
            mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
            mPrepared = true;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mVideoView.start();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void pause() {
        mVideoView.pause();
    }

    /**
     * Stops playback and frees the media player; a later start() loads the video again.
     */
    public void release() {
        mVideoView.stopPlayback();
        mPrepared = false;
    }
}
