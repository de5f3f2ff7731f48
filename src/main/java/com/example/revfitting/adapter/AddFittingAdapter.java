/*
 * Binds each CanAddFittingListBeanRsp row by setting its product model text and showing one of two
 * icons, iv_icon or iv_icon_wrk. The choice depends on whether FunctionSetManager reports function
 * code "A107A000" as supported for the item's master model and the user type of the device set
 * through setDeviceLocal.
 */
package com.example.revfitting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cs.functionset.FunctionSetManager;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.respone.CanAddFittingListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

public class AddFittingAdapter extends BaseQuickAdapter<CanAddFittingListBeanRsp, BaseViewHolder> {

    private BleDeviceLocal mBleDeviceLocal;

    public AddFittingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanAddFittingListBeanRsp item) {
        // With no device set, userType stays null and is passed to isSupportFunction unchanged.
        String userType = mBleDeviceLocal == null ? null : FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
        boolean isNeedReplaceName = FunctionSetManager.getInstance().isSupportFunction(
                item.getMasterModel(), userType, "A107A000");
        // Exactly one of the two icons is shown; INVISIBLE keeps the hidden icon's space in the
        // layout.
        if (isNeedReplaceName) {
            helper.getView(R.id.iv_icon).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_icon_wrk).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_icon_wrk).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_text, item.getProductModel());
    }

    public void setDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        mBleDeviceLocal = bleDeviceLocal;
    }

}
