/*
 * Runs two-way text binding for the change-password form. Each executeBindings pass reads
 * oldPassword and newPassword from the view model, registers them as local fields 0 and 1, and
 * writes their values into etOldPwd and etPwd. A later set on either field flows through
 * onFieldChange into its own dirty bit and a rebind of that one text. Text watchers, installed
 * only on a full invalidate, drive the inverse listeners that copy each edit back into its field.
 * The dirty bits in the closing flag mapping select which blocks rerun.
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
 * Keeps etOldPwd, etPwd in step with viewModel.oldPassword, viewModel.newPassword in both directions.
 */
public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etOldPwd and etPwd carry bindings, so they take slots 1 and 2 via layout tags and are
        // not listed here; only slots 3 to 6 are found by id.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ivOldPwdEye, 4);
        sViewsWithIds.put(R.id.ivEye, 5);
        sViewsWithIds.put(R.id.btnComplete, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies etOldPwd's text into viewModel.oldPassword. Nothing is written when viewModel or oldPassword is null.
     */
    private InverseBindingListener etOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPwd);
            // Read at callback time, so an edit lands in whichever view model is set when it
            // happens.
            com.example.revlogin.pwd.ModifyPassWordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = viewModel.oldPassword;
                if (viewModelOldPassword != null) {
                    // When the value actually changes this notifies observers, including this
                    // binding's slot 0 registration, which raises 0x1.
                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPwd's text into viewModel.newPassword. Nothing is written when viewModel or newPassword is null.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.example.revlogin.pwd.ModifyPassWordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = viewModel.newPassword;
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two tagged edit texts and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers oldPassword and newPassword. The title bar argument is null
        // when slot 3 is empty; otherwise it is the view wrapped with LayoutTitleBarBinding.bind.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (bindings[3] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[3]) : null
            );
        // Removes the tags that let mapBindings locate the edit texts.
        this.etOldPwd.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it passes both the 0xd and 0xe masks and is the
                // only bit that installs the text watchers.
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
            setViewModel((com.example.revlogin.pwd.ModifyPassWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revlogin.pwd.ModifyPassWordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked example: 0x4 passes 0xd and 0xe, so both texts are reread from the new view
            // model, but 0x4 & 0x8 is 0, so the watchers are left as they are.
            mDirtyFlags |= 0x4L;
        }
        // Announces the replacement under BR.viewModel to anything observing this binding.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases mirror the updateRegistration slots; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Reacts only to BR._all, which a whole-field set reports; true tells the base class to
        // schedule a rebind.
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
            // Copy and reset under the lock so bits raised during this pass survive to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revlogin.pwd.ModifyPassWordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        java.lang.String viewModelOldPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelNewPasswordGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8: the old-password field changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                    // Passing null unregisters whatever slot 0 held, so a null view model stops
                    // driving etOldPwd, which is then given null text.
                    updateRegistration(0, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, for the new password.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    updateRegistration(1, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPwd, viewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Worked example: an edit in etPwd sets newPassword, raising 0x2; 0x2 & 0xd is 0 and
            // 0x2 & 0xe is 2, so only etPwd is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is supplied, so an edit does nothing beyond copying text
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
