/*
 * Renders fingerprint records as list rows, each with a name, an optional left/right hand label
 * and a delete button. Every bind reads the current device from DeviceStateManage and resolves the
 * user's role through FunctionSetManager. The device type and role decide whether the delete
 * button is shown. A delete tap is forwarded, with the row's adapter position, to the listener
 * supplied through setOnDeletePassWordListener.
 */
package com.example.revfitting.activity.wrk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cs.functionset.FunctionSetManager;
import com.example.revfitting.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 指纹列表
 */

public class FingerListAdapter extends BaseQuickAdapter<DevicePwdBean, BaseViewHolder> {
    private String timeZone;
    private BleDeviceLocal mBleDeviceLocal;


    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public FingerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicePwdBean item) {
        // The device is re-read on every bind and must be non-null, because its admin flag, share
        // type and device type are dereferenced below.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        String currentRole =  FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());

        // The label's background and colour are reset on every bind so that recycled rows start
        // from the same look.
        holder.setBackgroundResource(R.id.text_type, R.drawable.shape_btn_bg_17);
        holder.setTextColorRes(R.id.text_type, R.color.white);
        TextView tvPwdName;
        if (item != null) {
            tvPwdName = holder.getView(R.id.tvPwdName);
            holder.setBackgroundResource(R.id.ivPwdState, R.drawable.icon_fingerprint_pwd_item);
            tvPwdName.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
            String pwdName = item.getPwdName();
            // An unnamed fingerprint gets a numbered default name from its zero-based number; for
            // example, pwdNum 4 becomes the fingerprint label followed by "05".
            if (TextUtils.isEmpty(pwdName)) {
                pwdName = getContext().getString(R.string.menu_fingerprint) + " " + addStringCode(item.getPwdNum() + 1);
            }
            holder.setText(R.id.tvPwdName, pwdName);

                TextView viewById = holder.getView(R.id.text_type);
                // A hand mode of -1 hides the label; 0 selects the left-hand text and any other
                // value the right-hand text.
                if (item.getHandMode() != -1) {
                    viewById.setVisibility(View.VISIBLE);
                    viewById.setText(item.getHandMode() == 0 ? R.string.btn_tip_fingerprint_entry_left : R.string.btn_tip_fingerprint_entry_right);
                } else {
                    viewById.setVisibility(View.GONE);
                }
            }

        TextView delete = holder.getView(R.id.tv_delete);
                // The button appears when the device type and role support either of the two
                // function codes.
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),currentRole, "A118A803")
                        || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),currentRole,"A118A802") ) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                // The position is read at click time rather than at bind time, so it stays current
                // after items move.
                delete.setOnClickListener(v -> mOnDeleteListener.onDeleteClickListener(delete, holder.getBindingAdapterPosition()));
            }

    /**
     * Pads single digits to two places: 7 gives "07", while 12 gives "12".
     */
    private String addStringCode(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * This listener is called without a null check, so it must be set before any delete button can
     * be tapped.
     */
    private OnDeletePassWordListener mOnDeleteListener;

    public void setOnDeletePassWordListener(OnDeletePassWordListener onDeletePassWordListener) {
        mOnDeleteListener = onDeletePassWordListener;
    }

    public interface OnDeletePassWordListener {
        void onDeleteClickListener(View view, int position);
    }
}
