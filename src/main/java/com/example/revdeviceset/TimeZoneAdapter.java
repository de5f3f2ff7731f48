package com.example.revdeviceset;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baserev.util.ZoneUtil;

/**
 * Rows of the time-zone list: a zone id with its offset now, the chosen one ticked.
 */
public class TimeZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mSelected;

    public TimeZoneAdapter() {
        super(R.layout.item_time_zone_layout);
    }

    public void setSelected(String selected) {
        mSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String zone) {
        holder.setText(R.id.tv_text, getZoneText(zone));
        holder.setVisible(R.id.imageView, TextUtils.equals(zone, mSelected));
    }

    /**
     * "Europe/Berlin (GMT+02:00)" for a zone id, "GMT+08:00" for a bare offset; the offset is the
     * zone's offset now (with summer time where it applies).
     */
    public static String getZoneText(String zone) {
        if (TextUtils.isEmpty(zone)) {
            return "";
        }
        if (zone.startsWith("+") || zone.startsWith("-")) {
            return "GMT" + zone;
        }
        long offset = ZoneUtil.getZoneOffsetMillis(zone) / 60000;
        return String.format(java.util.Locale.US, "%s (GMT%c%02d:%02d)", zone, offset < 0 ? '-' : '+',
                Math.abs(offset) / 60, Math.abs(offset) % 60);
    }
}
