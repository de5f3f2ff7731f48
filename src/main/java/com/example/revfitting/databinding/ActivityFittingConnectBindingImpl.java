/*
 * Maps the activity_fitting_connect layout onto typed fields, passing seven views to the base
 * class and running the data binding flag cycle without writing any view. The constructor collects
 * the root and seven id'd views into an eight-slot array and reorders them into the base
 * constructor's name order. It then invalidates everything, so one scheduled executeBindings pass
 * runs and clears the flags. The view model is stored through setVariable or setViewModel but
 * nothing reads it here.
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
 * Concrete binding for activity_fitting_connect. executeBindings writes nothing into the views, so the view
 * model is stored but never read here.
 */
public class ActivityFittingConnectBindingImpl extends ActivityFittingConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this order. The highest slot, 7 for textView, is why the array size
        // passed to mapBindings is 8.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.activity_wifi_connect_1_anim, 2);
        sViewsWithIds.put(R.id.activity_wifi_connect_2_anim, 3);
        sViewsWithIds.put(R.id.activity_wifi_connect_3_anim, 4);
        sViewsWithIds.put(R.id.activity_wifi_connect_4_anim, 5);
        sViewsWithIds.put(R.id.image_center, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set at first so the binding counts as pending from construction. The value
     * becomes 0x2 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityFittingConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, textView lands in bindings[7] and image_center in bindings[6]. Any view not
        // present in the layout leaves a null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFittingConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four animation images come from slots 2 to 5 in order, then image_center from slot 6
        // and textView from slot 7. The title bar from slot 1 goes last because the base
        // parameters are in name order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (bindings[1] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that identified the root while mapping. setRootTag then records this
        // binding on the root so bind on that view finds it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whatever was set before, the flags are replaced with 0x2, the only bit this
                // binding uses.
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
        // Accepts only BR.viewModel and returns false for other ids. An object that is not a
        // FittingConnectViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.vm.FittingConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.revfitting.vm.FittingConnectViewModel ViewModel) {
        // Stores the model only. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all the pass does; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
