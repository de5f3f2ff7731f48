/*
 * Runs two-way text binding for the login form. executeBindings reads the view model's userMail
 * and password fields, registers them under local ids 0 and 1, and writes their values into etMail
 * and etPwd. A later set on either field reaches onFieldChange, which raises that field's dirty
 * bit and triggers a rebind of just that text. In the other direction, text watchers installed on
 * the first full pass run the inverse listeners, which push each edit back into the matching
 * field. The dirty bits in the closing flag mapping decide which blocks rerun.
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
 * Keeps etMail, etPwd in step with viewModel.userMail, viewModel.password in both directions.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are mapped by id; etMail and etPwd fill slots 1
        // and 2 through their layout tags.
        sViewsWithIds.put(R.id.tvLoginTitle, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.ivEye, 5);
        sViewsWithIds.put(R.id.tvForgotPwd, 6);
        sViewsWithIds.put(R.id.btnSignIn, 7);
        sViewsWithIds.put(R.id.tvSignUp, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies etMail's text into viewModel.userMail. Nothing is written when viewModel or userMail is null.
     */
    private InverseBindingListener etMailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMail.get()
            //         is viewModel.userMail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMail);
            // mViewModel is read at callback time, so an edit goes to the view model set at that
            // moment, not the one present when the watcher was installed.
            com.example.revlogin.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserMail = viewModel.userMail;
                if (viewModelUserMail != null) {
                    // If set changes the value it notifies observers, so this binding's own
                    // registration raises 0x1 and etMail is rewritten on the next pass.
                    viewModelUserMail.set(((java.lang.String) (callbackArg_0)));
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
            com.example.revlogin.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two tagged edit texts and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for userMail and slot 1 for password, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find the edit texts.
        this.etMail.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reruns everything: it matches both the 0xd and 0xe masks, so both
                // texts are rewritten, and it is the only bit that installs the text watchers.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.example.revlogin.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revlogin.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked example: 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both texts are reread
            // from the new view model, while 0x4 & 0x8 is 0, so the watchers are not installed
            // again.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding learn that viewModel was replaced.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the slots used in updateRegistration; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserMail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserMail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserMail, int fieldId) {
        // Only BR._all, the id a whole-field set reports, raises the bit; returning true makes the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revlogin.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserMail = null;
        java.lang.String viewModelUserMailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: userMail itself changed, a new view model arrived, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userMail
                        viewModelUserMail = viewModel.userMail;
                    }
                    // Registering null drops any earlier observer in slot 0, for example after the
                    // view model is set to null; etMail is then given null text.
                    updateRegistration(0, viewModelUserMail);


                    if (viewModelUserMail != null) {
                        // read viewModel.userMail.get()
                        viewModelUserMailGet = viewModelUserMail.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the password counterpart.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Worked example: typing in etMail sets userMail, raising 0x1; 0x1 & 0xd is 1 and 0x1
            // & 0xe is 0, so only this write runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMail, viewModelUserMailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is supplied; the before, on and after callbacks are null,
            // so an edit does nothing beyond copying text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userMail
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
