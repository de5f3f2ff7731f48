/*
 * Concrete binding for the connect layout, whose constructor asks the library to walk the inflated
 * tree into an 11-slot array. It casts slots into the superclass's view fields and keeps the root
 * and the included title bar privately. A dirty-flag word guarded by the instance lock records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it. No view is written from the model during a rebind.
 */
package com.example.revfitting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.BR;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddWrkConnectActivityModel;

public class ActivityAddWrkConnectViewBindingImpl extends ActivityAddWrkConnectViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 10 of the bindings array; the constructor reads slots 0 to 2
        // as the root, rlTitle and the included title bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_wifi_connect_1_anim, 3);
        sViewsWithIds.put(R.id.activity_wifi_connect_2_anim, 4);
        sViewsWithIds.put(R.id.activity_wifi_connect_3_anim, 5);
        sViewsWithIds.put(R.id.activity_wifi_connect_4_anim, 6);
        sViewsWithIds.put(R.id.image_center, 7);
        sViewsWithIds.put(R.id.image_left, 8);
        sViewsWithIds.put(R.id.image_right, 9);
        sViewsWithIds.put(R.id.textView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.example.revbaseview.databinding.LayoutTitleBarBinding mboundView1;

    public ActivityAddWrkConnectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the slot array, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddWrkConnectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 may be empty, in which case the title bar binding stays null instead of failing.
        this.mboundView1 = bindings[2] != null ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[2]) : null;
        // The tags of the root and rlTitle are reset to null once the views have been captured
        // from the slot array.
        this.rlTitle.setTag(null);
        // Tags the root with this binding so a later lookup on the same tree can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings reports true until executeBindings
                // runs.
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
            // A model of another type throws ClassCastException here rather than returning false.
            setViewModel((AddWrkConnectActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddWrkConnectActivityModel ViewModel) {
        // Stores the model only; it neither sets a dirty bit nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
