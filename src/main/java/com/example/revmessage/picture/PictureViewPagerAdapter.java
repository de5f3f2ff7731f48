/*
 * Pager adapter that shows each media item either as a zoomable picture or as a video with a cover
 * frame and a play button. It keeps its own copy of the list and caches inflated page views by
 * position in a SparseArray. Each started VideoView is recorded in mCurrVideo so that
 * stopCloseVideo can stop every playing video at once. Playback starts only when the play icon is
 * tapped, and that tap also attaches the completion, error and rendering-start callbacks. clear
 * discards the cache, which instantiateItem and destroyItem both use.
 */
package com.example.revmessage.picture;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.revmessage.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {

    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Each entry pairs a started VideoView with its play icon, so stopping playback can show the
     * icon again. Entries accumulate until stopCloseVideo empties the list.
     */
    private List<PlayEn> mCurrVideo = new ArrayList<>();

    /**
     * Keyed by page position, so returning to a position reuses its earlier view instead of
     * inflating a new one.
     */
    private SparseArray<View> mCacheView = new SparseArray<>();

    /**
     * destroyItem evicts a view only when the cache holds more than this many.
     */
    private static final int MAX_CACHE_SIZE = 20;



    private class PlayEn{

        private VideoView mCurrVideo;

        private ImageView mCurrPalyBut;

        public VideoView getmCurrVideo() {
            return mCurrVideo;
        }

        public void setmCurrVideo(VideoView mCurrVideo) {
            this.mCurrVideo = mCurrVideo;
        }

        public ImageView getmCurrPalyBut() {
            return mCurrPalyBut;
        }

        public void setmCurrPalyBut(ImageView mCurrPalyBut) {
            this.mCurrPalyBut = mCurrPalyBut;
        }
    }

    public void setData(List<LocalMedia> localMediaList) {
        this.localMediaList.clear();
        // The list is copied, so later changes to the caller's list, such as removals in
        // PictureActivity, are not seen until setData is called again.
        this.localMediaList.addAll(localMediaList);
    }

    public List<LocalMedia> getData() {
        return localMediaList;
    }

    @Override
    public int getCount() {
        return localMediaList != null ? localMediaList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is its own root view, so an identity check identifies it.
        return view == o;
    }

    public void remove(int position) {
        if (getCount() > position) {
            localMediaList.remove(position);
        }
    }

    public void clear() {
        if (mCacheView != null)
        {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    public void removeCacheView(int position) {
        if (mCacheView != null && position < mCacheView.size())
            mCacheView.removeAt(position);
    }

    public View getCacheView(int position) {
        if (mCacheView != null && position < mCacheView.size()) {
            return mCacheView.get(position);
        }
        return null;
    }

    public LocalMedia getItem(int position) {
        // Returns null for any position at or past the end and for any position when the list is
        // empty. Negative positions are not checked.
        return getCount() > 0 && position < getCount() ? localMediaList.get(position) : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // While 20 or fewer views are cached, the destroyed page stays cached for reuse. Beyond
        // that, only this position's entry is evicted: with 21 cached views, destroying position 3
        // removes key 3.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = mCacheView.get(position);
        if (contentView == null) {
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_picture_view_paper, container, false);
            mCacheView.put(position, contentView);
        }

        PhotoView imageView = contentView.findViewById(R.id.preview_image);
        ImageView iv_play = contentView.findViewById(R.id.iv_play);
        VideoView videoView = contentView.findViewById(R.id.preview_video);
        TextView tv_duration = contentView.findViewById(R.id.tv_duration);

        LocalMedia localMedia = getItem(position);
        // If getItem returns null, the cached or freshly inflated view is still added with
        // whatever content it already had.
        if (localMedia != null) {

            String mimeType = localMedia.getMimeType();
            String path = localMedia.getPath();

            boolean isVideo = PictureMimeType.isHasVideo(mimeType);

            if(isVideo){
                //视频逻辑
                imageView.setVisibility(View.VISIBLE);
                tv_duration.setVisibility(View.VISIBLE);
                iv_play.setVisibility(isVideo ? View.VISIBLE : View.GONE);

                if (SdkVersionUtils.isQ() && PictureMimeType.isContent(path)) {
                    videoView.setVideoURI(Uri.parse(path));
                } else {
                    videoView.setVideoPath(path);
                }

                tv_duration.setText(DateUtils.formatDurationTime(localMedia.getDuration()));
                iv_play.setOnClickListener(v -> {
                    if (SdkVersionUtils.isQ() && PictureMimeType.isContent(path)) {
                        // The source is set again on every tap, so replaying after completion or
                        // after stopPlayback starts from a freshly set source.
                        videoView.setVideoURI(Uri.parse(path));
                    } else {
                        videoView.setVideoPath(path);
                    }
                    iv_play.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    PlayEn playEn = new PlayEn();
                    playEn.setmCurrVideo(videoView);
                    playEn.setmCurrPalyBut(iv_play);
                    // Every tap adds a new entry, even when the same VideoView is already
                    // recorded.
                    mCurrVideo.add(playEn);
                    videoView.start();
                    videoView.requestFocus();
                    tv_duration.setVisibility(View.GONE);
                    // The listeners and a new MediaController are attached after start, again on
                    // every tap.
                    videoSetting(videoView, container.getContext(), iv_play, tv_duration);
                });

            }else{
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                tv_duration.setVisibility(View.GONE);
            }


            // Glide loads the same path for pictures and videos. For a video it supplies a still
            // frame that serves as the cover.
            Glide.with(container.getContext())
                    .load(path)
                    .into(imageView);
        }
        // Index 0 puts the page first in the container's child order.
        container.addView(contentView, 0);

        return contentView;
    }

    public void stopCloseVideo(){
        // Only videos that are still playing are stopped and get their play icon back. All
        // entries, including finished ones, are then dropped.
        if(mCurrVideo != null && mCurrVideo.size() > 0){
            for(int i =0;i<mCurrVideo.size();i++){
                if(mCurrVideo.get(i) != null && mCurrVideo.get(i).getmCurrVideo()!=null){
                    if(mCurrVideo.get(i).getmCurrVideo().isPlaying()){
                        mCurrVideo.get(i).getmCurrVideo().stopPlayback();
                        mCurrVideo.get(i).getmCurrPalyBut().setVisibility(View.VISIBLE);
                    }
                }
            }
            mCurrVideo.clear();
        }


    }


    private void videoSetting(VideoView videoView, Context context, ImageView iv_play, TextView tv_duration) {

        videoView.setOnCompletionListener(mp -> {

            // Showing the icon and duration again on completion lets the user start the video
            // again with the same tap handler.
            iv_play.setVisibility(View.VISIBLE);
            tv_duration.setVisibility(View.VISIBLE);

        });
        // 如果播放中出现错误回调此监听器
        videoView.setOnErrorListener((mp, what, extra) -> false);
        videoView.setOnInfoListener((mp, what, extra) -> {

            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // Hides the play icon and duration once the first video frame renders.
                    iv_play.setVisibility(View.GONE);
                    tv_duration.setVisibility(View.GONE);
                    break;
            }

            return false;
        });

        videoView.setMediaController(new MediaController(context));

    }


}
