/*
 * Binds the name field both ways to viewModel.fittingName. Pending work is kept as bits in
 * mDirtyFlags: 0x1 when the field reports a change, 0x2 when the view model is replaced, and 0x4
 * when everything is invalidated. executeBindings takes and clears these bits under the lock,
 * moves the observation to the current field and writes its value into the EditText. On a full
 * invalidation it also installs the text watcher, whose listener writes typed text back into
 * fittingName.
 */
package com.example.revfitting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.BR;
import com.example.revfitting.R;

public class ActivityAddFittingNameBindingImpl extends ActivityAddFittingNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the view ids that mapBindings places into slots 2 to 4 of the bindings array. Slot
        // 0 (the root) and slot 1 (the EditText) are found through their layout tags, which is why
        // the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.completed, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Runs on each text change through the watcher installed in executeBindings. It copies the
     * field's text into fittingName, and does nothing when the view model or its fittingName is
     * null, so anything typed before setViewModel is not stored.
     */
    private InverseBindingListener etFittingNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fittingName.get()
            //         is viewModel.fittingName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFittingName);
            // localize variables for thread safety
            // viewModel
            com.example.revfitting.vm.AddFittingNameViewModel viewModel = mViewModel;
            // viewModel.fittingName != null
            boolean viewModelFittingNameJavaLangObjectNull = false;
            // viewModel.fittingName
            androidx.databinding.ObservableField<java.lang.String> viewModelFittingName = null;


            viewModelFittingNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFittingNameJavaLangObjectNull) {


                viewModelFittingName = viewModel.fittingName;

                viewModelFittingNameJavaLangObjectNull = (viewModelFittingName) != (null);
                if (viewModelFittingNameJavaLangObjectNull) {




                    viewModelFittingName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x4 at
     * once.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddFittingNameBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the size of the bindings array: root, EditText, title bar, label and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAddFittingNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar binding is built only if the included view was found; otherwise titleBar
        // stays null.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (bindings[2] != null) ? LayoutTitleBarBinding.bind((View) bindings[2]) : null
            );
        this.etFittingName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed in: 0x4 alone passes both the 0x7 and the 0x4 tests,
                // so a full pass sets the text and also installs the watcher.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.vm.AddFittingNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.revfitting.vm.AddFittingNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls within the 0x7 mask, so the text is refreshed from the new model; the
            // watcher is not installed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFittingName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFittingName(androidx.databinding.ObservableField<java.lang.String> ViewModelFittingName, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks the text
        // dirty. Any other id is ignored and triggers no rebind.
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
            // Bits are copied and cleared together under the lock, so a change that arrives during
            // this pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFittingNameGet = null;
        com.example.revfitting.vm.AddFittingNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFittingName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.fittingName
                viewModelFittingName = viewModel.fittingName;
            }
            // Moves slot 0's observation to the current field, or drops it when the field is null,
            // so the field of a replaced view model no longer triggers rebinds.
            updateRegistration(0, viewModelFittingName);


            if (viewModelFittingName != null) {
                // read viewModel.fittingName.get()
                viewModelFittingNameGet = viewModelFittingName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model or field. The adapter skips text that already
            // matches, so echoing typed text back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFittingName, viewModelFittingNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 full pass, so the inverse listener is attached once and is not
            // stacked on each model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFittingName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFittingNameandroidTextAttrChanged);
        }
    }
}
