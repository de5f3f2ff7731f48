/*
 * Wraps the views of the activity_wfv_door_lock_infomation layout in typed, final fields so
 * callers can reach each one without their own lookups. Control runs from inflate(inflater) into
 * inflate(inflater, parent, attach), which inflates the layout and hands its root to bind. bind
 * looks up every required id under that root, wraps the titleBar view in a LayoutTitleBarBinding,
 * and only then calls the private constructor. If any lookup returns null, bind throws instead of
 * returning a partial object, so every field of a returned instance is non-null. Instances hold no
 * state beyond these references, which are fixed at construction.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.MarqueeTextView;
import com.example.revdeviceinfo.R;

/**
 * Each public field is the view that bind found under rootView by the matching id. Because the
 * fields are final, a binding stays tied to the view tree it was built from, so a new tree needs a
 * new call to bind or inflate.
 */
public final class ActivityWfvDoorLockInfomationBinding implements ViewBinding {
	/**
	 * Private and exposed through getRoot, so the ViewBinding interface returns the same object
	 * that bind received and cast to ConstraintLayout.
	 */
	@NonNull private final ConstraintLayout rootView;

	@NonNull public final ConstraintLayout clWifiSignal;

	@NonNull public final ConstraintLayout constraintLayout;

	@NonNull public final ConstraintLayout constraintLayout1;

	@NonNull public final ConstraintLayout constraintLayout2;

	@NonNull public final LinearLayout linearLayout1;

	@NonNull public final LinearLayout linearLayout2;

	@NonNull public final LinearLayout linearLayout3;

	@NonNull public final LinearLayout linearLayout4;

	@NonNull public final LinearLayout linearLayout5;

	/**
	 * Unlike the other fields, this holds a binding rather than a view. bind passes the view found
	 * at R.id.titleBar to LayoutTitleBarBinding.bind, so the title bar's children are reached
	 * through this object, not through ids here.
	 */
	@NonNull public final LayoutTitleBarBinding titleBar;

	@NonNull public final TextView tvBleMacLabel;

	@NonNull public final TextView tvBleMacValue;

	@NonNull public final TextView tvDoorLockVersionLabel;

	/**
	 * The value fields declared as MarqueeTextView depend on the layout using that class at the
	 * matching id. The assignment in bind casts the result of findViewById, so a different view
	 * class there throws ClassCastException instead of failing the null check.
	 */
	@NonNull public final MarqueeTextView tvDoorLockVersionValue;

	@NonNull public final TextView tvFrontVersionLabel;

	@NonNull public final MarqueeTextView tvFrontVersionValue;

	@NonNull public final TextView tvLockEsnLabel;

	@NonNull public final TextView tvLockEsnValue;

	@NonNull public final TextView tvModelLabel;

	@NonNull public final TextView tvModelValue;

	@NonNull public final TextView tvVideoModuleMicroControlVersionLabel;

	@NonNull public final MarqueeTextView tvVideoModuleMicroControlVersionValue;

	@NonNull public final TextView tvVideoModuleVersionLabel;

	@NonNull public final MarqueeTextView tvVideoModuleVersionValue;

	@NonNull public final TextView tvWifiMacLabel;

	@NonNull public final TextView tvWifiMacValue;

	@NonNull public final TextView tvWifiVersionLabel;

	@NonNull public final MarqueeTextView tvWifiVersionValue;

	/**
	 * Held as plain View, so bind accepts any view class at these ids and only checks that they
	 * exist.
	 */
	@NonNull public final View vVersion;

	@NonNull public final View vVersion2;

	@NonNull public final View vVersion3;

	@NonNull public final View vVersion4;

	@NonNull public final View vVersion5;

	@NonNull public final TextView wifiSignalText;

	@NonNull public final ImageView wifiSignalValueIv;

	@NonNull public final TextView wifiSignalValueText;

