/*
 * A one-off intro pager built from the PAGES table, with one inflated view-binding page per row.
 * The page position decides the button text and which buttons appear. Each page moves the pager
 * itself, and Skip or the last page's Start calls done(), which records the intro as seen and
 * replaces this screen with the geofence screen.
 */
package com.example.revsetgeo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.example.revbaseview.base.BaseActivity;
import com.example.revsetgeo.R;
import com.example.revsetgeo.databinding.ActivityAutoUnlockLoadActivityBinding;
import com.example.revsetgeo.databinding.AutoLockLoadViewpagerNewItemViewBinding;

/**
 * First-time intro to geofence unlock: a few pages with Next and Skip. Leaving it marks the intro
 * seen (SP "show_geofence_loading") and opens the geofence screen.
 */
public class AutoLockLoadNewActivity extends BaseActivity {
    /**
     * Each row holds a title string id and a body string id, and the row index is the page
     * position. Adding a row adds a page, and the last row always gets the Start button.
     */
    private static final int[][] PAGES = {
            {R.string.rsg_intro_1_title, R.string.rsg_intro_1_text},
            {R.string.rsg_intro_2_title, R.string.rsg_intro_2_text},
            {R.string.rsg_intro_3_title, R.string.rsg_intro_3_text},
    };

    private ActivityAutoUnlockLoadActivityBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityAutoUnlockLoadActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_touch_unlock));
        binding.autoLockLoadViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view as its key object, so identity is
                // the right test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AutoLockLoadViewpagerNewItemViewBinding page = AutoLockLoadViewpagerNewItemViewBinding
                        .inflate(getLayoutInflater(), container, false);
                page.autoLockLoadHintText.setText(PAGES[position][0]);
                page.autoLockLoadHintText2.setText(PAGES[position][1]);
                page.autoLockLoadHintIcon.setImageResource(R.drawable.rsg_intro_picture);
                // With three rows only position 2 counts as last, and its button finishes the
                // intro instead of paging.
                boolean last = position == PAGES.length - 1;
                page.autoLockLoadBtnNext.setText(last ? R.string.rsg_start : R.string.rsg_next);
                page.autoLockLoadBtnNext.setOnClickListener(v -> {
                    if (last) {
                        done();
                    } else {
                        binding.autoLockLoadViewpager.setCurrentItem(position + 1);
                    }
                });
                page.tvSkip.setOnClickListener(v -> done());
                // INVISIBLE, not GONE, keeps the layout of the first page the same as the others
                // while it has nowhere to go back to.
                page.autoLockLoadHintBack.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                page.autoLockLoadHintBack.setOnClickListener(v -> binding.autoLockLoadViewpager.setCurrentItem(position - 1));
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key object is the root view added in instantiateItem, so the cast always
                // holds.
                container.removeView((View) object);
            }
        });
    }

    /**
     * The flag is written before leaving, so LabFeaturesActivity opens the geofence screen
     * directly next time.
     */
    private void done() {
        SPUtils.getInstance().put("show_geofence_loading", "true");
        startActivity(new Intent(this, GeoFenceUnlockActivity.class));
        // Finishing removes the intro from the back stack, so Back from the geofence screen does
        // not show it again.
        finish();
    }

    @Override
    public void onDeBouncingClick(View view) {
    }
}
