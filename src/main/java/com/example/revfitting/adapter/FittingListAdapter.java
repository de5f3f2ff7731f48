/*
 * Renders the fittings attached to a lock, using FunctionSetManager function-code checks to choose
 * between two row styles: one with a battery icon and connection indicator, the other with
 * online/offline colours, ring image and Wi-Fi icon. convert recomputes mUserType from the lock
 * set through setLockDevice, then names the row and styles it. updateNameText reads that same
 * mUserType, so it relies on convert setting it first. The lock must be set before any row binds,
 * because convert dereferences it without a null check. Delete taps go to OnDeletePassWordListener
 * with the row position, and share users do not see the delete button.
 */
package com.example.revfitting.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cs.functionset.FunctionSetManager;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

public class FittingListAdapter extends BaseQuickAdapter<FittingListBeanRsp, BaseViewHolder> {

    /**
     * Lock the fittings belong to; it supplies the admin and share fields for the user type and
     * the connection type used in the online test.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * When true, every row hides its delete button.
     */
    private boolean isShare = false;
    private OnDeletePassWordListener mOnDeleteListener;
    /**
     * Overwritten on each convert call and read by updateNameText, so it always holds the value
     * from the most recent bind.
     */
    private String mUserType;

    public FittingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FittingListBeanRsp wfcBean) {
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        // The name falls back from nickname, to a MAC-derived name, to the Wi-Fi SN. For example,
        // MAC "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", and its last six characters give
        // "WFCDDEEFF".
        if (TextUtils.isEmpty(wfcBean.getLockNickname())) {
            String bleMac = wfcBean.getBleMac();
            if (!TextUtils.isEmpty(bleMac)) {
                String newMac = bleMac.replace(":", "").toUpperCase();
                int length = newMac.length();
                String newMacNumber = newMac.substring(length - 6, length);
                updateNameText(holder, wfcBean.getModel(), "WFC" + newMacNumber);
            } else {
                updateNameText(holder, wfcBean.getModel(), wfcBean.getWifiSN());
            }
        } else {
            updateNameText(holder, wfcBean.getModel(), wfcBean.getLockNickname());
        }
        // Models that support function code "A001A0B2" get the battery layout; every other model
        // gets the online/offline styling.
        boolean isRevWrk = FunctionSetManager.getInstance().isSupportFunction(wfcBean.getModel(), mUserType, "A001A0B2");
        if (isRevWrk) {
            // Power defaults to 100 when the value is empty or not an integer, so "abc" shows the
            // full-battery icon.
            int power = 100;
            if (!TextUtils.isEmpty(wfcBean.getPower())) {
                try {
                    power = Integer.parseInt(wfcBean.getPower());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            updateWrkBatt(holder, power);
            // An empty connected value leaves both views as the holder last had them. "1" shows
            // the battery icon, and any other value shows the failure view instead.
            if (!TextUtils.isEmpty(wfcBean.getConnected())) {
                if ("1".equals(wfcBean.getConnected())) {
                    holder.setVisible(R.id.ivBatteryState, true);
                    holder.setVisible(R.id.item_device_detail_add_finger_fail, false);
                } else {
                    holder.setVisible(R.id.ivBatteryState, false);
                    holder.setVisible(R.id.item_device_detail_add_finger_fail, true);
                }
            }
        } else {
            // The Wi-Fi icon is gone unless the model supports "A001A0B1"; the online branch below
            // may show it again.
            boolean isLock = !FunctionSetManager.getInstance().isSupportFunction(wfcBean.getModel(), mUserType, "A001A0B1");
            holder.setGone(R.id.iv_wifi_state, isLock);
            // A row is online only when the fitting reports "1" and the lock's connection type is
            // neither 2 nor 4. A null getConnected value counts as offline.
            if ("1".equals(wfcBean.getConnected()) && mBleDeviceLocal.getConnectedType() != 2 && mBleDeviceLocal.getConnectedType() != 4) {
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c333333));
                holder.setImageResource(R.id.iv_ring, R.drawable.icon_wfc_list_item);
                boolean isShow = FunctionSetManager.getInstance().isSupportFunction(wfcBean.getModel(), mUserType, "A001A0B1");
                // Icon and backgrounds change only for "A001A0B1" models; other models keep their
                // backgrounds unchanged.
                if (isShow) {
                    holder.setImageResource(R.id.iv_wifi_state, R.drawable.ic_wifi_online_blue);
                    holder.setGone(R.id.iv_wifi_state, false);
                    holder.setBackgroundResource(R.id.cl_left_root, R.drawable.shape_btn_bg_2);
                    holder.setBackgroundResource(R.id.iv_ring, R.drawable.shape_btn_bg_2);
                }
            } else {
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c999999));
                holder.setImageResource(R.id.iv_ring, R.drawable.icon_wfc_list_item_off);
                boolean isShow = FunctionSetManager.getInstance().isSupportFunction(wfcBean.getModel(), mUserType, "A001A0B1");
                if (isShow) {
                    holder.setGone(R.id.iv_wifi_state, true);
                    holder.setBackgroundResource(R.id.cl_left_root, R.drawable.item_wrk_list_item_back);
                    holder.setBackgroundResource(R.id.iv_ring, R.drawable.item_wrk_list_item_back);
                }
            }
        }
        // The listener is set again on every bind. getAdapterPosition is read at tap time, so it
        // reflects the row's current position. mOnDeleteListener is called without a null check
        // and must be set before any tap.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            mOnDeleteListener.onDeleteClickListener(v, holder.getAdapterPosition());
        });
        if (isShare) {
            holder.setGone(R.id.tv_delete, true);
        } else {
            holder.setVisible(R.id.tv_delete, true);
        }
    }

    /**
     * Maps power to four icons: below 20, 20–49, 50–79 and 80–100. For example, 45 shows the 50
     * icon and any negative value the 20 icon. A value above 100 matches no branch, so the icon
     * stays visible with its previous image.
     */
    private void updateWrkBatt(BaseViewHolder holder, int power) {
        holder.setVisible(R.id.ivBatteryState, true);
        if (power < 20) {
            holder.setImageResource(R.id.ivBatteryState, R.drawable.home_img_lock_electricity_20);
        } else if (power >= 20 && power < 50) {
            holder.setImageResource(R.id.ivBatteryState, R.drawable.home_img_lock_electricity_50);
        } else if (power >= 50 && power < 80) {
            holder.setImageResource(R.id.ivBatteryState, R.drawable.home_img_lock_electricity_80);
        } else if (power >= 80 && power <= 100) {
            holder.setImageResource(R.id.ivBatteryState, R.drawable.home_img_lock_electricity_100);
        }
    }


    /**
     * lockNickname is the display name chosen in convert. For "A001A0B2" models it goes into
     * tv_text with every "WFC" replaced by getProductMode(model), so "WFCDDEEFF" becomes that mode
     * followed by "DDEEFF". An empty name is passed through as it is. Other models get the name
     * unchanged in tv_name.
     */
    private void updateNameText(BaseViewHolder holder, String model, String lockNickname) {
        boolean isRevWrk = FunctionSetManager.getInstance().isSupportFunction(model, mUserType, "A001A0B2");
        if (isRevWrk) {
            String productModel = lockNickname;
            if (!TextUtils.isEmpty(lockNickname)) {
                productModel = lockNickname.replace("WFC", FunctionSetManager.getInstance().getProductMode(model));
            }
            holder.setText(R.id.tv_text, productModel);
        } else {
            holder.setText(R.id.tv_name, lockNickname);
        }
    }


    public void setLockDevice(BleDeviceLocal bleDeviceLocal) {
        mBleDeviceLocal = bleDeviceLocal;
    }

    public void setShareUser(boolean isShare) {
        this.isShare = isShare;
    }

    public void setOnDeletePassWordListener(OnDeletePassWordListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }


    /**
     * Callback for the delete button; position is the holder's adapter position at the moment of
     * the tap.
     */
    public interface OnDeletePassWordListener {

        void onDeleteClickListener(View view, int position);

    }

}
