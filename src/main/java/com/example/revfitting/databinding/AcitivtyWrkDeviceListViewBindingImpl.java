/*
 * Concrete binding for acitivty_wrk_device_list_view. The constructor uses mapBindings to collect
 * the root and three views with ids into a four-slot array. It then wraps the title-bar include in
 * its own binding and marks itself dirty so a rebind is scheduled. setViewModel only stores the
 * model and executeBindings writes nothing to the views, so a rebind only clears the dirty flags.
 */
package com.example.revfitting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.BR;
import com.example.revfitting.R;

public class AcitivtyWrkDeviceListViewBindingImpl extends AcitivtyWrkDeviceListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 3 and the array size passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include14, 1);
        sViewsWithIds.put(R.id.add_wrk_finger_refreshLayout, 2);
        sViewsWithIds.put(R.id.add_wrk_finger_rvPwdList, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcitivtyWrkDeviceListViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcitivtyWrkDeviceListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the include's root view. LayoutTitleBarBinding.bind is applied only if
        // that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.example.revbaseview.view.SlideRecyclerView) bindings[3]
            , bindings[1] != null ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it to 0.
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
        // Returns true only for BR.viewModel; any other variable id is ignored and reports false.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.activity.wrk.fingerprint.WrkFingerListActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind.
     */
    public void setViewModel(@Nullable com.example.revfitting.activity.wrk.fingerprint.WrkFingerListActivityModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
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
