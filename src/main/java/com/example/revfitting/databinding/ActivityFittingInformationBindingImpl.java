/*
 * Concrete binding for activity_fitting_information that looks up 17 views into an array, root
 * included, and hands them to the parent constructor. No view takes a value from the model.
 * setViewModel only stores the model, onFieldChange ignores every change, and executeBindings just
 * clears the dirty flags. Dirty-flag reads and writes are guarded by synchronized(this).
 */
package com.example.revfitting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.BR;
import com.example.revfitting.R;

public class ActivityFittingInformationBindingImpl extends ActivityFittingInformationBinding {

    /**
     * No include is resolved through IncludedLayouts; the title bar view at slot 1 is wrapped by
     * LayoutTitleBarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these take
        // slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_model_label, 2);
        sViewsWithIds.put(R.id.tv_model_value, 3);
        sViewsWithIds.put(R.id.tv_lock_esn_label, 4);
        sViewsWithIds.put(R.id.tv_lock_esn_value, 5);
        sViewsWithIds.put(R.id.tv_wifi_mac_label, 6);
        sViewsWithIds.put(R.id.tv_wifi_mac_value, 7);
        sViewsWithIds.put(R.id.tv_wifi_ip_label, 8);
        sViewsWithIds.put(R.id.tv_wifi_ip_value, 9);
        sViewsWithIds.put(R.id.linear_version, 10);
        sViewsWithIds.put(R.id.tv_mcu_version_label, 11);
        sViewsWithIds.put(R.id.tv_mcu_version_value, 12);
        sViewsWithIds.put(R.id.vVersion, 13);
        sViewsWithIds.put(R.id.tv_wifi_signal_label, 14);
        sViewsWithIds.put(R.id.tv_wifi_signal_value, 15);
        sViewsWithIds.put(R.id.iv_signal, 16);
    }

    /**
     * Root LinearLayout from slot 0; the cast fails if the layout's root changes type.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll overwrites them.
     */
    private long mDirtyFlags = -1L;

    public ActivityFittingInformationBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the root plus the 16 ids above; adding an id to sViewsWithIds without raising this
        // count leaves the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityFittingInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivSignal comes first but
        // is slot 16. Zero local fields are passed because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[10]
            , (bindings[1] != null) ? LayoutTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit this binding uses; any nonzero value makes
                // hasPendingBindings report true.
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
        // Only BR.viewModel is accepted, and any other id returns false. The cast throws if the
        // object is not a FittingInformationViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.vm.FittingInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revfitting.vm.FittingInformationViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so a new model never triggers executeBindings
        // on its own.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
