/*
 * Fills each Wi-Fi list row from a WifiSnBean with a name, a signal icon chosen by RSSI, and a
 * check mark shown only for the selected entry. Selection lives in each bean's selected flag.
 * setChooseName finds a row by name and passes its index to setSelected, which rewrites every flag
 * and redraws the list.
 */
package com.example.revaddwifi.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revaddwifi.R;
import com.example.servicedata.manager.ble.bean.WifiSnBean;

public class WifiSsidListAdapter extends BaseQuickAdapter<WifiSnBean, BaseViewHolder> {
    public WifiSsidListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WifiSnBean wifiSnBean) {
        holder.setText(R.id.wifi_list_item_wifiname, wifiSnBean.getWifiSn());
        ImageView imageView = holder.getView(R.id.imageView);
        int rssi = wifiSnBean.getRssi();
        // Two cutoffs pick one of three icons. For example, -50 gives high, -55 (not above -55)
        // gives mid, and -75 or lower gives low.
        if (rssi > -55) {
            imageView.setImageResource(R.drawable.icon_wifi_list_high);
        } else if (rssi > -75) {
            imageView.setImageResource(R.drawable.icon_wifi_list_mid);
        } else {
            imageView.setImageResource(R.drawable.icon_wifi_list_low);
        }
        // Any selected value other than 0 shows the check mark.
        holder.setGone(R.id.image_choose, wifiSnBean.getSelected() == 0);
       holder.setBackgroundResource(R.id.constraintLayout, R.drawable.item_wifi_list_ssid_click);

    }

    public  void setChooseName(String chooseName) {
        for (int i = 0; i < getData().size(); i++) {
            // The first matching name wins. If nothing matches, every flag stays as it was.
            if (chooseName.equals(getData().get(i).getWifiSn())) {
                setSelected(i);
                break;
            }
        }
    }

    public void setSelected(int selectedPosition) {
        for (int i = 0; i < getData().size(); i++) {
            // An index outside the list clears every flag, leaving no row selected.
            getData().get(i).setSelected(selectedPosition == i ? 1 : 0);
        }
        // Every row is redrawn because the previously selected row is not tracked.
        notifyDataSetChanged();
    }
}
