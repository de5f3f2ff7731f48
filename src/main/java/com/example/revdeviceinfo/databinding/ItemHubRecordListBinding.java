/*
 * Holds typed references to the five views of the item_hub_record_list layout, found by id under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each id in turn. It
 * throws NullPointerException naming the first missing id, and otherwise builds the binding
 * through the private constructor, so no field of a returned instance is null.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revdeviceinfo.R;

public final class ItemHubRecordListBinding implements ViewBinding {
	@NonNull private final ConstraintLayout rootView;

	@NonNull public final ConstraintLayout itemOperationView;

	@NonNull public final ImageView ivLogState;

	@NonNull public final TextView tvMessage;

	@NonNull public final TextView tvTime;

	/**
	 * Plain View, so bind only checks that some view carries the v_line id.
	 */
	@NonNull public final View vLine;

	private ItemHubRecordListBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout itemOperationView, @NonNull ImageView ivLogState,
			@NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull View vLine) {
		this.rootView = rootView;
		this.itemOperationView = itemOperationView;
		this.ivLogState = ivLogState;
		this.tvMessage = tvMessage;
		this.tvTime = tvTime;
		this.vLine = vLine;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHubRecordListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHubRecordListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_hub_record_list, parent, false);
		// attachToParent true requires a non-null parent. The inflater itself never attaches, so
		// the returned root is the item's top view, not the parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHubRecordListBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.item_operation_view;
			ConstraintLayout itemOperationView = rootView.findViewById(id);
			if (itemOperationView == null) {
				break missingId;
			}

			id = R.id.ivLogState;
			ImageView ivLogState = rootView.findViewById(id);
			if (ivLogState == null) {
				break missingId;
			}

			id = R.id.tvMessage;
			TextView tvMessage = rootView.findViewById(id);
			if (tvMessage == null) {
				break missingId;
			}

			id = R.id.tvTime;
			TextView tvTime = rootView.findViewById(id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.v_line;
			View vLine = rootView.findViewById(id);
			if (vLine == null) {
				break missingId;
			}

			// The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
			// all five child ids were found.
			return new ItemHubRecordListBinding((ConstraintLayout) rootView,
					itemOperationView, ivLogState, tvMessage, tvTime, vLine);
		}
		// id holds the last id assigned before the break, which is the missing one. For example,
		// with tvTime absent, the message ends in a name of the form package:id/tvTime.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
