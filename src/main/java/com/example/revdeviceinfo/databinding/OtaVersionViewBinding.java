/*
 * Binds the ota_version_view layout: a key text view, a MarqueeTextView value and two plain views,
 * all under a ConstraintLayout root. inflate inflates without attaching, optionally adds the root
 * to parent, and passes it to bind. bind looks up each id in order and either builds the binding
 * with every view present or throws NullPointerException naming the first absent id.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.view.MarqueeTextView;
import com.example.revdeviceinfo.R;

public final class OtaVersionViewBinding implements ViewBinding {
	@NonNull private final ConstraintLayout rootView;

	@NonNull public final TextView tvKey;

	/**
	 * The assignment in bind casts to MarqueeTextView, so a different view class at tv_value
	 * throws ClassCastException instead of failing the null check.
	 */
	@NonNull public final MarqueeTextView tvValue;

	@NonNull public final View vLine;

	@NonNull public final View viewRedPoint;

	private OtaVersionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey,
			@NonNull MarqueeTextView tvValue, @NonNull View vLine, @NonNull View viewRedPoint) {
		this.rootView = rootView;
		this.tvKey = tvKey;
		this.tvValue = tvValue;
		this.vLine = vLine;
		this.viewRedPoint = viewRedPoint;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OtaVersionViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OtaVersionViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed only so the layout params match it. attachToParent true with a null
		// parent throws NullPointerException at addView.
		View root = inflater.inflate(R.layout.ota_version_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OtaVersionViewBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.tv_key;
			TextView tvKey = rootView.findViewById(id);
			if (tvKey == null) {
				break missingId;
			}

			id = R.id.tv_value;
			MarqueeTextView tvValue = rootView.findViewById(id);
			if (tvValue == null) {
				break missingId;
			}

			id = R.id.v_line;
			View vLine = rootView.findViewById(id);
			if (vLine == null) {
				break missingId;
			}

			id = R.id.view_red_point;
			View viewRedPoint = rootView.findViewById(id);
			if (viewRedPoint == null) {
				break missingId;
			}

			return new OtaVersionViewBinding((ConstraintLayout) rootView, tvKey, tvValue, vLine,
					viewRedPoint);
		}
		// For example, if view_red_point is missing but the three earlier views exist, id is
		// R.id.view_red_point here, and its resource name is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
