package com.example.revbaseview.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.revbaseview.BR;
import com.example.revbaseview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * revbaseview's two data-binding layouts go through the runtime: DataBindingUtil asks the app
 * mapper, which finds revbaseview's mapper among the modules, which picks the *BindingImpl by the
 * root's "layout/<name>_0" tag; the Impl then finds its views by id.
 */
@RunWith(RobolectricTestRunner.class)
public class RevbaseviewDataBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void commonDialogHintBindsThroughTheRuntimeAndTheLayoutTags() {
        CommonDialogHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.common_dialog_hint, null, false);

        assertTrue(binding instanceof CommonDialogHintBindingImpl);
        assertNotNull(binding.clWarningTitle);
        assertNotNull(binding.ivWarning);
        assertNotNull(binding.lineVerticalLine);
        assertNotNull(binding.viewHorizontalLine);
        assertEquals(R.id.tv_title, binding.tvTitle.getId());
        assertEquals(R.id.tv_content, binding.tvContent.getId());
        assertEquals(R.id.tvCancel, binding.tvCancel.getId());
        assertEquals(R.id.tvConfirm, binding.tvConfirm.getId());

        // The layout declares no variables: every id is accepted and nothing stays pending.
        assertTrue(binding.setVariable(BR.viewModel, null));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());

        // The root's "layout/common_dialog_hint_0" tag was consumed and the root now leads back
        // to this binding.
        View root = binding.getRoot();
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void geofenceCheckStatusBindsItsViews() {
        DialogGeofenceCheckStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_geofence_check_status, null, false);

        assertTrue(binding instanceof DialogGeofenceCheckStatusBindingImpl);
        assertEquals(R.id.btnGotIt, binding.btnGotIt.getId());
        assertEquals(R.id.groupNotes, binding.groupNotes.getId());
        assertEquals(R.id.ivCheckLocationPermission, binding.ivCheckLocationPermission.getId());
        assertEquals(R.id.tvComparativeGeographicalLocation, binding.tvComparativeGeographicalLocation.getId());
        assertEquals(R.id.ivActiveKnockUnlock, binding.ivActiveKnockUnlock.getId());
        assertEquals(R.id.tvActiveKnockUnlock, binding.tvActiveKnockUnlock.getId());
        assertEquals(R.id.ivIdentityVerification, binding.ivIdentityVerification.getId());
        assertEquals(R.id.tvIdentityVerification, binding.tvIdentityVerification.getId());
        assertEquals(R.id.tvNotesContent, binding.tvNotesContent.getId());
        assertEquals(View.GONE, binding.groupNotes.getVisibility());
    }
}
