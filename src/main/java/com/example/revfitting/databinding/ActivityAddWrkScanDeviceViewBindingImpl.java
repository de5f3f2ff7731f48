/*
 * Binds the Wrk device scan layout. Its sixteen id'd views, including animated images, a ListView,
 * text views and buttons, are collected in a single walk of the inflated tree and handed to the
 * base class. The root is both passed to the base constructor and kept in mboundView0, then tagged
 * with this binding. No expression reads the model, so each data pass only clears the pending flag
 * and the model setter just stores its argument.
 */
package com.example.revfitting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.BR;
import com.example.revfitting.R;

/**
 * Concrete binding for activity_add_wrk_scan_device_view. executeBindings writes nothing into the views, so the view
 * model is stored but never read here.
 */
public class ActivityAddWrkScanDeviceViewBindingImpl extends ActivityAddWrkScanDeviceViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view by its id.
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 16. Each number here must equal the bindings index the constructor
        // reads for that view.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.add_wrk_sear_device_view, 2);
        sViewsWithIds.put(R.id.activity_wifi_connect_1_anim, 3);
        sViewsWithIds.put(R.id.activity_wifi_connect_2_anim, 4);
        sViewsWithIds.put(R.id.activity_wifi_connect_3_anim, 5);
        sViewsWithIds.put(R.id.activity_wifi_connect_4_anim, 6);
        sViewsWithIds.put(R.id.image_center, 7);
        sViewsWithIds.put(R.id.add_wrk_content_view, 8);
        sViewsWithIds.put(R.id.add_wrk_no_device_hint_icon, 9);
        sViewsWithIds.put(R.id.add_wrk_no_device_hint_text, 10);
        sViewsWithIds.put(R.id.add_wrk_sear_list_size, 11);
        sViewsWithIds.put(R.id.add_wrk_sear_devivce_hint, 12);
        sViewsWithIds.put(R.id.add_wrk_sear_list, 13);
        sViewsWithIds.put(R.id.add_wrk_sear_btnNext, 14);
        sViewsWithIds.put(R.id.add_wrk_sear_input_esn, 15);
        sViewsWithIds.put(R.id.add_wrk_sear_faq, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Any non-zero value means a pass is pending. Starting at -1L keeps hasPendingBindings true
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddWrkScanDeviceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen mapped ids. A slot whose id is missing from the
        // layout stays null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddWrkScanDeviceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slot indexes are out of
        // sequence. bindings[0] goes both to the base class and to mboundView0. Each cast throws
        // ClassCastException if the layout holds another view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ListView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass through requestRebind rather than binding synchronously.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.activity.wrk.addwrk.AddScanWrkDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No flag is set and no rebind is requested, because executeBindings never reads the model.
     */
    public void setViewModel(@Nullable com.example.revfitting.activity.wrk.addwrk.AddScanWrkDeviceModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, since there is nothing to write into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
