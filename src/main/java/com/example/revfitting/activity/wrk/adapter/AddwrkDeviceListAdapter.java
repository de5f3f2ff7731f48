/*
 * Shows a list of devices in an Android list view, one row per entry of a caller-supplied list of
 * AddWrkDeviceEn items. Each row displays only the item's ESN. Rows are recycled: the first
 * inflation of a row caches its text view in a ViewHolder stored on the view's tag, and later
 * binds reuse it.
 */
package com.example.revfitting.activity.wrk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.revfitting.R;

import java.util.List;

public class AddwrkDeviceListAdapter  extends BaseAdapter {
    /**
     * The list is kept by reference, so getCount and getView always reflect the caller's current
     * list contents.
     */
    private List<AddWrkDeviceEn> addWrkDeviceEnList;
    private Context mContext;

    public AddwrkDeviceListAdapter(Context context, List<AddwrkDeviceListAdapter.AddWrkDeviceEn> addWrkDeviceEnList) {
        this.mContext = context;
        this.addWrkDeviceEnList = addWrkDeviceEnList;
    }

    @Override
    public int getCount() {
        return addWrkDeviceEnList.size();
    }

    @Override
    public Object getItem(int position) {
        return addWrkDeviceEnList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // device.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder attached with setTag; a recycled row already
        // carries one, which skips the findViewById lookups.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_add_wrk_device_list_item_view, null);
            viewHolder.deviceEsn = convertView.findViewById(R.id.wrk_device_esn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddwrkDeviceListAdapter.ViewHolder) convertView.getTag();
        }

        // Only the ESN is shown, and the enclosing adapter can read the nested class's private
        // field directly.
        viewHolder.deviceEsn.setText(addWrkDeviceEnList.get(position).deviceEsn);

        return convertView;
    }

    private class ViewHolder {
        public TextView deviceEsn;
        public ImageView deviceIcon;
    }

    /**
     * A plain value object for one device; its MAC and type travel with it but are not displayed
     * by this adapter.
     */
    public static class AddWrkDeviceEn {
        private String deviceEsn;
        private String deviceMac;
        private String deviceType;

        public String getDeviceEsn() {
            return deviceEsn;
        }

        public void setDeviceEsn(String deviceEsn) {
            this.deviceEsn = deviceEsn;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }
    }
}
