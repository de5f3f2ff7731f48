/*
 * Finds the views of activity_delete_account_mail once, then runs a dirty-flag cycle. setViewModel
 * and changes in the view model's getCode field set bits, requestRebind schedules executeBindings,
 * and executeBindings copies the field's text into etCode. Typing goes the other way, through
 * etCodeandroidTextAttrChanged. mDirtyFlags is only touched under synchronized(this), so a bit set
 * while a pass runs is kept for the next pass.
 */
package com.example.revappset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.BR;
import com.example.revappset.R;

/**
 * Keeps etCode in step with viewModel.getCode in both directions.
 */
public class ActivityDeleteAccountMailBindingImpl extends ActivityDeleteAccountMailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids, and the index each view takes in the array that mapBindings fills; the root (index
        // 0) and etCode (index 1) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Copies etCode's text into viewModel.getCode. Nothing is written when viewModel or getCode is null.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode.get()
            //         is viewModel.getCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.example.revappset.account.DeleteAccountMailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGetCode = viewModel.getCode;
                if (viewModelGetCode != null) {
                    viewModelGetCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeleteAccountMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the getCode observable in slot 0. titleBar is bound from the included
        // view, or is null when mapBindings found none.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (bindings[2] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.etCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so etCode gets its text and its text watcher even if setViewModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. It also falls inside the 0x7 mask, so the next pass both sets
                // the text and installs the watcher.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.example.revappset.account.DeleteAccountMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revappset.account.DeleteAccountMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read getCode from the new view model and move the observer
            // to it. With a null view model, etCode gets null text and slot 0 is left
            // unregistered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetCode(androidx.databinding.ObservableField<java.lang.String> ViewModelGetCode, int fieldId) {
        // ObservableField reports a new value with BR._all. Returning true makes the base class
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revappset.account.DeleteAccountMailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetCode = null;
        java.lang.String viewModelGetCodeGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCode
                    viewModelGetCode = viewModel.getCode;
                }
                // Watches the current getCode in slot 0 and drops the listener on any earlier
                // field; a null field leaves the slot empty.
                updateRegistration(0, viewModelGetCode);


                if (viewModelGetCode != null) {
                    // read viewModel.getCode.get()
                    viewModelGetCodeGet = viewModelGetCode.get();
                }

            // TextViewBindingAdapter.setText skips text equal to what is shown. Echoing the user's
            // own typing back into etCode therefore neither loops nor resets the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelGetCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a 0x4 pass. The watcher calls the inverse listener after each
            // edit, and setViewModel does not install it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