	/**
	 * Private, so bind is the only way to get an instance, and its null checks always run first.
	 * The arguments come in field order and are stored unchanged.
	 */
	private ActivityWfvDoorLockInfomationBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clWifiSignal, @NonNull ConstraintLayout constraintLayout,
			@NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
			@NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
			@NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
			@NonNull LinearLayout linearLayout5, @NonNull LayoutTitleBarBinding titleBar,
			@NonNull TextView tvBleMacLabel, @NonNull TextView tvBleMacValue,
			@NonNull TextView tvDoorLockVersionLabel, @NonNull MarqueeTextView tvDoorLockVersionValue,
			@NonNull TextView tvFrontVersionLabel, @NonNull MarqueeTextView tvFrontVersionValue,
			@NonNull TextView tvLockEsnLabel, @NonNull TextView tvLockEsnValue,
			@NonNull TextView tvModelLabel, @NonNull TextView tvModelValue,
			@NonNull TextView tvVideoModuleMicroControlVersionLabel,
			@NonNull MarqueeTextView tvVideoModuleMicroControlVersionValue,
			@NonNull TextView tvVideoModuleVersionLabel,
			@NonNull MarqueeTextView tvVideoModuleVersionValue, @NonNull TextView tvWifiMacLabel,
			@NonNull TextView tvWifiMacValue, @NonNull TextView tvWifiVersionLabel,
			@NonNull MarqueeTextView tvWifiVersionValue, @NonNull View vVersion,
			@NonNull View vVersion2, @NonNull View vVersion3, @NonNull View vVersion4,
			@NonNull View vVersion5, @NonNull TextView wifiSignalText,
			@NonNull ImageView wifiSignalValueIv, @NonNull TextView wifiSignalValueText) {
		this.rootView = rootView;
		this.clWifiSignal = clWifiSignal;
		this.constraintLayout = constraintLayout;
		this.constraintLayout1 = constraintLayout1;
		this.constraintLayout2 = constraintLayout2;
		this.linearLayout1 = linearLayout1;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.linearLayout4 = linearLayout4;
		this.linearLayout5 = linearLayout5;
		this.titleBar = titleBar;
		this.tvBleMacLabel = tvBleMacLabel;
		this.tvBleMacValue = tvBleMacValue;
		this.tvDoorLockVersionLabel = tvDoorLockVersionLabel;
		this.tvDoorLockVersionValue = tvDoorLockVersionValue;
		this.tvFrontVersionLabel = tvFrontVersionLabel;
		this.tvFrontVersionValue = tvFrontVersionValue;
		this.tvLockEsnLabel = tvLockEsnLabel;
		this.tvLockEsnValue = tvLockEsnValue;
		this.tvModelLabel = tvModelLabel;
		this.tvModelValue = tvModelValue;
		this.tvVideoModuleMicroControlVersionLabel = tvVideoModuleMicroControlVersionLabel;
		this.tvVideoModuleMicroControlVersionValue = tvVideoModuleMicroControlVersionValue;
		this.tvVideoModuleVersionLabel = tvVideoModuleVersionLabel;
		this.tvVideoModuleVersionValue = tvVideoModuleVersionValue;
		this.tvWifiMacLabel = tvWifiMacLabel;
		this.tvWifiMacValue = tvWifiMacValue;
		this.tvWifiVersionLabel = tvWifiVersionLabel;
		this.tvWifiVersionValue = tvWifiVersionValue;
		this.vVersion = vVersion;
		this.vVersion2 = vVersion2;
		this.vVersion3 = vVersion3;
		this.vVersion4 = vVersion4;
		this.vVersion5 = vVersion5;
		this.wifiSignalText = wifiSignalText;
		this.wifiSignalValueIv = wifiSignalValueIv;
		this.wifiSignalValueText = wifiSignalValueText;
	}

	/**
	 * Returns the exact view passed to bind, which is the layout's own top view and not a parent
	 * it may have been added to.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the root gets no layout params derived from a container and is
	 * not attached anywhere. The caller must place it itself.
	 */
	@NonNull
	public static ActivityWfvDoorLockInfomationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Precondition: attachToParent true needs a non-null parent, because parent.addView is called
	 * on it directly and a null parent throws NullPointerException.
	 */
	@NonNull
	public static ActivityWfvDoorLockInfomationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach, but it still receives parent so that the
		// root's layout attributes become layout params suited to that parent.
		View root = inflater.inflate(R.layout.activity_wfv_door_lock_infomation, parent, false);
		// Attaching here, after inflation, keeps root equal to the layout's top view. Had the
		// inflater attached it, inflate would return the parent instead, and bind would search and
		// cast from there.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind depends only on the views inside root, so it works the same whether or not root was
		// just added to parent.
		return bind(root);
	}

	/**
	 * Works on any view tree that already contains this layout's ids, searching from rootView
	 * downward. Example: if every view up to tv_model_label exists but tv_model_value does not, id
	 * equals R.id.tv_model_value at the break, the remaining lookups are skipped, and the
	 * exception message ends with a name of the form package:id/tv_model_value.
	 */
	@NonNull
	public static ActivityWfvDoorLockInfomationBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// Each id is assigned just before its findViewById, so whichever check breaks out, id is
		// still correct. The order of lookups only decides which id gets reported when several
		// views are absent.
		missingId: {
			id = R.id.clWifiSignal;
			ConstraintLayout clWifiSignal = rootView.findViewById(id);
			if (clWifiSignal == null) {
				break missingId;
			}

			id = R.id.constraintLayout;
			ConstraintLayout constraintLayout = rootView.findViewById(id);
			if (constraintLayout == null) {
				break missingId;
			}

			id = R.id.constraintLayout_1;
			ConstraintLayout constraintLayout1 = rootView.findViewById(id);
			if (constraintLayout1 == null) {
				break missingId;
			}

			id = R.id.constraintLayout_2;
			ConstraintLayout constraintLayout2 = rootView.findViewById(id);
			if (constraintLayout2 == null) {
				break missingId;
			}

			id = R.id.linearLayout1;
			LinearLayout linearLayout1 = rootView.findViewById(id);
			if (linearLayout1 == null) {
				break missingId;
			}

			id = R.id.linearLayout2;
			LinearLayout linearLayout2 = rootView.findViewById(id);
			if (linearLayout2 == null) {
				break missingId;
			}

			id = R.id.linearLayout3;
			LinearLayout linearLayout3 = rootView.findViewById(id);
			if (linearLayout3 == null) {
				break missingId;
			}

			id = R.id.linearLayout4;
			LinearLayout linearLayout4 = rootView.findViewById(id);
			if (linearLayout4 == null) {
				break missingId;
			}

			id = R.id.linearLayout5;
			LinearLayout linearLayout5 = rootView.findViewById(id);
			if (linearLayout5 == null) {
				break missingId;
			}

			id = R.id.titleBar;
			View titleBar = rootView.findViewById(id);
			if (titleBar == null) {
				break missingId;
			}
			// The nested bind runs as soon as its view is found. Any exception it throws leaves
			// this method before the remaining ids are checked.
			LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

			id = R.id.tv_ble_mac_label;
			TextView tvBleMacLabel = rootView.findViewById(id);
			if (tvBleMacLabel == null) {
				break missingId;
			}

			id = R.id.tv_ble_mac_value;
			TextView tvBleMacValue = rootView.findViewById(id);
			if (tvBleMacValue == null) {
				break missingId;
			}

			id = R.id.tv_door_lock_version_label;
			TextView tvDoorLockVersionLabel = rootView.findViewById(id);
			if (tvDoorLockVersionLabel == null) {
				break missingId;
			}

			id = R.id.tv_door_lock_version_value;
			MarqueeTextView tvDoorLockVersionValue = rootView.findViewById(id);
			if (tvDoorLockVersionValue == null) {
				break missingId;
			}

			id = R.id.tv_front_version_label;
			TextView tvFrontVersionLabel = rootView.findViewById(id);
			if (tvFrontVersionLabel == null) {
				break missingId;
			}

			id = R.id.tv_front_version_value;
			MarqueeTextView tvFrontVersionValue = rootView.findViewById(id);
			if (tvFrontVersionValue == null) {
				break missingId;
			}

			id = R.id.tv_lock_esn_label;
			TextView tvLockEsnLabel = rootView.findViewById(id);
			if (tvLockEsnLabel == null) {
				break missingId;
			}

			id = R.id.tv_lock_esn_value;
			TextView tvLockEsnValue = rootView.findViewById(id);
			if (tvLockEsnValue == null) {
				break missingId;
			}

			id = R.id.tv_model_label;
			TextView tvModelLabel = rootView.findViewById(id);
			if (tvModelLabel == null) {
				break missingId;
			}

			id = R.id.tv_model_value;
			TextView tvModelValue = rootView.findViewById(id);
			if (tvModelValue == null) {
				break missingId;
			}

			id = R.id.tv_video_module_micro_control_version_label;
			TextView tvVideoModuleMicroControlVersionLabel = rootView.findViewById(id);
			if (tvVideoModuleMicroControlVersionLabel == null) {
				break missingId;
			}

			id = R.id.tv_video_module_micro_control_version_value;
			MarqueeTextView tvVideoModuleMicroControlVersionValue = rootView.findViewById(id);
			if (tvVideoModuleMicroControlVersionValue == null) {
				break missingId;
			}

			id = R.id.tv_video_module_version_label;
			TextView tvVideoModuleVersionLabel = rootView.findViewById(id);
			if (tvVideoModuleVersionLabel == null) {
				break missingId;
			}

			id = R.id.tv_video_module_version_value;
			MarqueeTextView tvVideoModuleVersionValue = rootView.findViewById(id);
			if (tvVideoModuleVersionValue == null) {
				break missingId;
			}

			id = R.id.tv_wifi_mac_label;
			TextView tvWifiMacLabel = rootView.findViewById(id);
			if (tvWifiMacLabel == null) {
				break missingId;
			}

			id = R.id.tv_wifi_mac_value;
			TextView tvWifiMacValue = rootView.findViewById(id);
			if (tvWifiMacValue == null) {
				break missingId;
			}

			id = R.id.tv_wifi_version_label;
			TextView tvWifiVersionLabel = rootView.findViewById(id);
			if (tvWifiVersionLabel == null) {
				break missingId;
			}

			id = R.id.tv_wifi_version_value;
			MarqueeTextView tvWifiVersionValue = rootView.findViewById(id);
			if (tvWifiVersionValue == null) {
				break missingId;
			}

			id = R.id.vVersion;
			View vVersion = rootView.findViewById(id);
			if (vVersion == null) {
				break missingId;
			}

			id = R.id.vVersion2;
			View vVersion2 = rootView.findViewById(id);
			if (vVersion2 == null) {
				break missingId;
			}

			id = R.id.vVersion3;
			View vVersion3 = rootView.findViewById(id);
			if (vVersion3 == null) {
				break missingId;
			}

			id = R.id.vVersion4;
			View vVersion4 = rootView.findViewById(id);
			if (vVersion4 == null) {
				break missingId;
			}

			id = R.id.vVersion5;
			View vVersion5 = rootView.findViewById(id);
			if (vVersion5 == null) {
				break missingId;
			}

			id = R.id.wifi_signal_text;
			TextView wifiSignalText = rootView.findViewById(id);
			if (wifiSignalText == null) {
				break missingId;
			}

			id = R.id.wifi_signal_value_iv;
			ImageView wifiSignalValueIv = rootView.findViewById(id);
			if (wifiSignalValueIv == null) {
				break missingId;
			}

			id = R.id.wifi_signal_value_text;
			TextView wifiSignalValueText = rootView.findViewById(id);
			if (wifiSignalValueText == null) {
				break missingId;
			}

			// Reached only when every lookup succeeded. The cast throws ClassCastException if
			// rootView is not a ConstraintLayout, even though all its children were found.
			return new ActivityWfvDoorLockInfomationBinding((ConstraintLayout) rootView,
					clWifiSignal, constraintLayout, constraintLayout1, constraintLayout2,
					linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
					binding_titleBar, tvBleMacLabel, tvBleMacValue, tvDoorLockVersionLabel,
					tvDoorLockVersionValue, tvFrontVersionLabel, tvFrontVersionValue,
					tvLockEsnLabel, tvLockEsnValue, tvModelLabel, tvModelValue,
					tvVideoModuleMicroControlVersionLabel, tvVideoModuleMicroControlVersionValue,
					tvVideoModuleVersionLabel, tvVideoModuleVersionValue, tvWifiMacLabel,
					tvWifiMacValue, tvWifiVersionLabel, tvWifiVersionValue, vVersion, vVersion2,
					vVersion3, vVersion4, vVersion5, wifiSignalText, wifiSignalValueIv,
					wifiSignalValueText);
		}
		// Reached only through a break. getResourceName turns the numeric id into its
		// package:type/entry name so the message is readable, and it throws
		// Resources.NotFoundException if the id is unknown to these resources.
		String missingId = rootView.getResources().getResourceName(id);
		// The caller gets either a complete binding or this exception, never a binding with
		// missing fields.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
