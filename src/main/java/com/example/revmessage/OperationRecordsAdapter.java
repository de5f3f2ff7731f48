/*
 * Turns a flat, time-ordered record list into consecutive day groups for an expandable list.
 * setRecords fills titles and days together, one title per inner list, and the
 * BaseExpandableListAdapter callbacks read both by index. Child rows use two view types, so
 * recycled views stay split between the plain and the video layout. Every date string comes from
 * ZoneUtil.getDate at +00:00, so grouping, group titles and row times all use the same clock.
 */
package com.example.revmessage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.databinding.ItemOperationRecordListRvBinding;
import com.example.revbaseview.databinding.ItemOperationRecordRvBinding;
import com.example.revbaseview.databinding.ItemOperationVideoRecordRvBinding;
import com.example.servicedata.manager.http.bean.OperationRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of OperationRecordsActivity by day: a group per day (Today, Yesterday or the date)
 * with that day's rows, newest first as the server sends them. Times are the lock's wall clock
 * (OperationRecord.getOperationTime read at +00:00). Plain rows show an icon, video rows the
 * clip's cover; a tap on a video row, or a long press where the clip may be deleted, goes to the
 * listeners.
 */
public class OperationRecordsAdapter extends BaseExpandableListAdapter {

    public interface OnVideoRecordListener {
        void onVideoRecord(OperationRecords.OperationRecord record, ImageView cover);
    }

    /**
     * Used only as a comparison key: two times on the same date give equal strings whatever their
     * hour.
     */
    private static final String DAY = "yyyy-MM-dd";

    private final Context context;
    /**
     * titles.get(i) is the header of days.get(i); only setRecords fills the two lists, and it adds
     * to both together, so their sizes always match.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<List<OperationRecords.OperationRecord>> days = new ArrayList<>();
    private OnVideoRecordListener onVideoClickListener;
    private OnVideoRecordListener onVideoDeleteListener;

    public OperationRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setOnVideoClickListener(OnVideoRecordListener listener) {
        onVideoClickListener = listener;
    }

    /**
     * Long press on a video row; null when the rows' clips may not be deleted.
     */
    public void setOnVideoDeleteListener(OnVideoRecordListener listener) {
        onVideoDeleteListener = listener;
    }

    /**
     * Groups records by day; now is the lock's wall clock in the same form as the records'.
     */
    public void setRecords(List<OperationRecords.OperationRecord> records, long now) {
        titles.clear();
        days.clear();
        String today = ZoneUtil.getDate("+00:00", now, DAY);
        // Yesterday is now minus exactly 86,400,000 ms: now at 00:30 gives 00:30 of the previous
        // date, which has the same key as any other time on that date.
        String yesterday = ZoneUtil.getDate("+00:00", now - 24 * 60 * 60 * 1000L, DAY);
        String last = null;
        for (OperationRecords.OperationRecord record : records) {
            String day = ZoneUtil.getDate("+00:00", record.getOperationTime(), DAY);
            // A group opens only when a record's day differs from the record before it, so records
            // must arrive sorted by day; two runs of one day split by another day give two groups
            // with the same title. last starts null, so the first record always opens a group.
            if (!day.equals(last)) {
                if (day.equals(today)) {
                    titles.add(context.getString(R.string.tip_today));
                } else if (day.equals(yesterday)) {
                    titles.add(context.getString(R.string.tip_yesterday));
                } else {
                    // Days other than today and yesterday are titled with their full date.
                    titles.add(ZoneUtil.getDate("+00:00", record.getOperationTime(), "MM/dd/yyyy"));
                }
                days.add(new ArrayList<>());
                last = day;
            }
            // days is never empty here, because the first record always opens a group above.
            days.get(days.size() - 1).add(record);
        }
        // An empty records list leaves both lists empty, so no groups are shown.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return days.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public OperationRecords.OperationRecord getChild(int groupPosition, int childPosition) {
        return days.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions that shift whenever setRecords regroups, which agrees with
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Type 0 is a plain row and type 1 a video row; getChildType must return a value below
        // this count.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).isVideo() ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A convertView passed in was inflated here as a group header, so bind reuses it without
        // inflating again.
        ItemOperationRecordListRvBinding binding = convertView == null
                ? ItemOperationRecordListRvBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemOperationRecordListRvBinding.bind(convertView);
        binding.tvTimeTitle.setText(getGroup(groupPosition));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OperationRecords.OperationRecord record = getChild(groupPosition, childPosition);
        // Formatted once here for both layouts; it shows only hour and minute because the group
        // header already names the day.
        String time = ZoneUtil.getDate("+00:00", record.getOperationTime(), "HH:mm");
        if (!record.isVideo()) {
            // Because of getChildType, the list hands back only views of the same type, so a
            // recycled convertView in this branch is always a plain row.
            ItemOperationRecordRvBinding binding = convertView == null
                    ? ItemOperationRecordRvBinding.inflate(LayoutInflater.from(context), parent, false)
                    : ItemOperationRecordRvBinding.bind(convertView);
            binding.ivLogState.setImageResource(record.getDrawablePic());
            binding.tvMessage.setText(record.getMessage());
            binding.tvTime.setText(time);
            // operation records cannot be deleted: no swipe menu
            binding.tvDelete.setVisibility(View.GONE);
            // Hides the divider under the last row of each day.
            binding.vLine.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
            return binding.getRoot();
        }
        ItemOperationVideoRecordRvBinding binding = convertView == null
                ? ItemOperationVideoRecordRvBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemOperationVideoRecordRvBinding.bind(convertView);
        binding.videoTvMessage.setText(record.getMessage());
        binding.videoTvTime.setText(time);
        binding.videoLine.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // Clearing the Glide request before setting the placeholder stops a load started for this
        // view's previous record from finishing later on this row.
        if (TextUtils.isEmpty(record.getPictureUrl())) {
            Glide.with(context).clear(binding.videoIvPicture);
            binding.videoIvPicture.setImageResource(R.drawable.rbv_bg_video);
        } else {
            Glide.with(context).load(record.getPictureUrl()).into(binding.videoIvPicture);
        }
        // Listeners are set again on every bind so they capture this row's record; the field is
        // read at click time, so a listener set after binding still takes effect.
        binding.getRoot().setOnClickListener(v -> {
            if (onVideoClickListener != null) {
                onVideoClickListener.onVideoRecord(record, binding.videoIvPicture);
            }
        });
        // Returning false with no delete listener leaves the long press unconsumed; returning true
        // consumes it.
        binding.getRoot().setOnLongClickListener(v -> {
            if (onVideoDeleteListener == null) {
                return false;
            }
            onVideoDeleteListener.onVideoRecord(record, binding.videoIvPicture);
            return true;
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
