/*
 * Renders each DeviceSettingModelGroup as one list row whose LinearLayout container is rebuilt
 * from the group's models every time the row is bound. For each model, convert picks a view class
 * by its style and fills it, and initEvent attaches a click handler and appends the view, so the
 * container's children follow the order of getModelList. Clicks go to the single listener given
 * through setSettingItemClickListener, which is read at click time, so setting it after binding
 * still takes effect.
 */
package com.example.revdeviceset.devicesetting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.revdeviceset.devicesetting.model.DeviceSettingStyleConstant;
import com.example.revdeviceset.devicesetting.model.IBaseDeviceSettingStyle;
import com.example.revdeviceset.devicesetting.view.SettingLabelButtonView;
import com.example.revdeviceset.devicesetting.view.SettingLabelSwitchView;
import com.example.revdeviceset.devicesetting.view.SettingLabelView;

public class SettingAdapter extends BaseQuickAdapter<DeviceSettingModelGroup, BaseViewHolder> {
    /**
     * Read inside each click lambda rather than captured, so it may be null until set; a click
     * with no listener does nothing.
     */
    private SettingItemClickListener mListener;

    public SettingAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceSettingModelGroup item) {
        LinearLayout mContainer = baseViewHolder.getView(R.id.llSettingContainer);
        // Rows are recycled, so old child views are cleared first; without this, a rebound row
        // would append the new group's views after the previous group's.
        mContainer.removeAllViews();
        for (DeviceSettingModel model :
                item.getModelList()) {
            // A model whose style matches none of the three constants adds no view at all.
            if (model.getStyle() == DeviceSettingStyleConstant.LABEL) {
                SettingLabelView mView = new SettingLabelView(getContext());
                // The container background is set once per model, so with mixed styles the last
                // model decides it: a group ending in a BUTTON model gets shape_btn_bg_25,
                // otherwise shape_btn_bg_2.
                initNormalBg(mContainer);
                mView.setLabelValue(model.getLabelValue());
                initCommonAttribute(mView, model);
                initEvent(mView, model, mContainer);
            } else if (model.getStyle() == DeviceSettingStyleConstant.SWITCH) {
                SettingLabelSwitchView mView = new SettingLabelSwitchView(getContext());
                initNormalBg(mContainer);
                mView.setSwitch(model.isSwitchFlag());
                initCommonAttribute(mView, model);
                initEvent(mView, model, mContainer);
            } else if (model.getStyle() == DeviceSettingStyleConstant.BUTTON) {
                SettingLabelButtonView mView = new SettingLabelButtonView(getContext());
                // BUTTON views skip the label-value step; only the name and clickable flag from
                // initCommonAttribute are applied.
                mContainer.setBackgroundResource(R.drawable.shape_btn_bg_25);
                initCommonAttribute(mView, model);
                initEvent(mView, model, mContainer);
            }
        }
    }

    private void initNormalBg(final LinearLayout mContainer) {
        mContainer.setBackgroundResource(R.drawable.shape_btn_bg_2);
    }

    /**
     * Takes the interface type so all three view classes share the name and clickable setup.
     */
    private void initCommonAttribute(IBaseDeviceSettingStyle mView, DeviceSettingModel model) {
        mView.setLabelName(model.getLabelName());
        mView.setItemClickable(model.isClickable());
    }

    /**
     * Registers the click and then adds the view, so each model gets one child in creation order;
     * the lambda captures this model and view, so the listener receives the model behind the
     * tapped item.
     */
    private void initEvent(final View mView, final DeviceSettingModel model, final LinearLayout mContainer) {
        mView.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.click(model, mView);
            }

        });
        mContainer.addView(mView);
    }


    public void setSettingItemClickListener(SettingItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped model together with its view.
     */
    public interface SettingItemClickListener {
        void click(final DeviceSettingModel model, final View mView);
    }
}
