/*
 * Pages through the media list published in AlbumUtils.localMediaList, starting at the
 * "album_position" extra, and lets the user delete the page in view. initView reads the list and
 * start position and tracks the current page. doBusiness then builds the pager adapter, and the
 * screen closes if the list is null or empty. Deleting removes the file and the list entry and
 * then rebuilds the adapter, so deleting the last item finishes the activity. Switching pages or
 * pausing stops any playing video.
 */
package com.example.revmessage.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revmessage.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureActivity extends BaseActivity {

    private PreviewViewPager mViewPager;
    private int mPosition;
    private List<LocalMedia> localMediaList;
    private int mState = ViewPager.SCROLL_STATE_IDLE;
    private PictureViewPagerAdapter mViewPagerAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        ImageView ivRight = useCommonTitleBar(getString(R.string.title_photo_album)).getIvRight();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_icon_album_delete);
        ivRight.setOnClickListener(v -> {
            deletePicDialog();
        });

        // The list is shared, not copied, so removals here also change the list held by the grid
        // that opened this screen.
        localMediaList = AlbumUtils.localMediaList;

        mPosition = getIntent().getIntExtra("album_position", 0);

        mViewPager = findViewById(R.id.pictureViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mState == ViewPager.SCROLL_STATE_DRAGGING) {

                }
                // mPosition follows the page being scrolled, and both delete paths act on that
                // index.
                mPosition = position;

            }

            @Override
            public void onPageSelected(int position) {
                if (mViewPagerAdapter != null) {
                    // Stops any video started on the previous page before the new page takes over.
                    mViewPagerAdapter.stopCloseVideo();
                }
                if (mState != ViewPager.SCROLL_STATE_SETTLING) {
                    if (mState == ViewPager.SCROLL_STATE_IDLE) {

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mState = state;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        initViewPagerAdapter(localMediaList);
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter.stopCloseVideo();
        }
    }

    /**
     * 显示图片
     */
    private void initViewPagerAdapter(List<LocalMedia> medias) {
        if (medias != null && !medias.isEmpty()) {
            mViewPagerAdapter = new PictureViewPagerAdapter();
            mViewPagerAdapter.setData(medias);
            mViewPager.setAdapter(mViewPagerAdapter);
            // After a deletion, mPosition still holds the removed index, so the pager shows the
            // item that moved into that slot. ViewPager clamps an index past the end, so deleting
            // index 2 of three items leaves two items and shows index 1.
            mViewPager.setCurrentItem(mPosition);
        } else {
            // An empty or null list leaves nothing to page through, so the screen closes,
            // including after its last item is deleted.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewPagerAdapter != null) {
            // Drops the adapter's cached page views once the screen is gone.
            mViewPagerAdapter.clear();
        }
    }

    private void deletePicDialog() {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setConfirmText(getString(R.string.btn_delete));
        dialog.setCancelText(getString(R.string.btn_cancel));
        dialog.setMessage(getString(R.string.dialog_sure_delete_content));
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            // The file is deleted before the list entry is removed, because its path is read from
            // the entry at mPosition.
            FileUtils.delete(localMediaList.get(mPosition).getPath());
            localMediaList.remove(mPosition);
            initViewPagerAdapter(localMediaList);
        });
        dialog.setOnCancelClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    //一种删除图片方式
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK on Android Q or later deletes the media at mPosition
        // through AlbumUtils.deleteImageQ and removes it from the list. The pager adapter is not
        // rebuilt here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LocalMedia media = localMediaList.get(mPosition);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AlbumUtils.deleteImageQ(this, media.getPath());
                localMediaList.remove(mPosition);
            }
        }
    }
}
