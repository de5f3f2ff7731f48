/*
 * Fills the rows of a lock's PIN code list. The host sets the device, zone, detail switch and
 * delete listener on the adapter. Each convert reads those fields, so changing them shows only on
 * rows bound afterwards, because nothing here calls notify. detail picks a line by the code's
 * attribute, and date and time format epoch seconds in the zone that zone() resolves.
 */
package com.example.revbaseview.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.R;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.sql.entity.BleDeviceLocal;

/**
 * Rows of a lock's PIN code list: name, a line saying when the code works (times in the lock's
 * time zone) and a delete button revealed by sliding the row.
 */
public class PasswordListAdapter extends BaseQuickAdapter<DevicePwdBean, BaseViewHolder> {

    public interface OnDeletePassWordListener {
        void onDeletePassWord(View view, int position);
    }

    /**
     * The pattern used for both ends of a date range; weekly codes use only the time of day.
     */
    private static final String DATE_PATTERN = "MM/dd/yyyy HH:mm";
    private BleDeviceLocal mDeviceLocal;
    private String mTimeZone;
    /**
     * True by default, so validity lines show unless the host turns them off.
     */
    private boolean mShowPwdDetail = true;
    private OnDeletePassWordListener mOnDeletePassWordListener;

    public PasswordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDeviceLocal(BleDeviceLocal deviceLocal) {
        mDeviceLocal = deviceLocal;
    }

    /**
     * The lock's zone, e.g. "+08:00"; without it the device's zone is used.
     */
    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    /**
     * False hides the validity lines (while the lock's codes are still being read).
     */
    public void setShowPwdDetail(boolean showPwdDetail) {
        mShowPwdDetail = showPwdDetail;
    }

    public void setOnDeletePassWordListener(OnDeletePassWordListener listener) {
        mOnDeletePassWordListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicePwdBean item) {
        // A code with no name is shown by its number.
        holder.setText(R.id.tvPwdName, TextUtils.isEmpty(item.getPwdName()) ? String.valueOf(item.getPwdNum()) : item.getPwdName());
        holder.setText(R.id.tvDetail, mShowPwdDetail ? detail(item) : "");
        // The position is read at click time rather than bind time, so it stays correct after rows
        // above it are removed.
        holder.getView(R.id.tv_delete).setOnClickListener(v ->
                mOnDeletePassWordListener.onDeletePassWord(v, holder.getLayoutPosition()));
    }

    /**
     * Attribute 0 permanent, 1 a date range, 5 weekly hours, 6 random, 253/254 one-time.
     */
    private String detail(DevicePwdBean item) {
        switch (item.getAttribute()) {
            case 0:
                return getContext().getString(R.string.rbvw_pwd_permanent);
            case 1:
                // endTime is in seconds and is turned into milliseconds to compare with the clock.
                // A range whose end has passed shows the expired text instead of its dates.
                if (item.getEndTime() * 1000 < System.currentTimeMillis()) {
                    return getContext().getString(R.string.rbvw_pwd_expired);
                }
                return getContext().getString(R.string.rbvw_pwd_range, date(item.getStartTime()), date(item.getEndTime()));
            case 5:
                // A weekly code uses its own start and stop strings when present; otherwise it
                // falls back to the time of day of startTime and endTime in the lock zone.
                String start = TextUtils.isEmpty(item.getWeekStartTime()) ? time(item.getStartTime()) : item.getWeekStartTime();
                String stop = TextUtils.isEmpty(item.getWeekStopTime()) ? time(item.getEndTime()) : item.getWeekStopTime();
                return getContext().getString(R.string.rbvw_pwd_schedule, start, stop);
            case 6:
                return getContext().getString(R.string.rbvw_pwd_random);
            case 253:
            case 254:
                return getContext().getString(R.string.rbvw_pwd_one_time);
            // Any other attribute leaves the line blank.
            default:
                return "";
        }
    }

    private String zone() {
        // An explicit zone wins. The device's zone is used only when none has been set, including
        // after setTimeZone(null). With neither set, null is passed on.
        if (mTimeZone == null && mDeviceLocal != null) {
            return mDeviceLocal.getTimeZone();
        }
        return mTimeZone;
    }

    private String date(long seconds) {
        // Seconds become milliseconds before formatting; for example, 90 becomes 90000.
        return ZoneUtil.getDate(zone(), seconds * 1000, DATE_PATTERN);
    }

    private String time(long seconds) {
        return ZoneUtil.getDate(zone(), seconds * 1000, "HH:mm");
    }
}
