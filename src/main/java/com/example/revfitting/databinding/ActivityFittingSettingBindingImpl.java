/*
 * Connects the activity_fitting_setting layout to its nine typed fields and keeps the data binding
 * flag cycle running without writing to views. The constructor gathers the root and nine id'd
 * views into a ten-slot array, then reorders them from slot order into the base constructor's name
 * order. After construction, invalidateAll schedules one executeBindings pass, which only resets
 * the flags. setVariable hands the viewModel id to setViewModel, which stores the model without
 * reading it.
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
 * Concrete binding for activity_fitting_setting. executeBindings writes nothing into the views, so the view
 * model is stored but never read here.
 */
public class ActivityFittingSettingBindingImpl extends ActivityFittingSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 9 in layout order. The highest, 9 for unbind, is why mapBindings receives
        // 10.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.accessory_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ringtone_setting, 4);
        sViewsWithIds.put(R.id.tv_ringtone, 5);
        sViewsWithIds.put(R.id.volume_setting, 6);
        sViewsWithIds.put(R.id.iv_beep, 7);
        sViewsWithIds.put(R.id.accessories_information, 8);
        sViewsWithIds.put(R.id.unbind, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Fully set at construction so a binding counts as pending. It becomes 0x2 after invalidateAll
     * and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityFittingSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view found by id is placed in its slot, for example unbind in bindings[9]. Views
        // not found leave nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFittingSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. accessoriesInformation is slot 8 but comes first
        // because the base parameters are sorted by name, and accessoryName from slot 2 is second.
        // The title bar from slot 1 is fifth, or null if it was not found.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (bindings[1] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, then setRootTag attaches this
        // binding to the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; otherwise no pass would run after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 0x2, the only bit this binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; another id returns false. A value that is not a
        // FittingSettingViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.vm.FittingSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.revfitting.vm.FittingSettingViewModel ViewModel) {
        // Stores the model without marking anything dirty, since no view reads it during
        // executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass ends with nothing pending and no view touched.
            mDirtyFlags = 0;
        }
    }
}
