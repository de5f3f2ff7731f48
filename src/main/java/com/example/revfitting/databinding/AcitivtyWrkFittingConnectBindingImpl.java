/*
 * Keeps the screen's three EditTexts and the view model's etSn, etMac and etPwd fields in step in
 * both directions. Changes are tracked as bits in mDirtyFlags. setViewModel, invalidateAll and
 * onFieldChange set bits and ask for a rebind. executeBindings then takes and clears the bits,
 * copies into the views only the fields whose bits are set, and re-registers to the current
 * fields. Edits in the views flow back through the three InverseBindingListeners, which
 * executeBindings installs on a full invalidate.
 */
package com.example.revfitting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.BR;
import com.example.revfitting.R;

/**
 * Concrete binding for acitivty_wrk_fitting_connect: etSn, etMac and etPwd are bound both ways to
 * the view model's fields of the same names.
 */
public class AcitivtyWrkFittingConnectBindingImpl extends AcitivtyWrkFittingConnectBinding {

    /**
     * Null: the title bar is found through sViewsWithIds and bound in the constructor, not as an
     * included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the bound EditTexts, found by their tags, so the id slots start at 4.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.completed, 5);
    }

    /**
     * The root LinearLayout from slot 0; the constructor clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Copies each edit back into viewModel.etMac.
     */
    private InverseBindingListener etMacandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's text as a String. If the model or its field is null, the edit is
            // dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMac);
            com.example.revfitting.vm.WRKFittingConnectViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.etMac != null) {
                viewModel.etMac.set(callbackArg_0);
            }
        }
    };

    /**
     * Copies each edit back into viewModel.etPwd.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.example.revfitting.vm.WRKFittingConnectViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.etPwd != null) {
                viewModel.etPwd.set(callbackArg_0);
            }
        }
    };

    /**
     * Copies each edit back into viewModel.etSn.
     */
    private InverseBindingListener etSnandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSn);
            com.example.revfitting.vm.WRKFittingConnectViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.etSn != null) {
                viewModel.etSn.set(callbackArg_0);
            }
        }
    };

    /**
     * Flags: 0x1 etMac changed, 0x2 etPwd changed, 0x4 etSn changed, 0x8 the model was replaced,
     * 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public AcitivtyWrkFittingConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 6 slots: the root, the three EditTexts found by
        // tag, and the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AcitivtyWrkFittingConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 2 watch viewModel.etMac, etPwd and etSn.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (bindings[4] != null) ? LayoutTitleBarBinding.bind((View) bindings[4]) : null
            );
        // Clears the tags that mapBindings used to find these views.
        this.etMac.setTag(null);
        this.etPwd.setTag(null);
        this.etSn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them, since 0x10 alone already makes
                // every block in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.vm.WRKFittingConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revfitting.vm.WRKFittingConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes all three fields be read again from the new model. A null model clears the
            // three texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all counts, which ObservableField sends on set.
        if (fieldId != BR._all) {
            return false;
        }
        // Each known slot sets its own bit and returns true, so a rebind follows; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change made during binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revfitting.vm.WRKFittingConnectViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtMac = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtPwd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtSn = null;
        java.lang.String viewModelEtMacGet = null;
        java.lang.String viewModelEtPwdGet = null;
        java.lang.String viewModelEtSnGet = null;

        // 0x19 is 0x10, 0x8 and 0x1: a full invalidate, a new model or a change of etMac. The
        // other two masks differ only in the last bit, 0x2 for etPwd and 0x4 for etSn.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelEtMac = viewModel.etMac;
            }
            // Moves the watch on slot 0 to the current field, or drops it when the field is null.
            updateRegistration(0, viewModelEtMac);
            if (viewModelEtMac != null) {
                viewModelEtMacGet = viewModelEtMac.get();
            }
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // text just typed and copied back does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMac, viewModelEtMacGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelEtPwd = viewModel.etPwd;
            }
            updateRegistration(1, viewModelEtPwd);
            if (viewModelEtPwd != null) {
                viewModelEtPwdGet = viewModelEtPwd.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelEtPwdGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelEtSn = viewModel.etSn;
            }
            updateRegistration(2, viewModelEtSn);
            if (viewModelEtSn != null) {
                viewModelEtSnGet = viewModelEtSn.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSn, viewModelEtSnGet);
        }
        // Only a full invalidate installs the watchers; they read mViewModel when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the inverse listener
            // on each view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMac, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMacandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSnandroidTextAttrChanged);
        }
    }
}
