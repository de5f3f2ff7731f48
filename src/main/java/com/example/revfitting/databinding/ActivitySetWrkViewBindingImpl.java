/*
 * Concrete binding for activity_set_wrk_view. The public constructor has mapBindings walk the
 * inflated tree once into a 30-slot array, using sViewsWithIds to place views by id. The private
 * constructor then casts each slot into the superclass fields. A dirty-flag word drives the rebind
 * cycle: construction and invalidateAll set it and request a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without updating any view.
 */
package com.example.revfitting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.BR;
import com.example.revfitting.R;

public class ActivitySetWrkViewBindingImpl extends ActivitySetWrkViewBinding {

    /**
     * Null: no include is listed here, so the title bar's root is placed by id like any other view
     * in the table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the root) and 1 (rlTitle) are not listed; mapBindings fills them from the
        // views' tags, which is why those two tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.set_wrk_accessory_name_layout, 4);
        sViewsWithIds.put(R.id.set_wrk_accessory_name, 5);
        sViewsWithIds.put(R.id.set_wrk_accessory_name_value, 6);
        sViewsWithIds.put(R.id.imageView15, 7);
        sViewsWithIds.put(R.id.set_wrk_model, 8);
        sViewsWithIds.put(R.id.set_wrk_model_value, 9);
        sViewsWithIds.put(R.id.set_wrk_esn, 10);
        sViewsWithIds.put(R.id.set_wrk_esn_value, 11);
        sViewsWithIds.put(R.id.set_wrk_bt_mac, 12);
        sViewsWithIds.put(R.id.set_wrk_bt_mac_value, 13);
        sViewsWithIds.put(R.id.set_wrk_fingerprint_version_layout, 14);
        sViewsWithIds.put(R.id.set_wrk_fingerprint_version, 15);
        sViewsWithIds.put(R.id.set_wrk_fingerprint_version_value, 16);
        sViewsWithIds.put(R.id.vVersion, 17);
        sViewsWithIds.put(R.id.set_wrk_mcu_version_layout, 18);
        sViewsWithIds.put(R.id.set_wrk_mcu_version, 19);
        sViewsWithIds.put(R.id.set_wrk_mcu_versionvalue, 20);
        sViewsWithIds.put(R.id.set_wrk_mcu_version_vVersion, 21);
        sViewsWithIds.put(R.id.set_wrk_electricity_layout, 22);
        sViewsWithIds.put(R.id.set_wrk_electricity_version, 23);
        sViewsWithIds.put(R.id.set_wrk_electricity_value, 24);
        sViewsWithIds.put(R.id.set_wrk_electricityvVersion, 25);
        sViewsWithIds.put(R.id.clMute, 26);
        sViewsWithIds.put(R.id.textView26, 27);
        sViewsWithIds.put(R.id.ivMuteEnable, 28);
        sViewsWithIds.put(R.id.unbind, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * All bits are set until invalidateAll narrows the word to 0x2 during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetWrkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 slots cover indexes 0 to 29; 29 (unbind) is the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySetWrkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must agree with sViewsWithIds; if the title bar slot stays empty, null
        // is passed for it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (bindings[2] != null) ? com.example.revbaseview.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.Button) bindings[29]
            , (android.view.View) bindings[17]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.rlTitle.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this binding sets; the lock keeps reads and writes of the
                // word consistent across threads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the word is 0x2, so this returns true until executeBindings sets
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false, and a value of the wrong
        // class throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.revfitting.activity.wrk.WrkSetActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.revfitting.activity.wrk.WrkSetActivityModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (0 local fields were passed up), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass; no view is written from the model.
            mDirtyFlags = 0;
        }
    }
}
