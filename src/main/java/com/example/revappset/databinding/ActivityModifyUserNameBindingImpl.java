/*
 * Moves text between etNickName and the view model's nickName ObservableField. In the
 * model-to-view direction, setViewModel or a change to nickName sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then re-reads nickName, registers it as observed field 0 and
 * writes its value into etNickName. In the view-to-model direction, a text watcher installed on
 * the first pass calls etNickNameandroidTextAttrChanged. The bits 0x1, 0x2 and 0x4 must mean the
 * same thing in the setters, in onChangeViewModelNickName and in the masks of executeBindings.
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
 * Keeps etNickName in step with viewModel.nickName in both directions.
 */
public class ActivityModifyUserNameBindingImpl extends ActivityModifyUserNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etNickName in slot 1 is not listed here. Its tag is cleared in the constructor after
        // mapBindings has found it.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.text_next, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Copies etNickName's text into viewModel.nickName. Nothing is written when viewModel or nickName is null.
     */
    private InverseBindingListener etNickNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // mViewModel is read when the text changes, so a model set later receives the edits.
            com.example.revappset.user.ModifyUserNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNickName = viewModel.nickName;
                if (viewModelNickName != null) {
                    // set notifies observers, this binding among them, which marks 0x1 and
                    // rebinds. TextViewBindingAdapter.setText then skips text equal to what the
                    // view already shows, so the update does not loop.
                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityModifyUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0, which holds viewModel.nickName.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (bindings[2] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[2]) : null
            );
        this.etNickName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask in executeBindings, so one full invalidation both
                // pushes nickName into the view and installs the text watcher.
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
            setViewModel((com.example.revappset.user.ModifyUserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revappset.user.ModifyUserNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read nickName from the new model.
            // notifyPropertyChanged then tells listeners on this binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by updateRegistration(0, ...) in
        // executeBindings, and every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // Only a whole-object change, BR._all, marks 0x1 and returns true so a rebind follows. Any
        // other field id is ignored.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.revappset.user.ModifyUserNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameGet = null;

        // Any of the three bits leads here. For example, after setViewModel only 0x2 is set, and
        // 0x2 & 0x7 is 0x2, so the text is refreshed, but 0x2 & 0x4 is 0, so the watcher is not
        // reinstalled.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // When viewModel or nickName is null, registering null drops the watch on the
                // previous field, so an old model's field stops causing rebinds.
                updateRegistration(0, viewModelNickName);


                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }

            // With no model or no field, null is passed and the EditText's text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only under 0x4, so the watcher is installed on the first pass or after
            // invalidateAll, not on every text change. The three null callbacks leave only the
            // inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
