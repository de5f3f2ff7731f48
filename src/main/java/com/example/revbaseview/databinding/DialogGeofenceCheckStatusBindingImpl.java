/*
 * Fills the dialog's view fields in one walk over the inflated tree: sViewsWithIds gives each view
 * id a slot, mapBindings returns an array of 10 views indexed by those slots, and the private
 * constructor hands slots 1 to 9 to the parent in the parent's argument order. The layout binds no
 * variables, so the dirty-flag cycle (invalidateAll sets a flag, requestRebind schedules
 * executeBindings, which clears it) only marks the binding as up to date and never writes to a
 * view.
 */
package com.example.revbaseview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.R;

public class DialogGeofenceCheckStatusBindingImpl extends DialogGeofenceCheckStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 is the root; the views the dialog reads take slots 1 to 9 by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheckLocationPermission, 1);
        sViewsWithIds.put(R.id.tvComparativeGeographicalLocation, 2);
        sViewsWithIds.put(R.id.ivActiveKnockUnlock, 3);
        sViewsWithIds.put(R.id.tvActiveKnockUnlock, 4);
        sViewsWithIds.put(R.id.ivIdentityVerification, 5);
        sViewsWithIds.put(R.id.tvIdentityVerification, 6);
        sViewsWithIds.put(R.id.tvNotesContent, 7);
        sViewsWithIds.put(R.id.groupNotes, 8);
        sViewsWithIds.put(R.id.btnGotIt, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGeofenceCheckStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine id slots; it must grow whenever
        // a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGeofenceCheckStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No variables and no observed fields: zero local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held in slot 0; setRootTag links root to this binding so a later bind on the
        // same view can return it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since the flag starts as all ones
            // and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
