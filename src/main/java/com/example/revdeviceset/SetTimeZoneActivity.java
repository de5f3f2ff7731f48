/*
 * Lets the user pick a time zone id from a list narrowed as they type, and returns that id to the
 * caller. initData builds the full list once, initView ticks the id that was passed in, and each
 * text edit calls filter, which hands a new subset to TimeZoneAdapter. Tapping a row sets
 * RESULT_OK with that id and closes the screen.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivitySetTimeZoneBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * =========================选择时区=============================
 * A searchable list of the world's time zones (region/city ids). The chosen id goes back to the
 * caller as the result extra "timeZone"; the one passed in as "timeZone" is ticked.
 */
public class SetTimeZoneActivity extends BaseActivity {
    /**
     * One key serves both ways: the caller's current zone comes in under it and the picked zone
     * goes back under it.
     */
    public static final String EXTRA_TIME_ZONE = "timeZone";

    private ActivitySetTimeZoneBinding binding;
    private TimeZoneAdapter mAdapter;
    /**
     * Filled once in initData, in the order that TimeZone.getAvailableIDs returns; filter reads it
     * but never changes it.
     */
    private final List<String> mZones = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        for (String id : TimeZone.getAvailableIDs()) {
            // Region/City ids only; the legacy aliases (EST, SystemV/..., Etc/...) are left out.
            if (id.contains("/") && !id.startsWith("Etc/") && !id.startsWith("SystemV/") && Character.isUpperCase(id.charAt(0))) {
                mZones.add(id);
            }
        }
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivitySetTimeZoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_time_zone));
        setStatusBarColor(R.color.cf7f7f7);
        mAdapter = new TimeZoneAdapter();
        // With no extra the selection is null, and no row is ticked.
        mAdapter.setSelected(getIntent().getStringExtra(EXTRA_TIME_ZONE));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            // The position refers to the filtered list, so getItem gives the zone on the tapped
            // row, not the entry at that index in mZones.
            data.putExtra(EXTRA_TIME_ZONE, mAdapter.getItem(position));
            setResult(RESULT_OK, data);
            finish();
        });
        binding.recycleList.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleList.setAdapter(mAdapter);
        binding.etTimeZone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The watcher fires only on edits, so this call fills the list the first time.
        filter("");
    }

    /**
     * Shows the zones whose id or shown text contains the words typed, ignoring case ("new york"
     * finds America/New_York).
     */
    private void filter(String text) {
        String key = text.trim().toLowerCase(Locale.US).replace(' ', '_');
        List<String> shown = new ArrayList<>();
        for (String zone : mZones) {
            // The matched text includes the offset, so typing "+08:00" also finds the zones whose
            // shown offset is +08:00. An empty or all-blank key shows every zone.
            if (key.isEmpty() || TimeZoneAdapter.getZoneText(zone).toLowerCase(Locale.US).contains(key)) {
                shown.add(zone);
            }
        }
        mAdapter.setList(shown);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDeBouncingClick(View view) {
    }
}
