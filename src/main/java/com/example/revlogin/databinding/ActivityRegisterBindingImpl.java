/*
 * Makes the email, code and password EditTexts mirror viewModel.userEmail, viewModel.userCode and
 * viewModel.password, and writes the user's edits back into those fields. Each observable field
 * owns one registration slot (0, 1, 2) and one dirty bit (0x1, 0x2, 0x4). 0x8 marks a new view
 * model and 0x10 a full invalidation. Field callbacks, setViewModel and invalidateAll set bits
 * under synchronized(this) and then request a rebind. executeBindings takes and clears the bits
 * and refreshes only the texts whose mask matches, so an edit to one field leaves the other two
 * alone. The text watchers are installed only on a full pass.
 */
package com.example.revlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.revlogin.BR;
import com.example.revlogin.R;

/**
 * Keeps etEmail, etCode, etPwd in step with viewModel.userEmail, viewModel.userCode, viewModel.password in both directions.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 come from this map. Slot 0 holds the root and slots 1 to 3 hold etEmail,
        // etCode and etPwd, as the private constructor reads them. The indexes must agree with
        // that constructor and with the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tvGetCode, 5);
        sViewsWithIds.put(R.id.ivEye, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.ivSelect, 8);
        sViewsWithIds.put(R.id.tvAgreement, 9);
        sViewsWithIds.put(R.id.btnStartCreating, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies etEmail's text into viewModel.userEmail. Nothing is written when viewModel or userEmail is null.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail.get()
            //         is viewModel.userEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // mViewModel is read when the edit happens, so after setViewModel the same watcher
            // writes into the new view model's userEmail. The code and password listeners below
            // work the same way.
            com.example.revlogin.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserEmail = viewModel.userEmail;
                if (viewModelUserEmail != null) {
                    viewModelUserEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etCode's text into viewModel.userCode. Nothing is written when viewModel or userCode is null.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userCode.get()
            //         is viewModel.userCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.example.revlogin.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserCode = viewModel.userCode;
                if (viewModelUserCode != null) {
                    viewModelUserCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPwd's text into viewModel.password. Nothing is written when viewModel or password is null.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.example.revlogin.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the three EditTexts and the seven views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one per bound field. The title bar slot is wrapped
        // in its own LayoutTitleBarBinding when its view exists and is null otherwise.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (bindings[4] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags of the bound views to null; setRootTag then records this binding on the
        // root view.
        this.etCode.setTag(null);
        this.etEmail.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills all three texts and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10), so
                // this one bit makes the next pass refresh every text and install the watchers.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revlogin.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revlogin.register.RegisterViewModel ViewModel) {
        // Null is allowed. The next pass then unregisters all three slots and sets each EditText's
        // text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so all three fields are read and registered
            // again. It is not in 0x10, so the existing watchers are kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for userEmail, 1 for userCode, 2
        // for password. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id sets the field's bit;
        // returning true asks the base class to schedule a rebind. The code and password handlers
        // below differ only in their bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCode(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revlogin.register.RegisterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserEmail = null;
        java.lang.String viewModelUserEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserCode = null;
        java.lang.String viewModelUserCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x1f covers all five bits, so with nothing dirty the pass reads no field.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1: a full pass, a new view model or a userEmail change.
            // Example: typing in etCode sets only 0x2. 0x2 & 0x19 is 0, so this read and the
            // etEmail setText below are both skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userEmail
                        viewModelUserEmail = viewModel.userEmail;
                    }
                    // Moves slot 0's listener onto the current userEmail and drops any earlier
                    // field; with null it only unregisters.
                    updateRegistration(0, viewModelUserEmail);


                    if (viewModelUserEmail != null) {
                        // read viewModel.userEmail.get()
                        viewModelUserEmailGet = viewModelUserEmail.get();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2. With the etCode edit from the example, 0x2 & 0x1a is 0x2,
            // so userCode is read again.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCode
                        viewModelUserCode = viewModel.userCode;
                    }
                    updateRegistration(1, viewModelUserCode);


                    if (viewModelUserCode != null) {
                        // read viewModel.userCode.get()
                        viewModelUserCodeGet = viewModelUserCode.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4. The etCode edit gives 0x2 & 0x1c = 0, so password is
            // neither read nor set.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Each setText uses the same mask as its read above, so it never writes the null left by a
        // skipped read. TextViewBindingAdapter.setText also skips text that is unchanged, which
        // stops an echoed user edit from resetting the view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelUserCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        // The watchers go in only when 0x10 is set, so they are installed once per invalidateAll
        // and not on field or view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userEmail
        flag 1 (0x2L): viewModel.userCode
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
