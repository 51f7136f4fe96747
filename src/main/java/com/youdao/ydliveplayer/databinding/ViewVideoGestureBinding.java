/*
 * Inflates or binds the view_video_gesture layout into a holder of its FrameLayout root and five
 * child views. The inflate overloads build the tree and pass the root to bind. bind looks up each
 * child by ID in a fixed order and constructs the holder only when all five are found. Otherwise
 * it throws with the resource name of the first missing ID.
 */
package com.youdao.ydliveplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

/**
 * A view binding class for {@link ViewVideoGestureBinding}.
 */
@SuppressWarnings("unchecked")
@SuppressLint("UnknownNullness")
public final class ViewVideoGestureBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout ivGestureTip;

	@NonNull
	public final LinearLayout layFirstGesture;

	@NonNull
	public final LinearLayout rlPlayProgressCenter;

	@NonNull
	public final TextView tvDurationCopy;

	@NonNull
	public final TextView tvProgressCopy;

	private ViewVideoGestureBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout ivGestureTip, @NonNull LinearLayout layFirstGesture,
			@NonNull LinearLayout rlPlayProgressCenter, @NonNull TextView tvDurationCopy,
			@NonNull TextView tvProgressCopy) {
		this.rootView = rootView;
		this.ivGestureTip = ivGestureTip;
		this.layFirstGesture = layFirstGesture;
		this.rlPlayProgressCenter = rlPlayProgressCenter;
		this.tvDurationCopy = tvDurationCopy;
		this.tvProgressCopy = tvProgressCopy;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewVideoGestureBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@SuppressWarnings("unused")
	@NonNull
	public static ViewVideoGestureBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToParent false so parent only supplies layout params; the manual
		// addView below requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.view_video_gesture, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewVideoGestureBinding bind(@NonNull View rootView) {
		int id;
		// The lookups run in field order. For example, if lay_first_gesture is absent, id holds
		// that ID when the break leaves the block, and later lookups are skipped.
		missingId: {
			id = R.id.iv_gesture_tip;
			FrameLayout ivGestureTip = ViewBindings.findChildViewById(rootView, id);
			if (ivGestureTip == null) {
				break missingId;
			}

			id = R.id.lay_first_gesture;
			LinearLayout layFirstGesture = ViewBindings.findChildViewById(rootView, id);
			if (layFirstGesture == null) {
				break missingId;
			}

			id = R.id.rl_play_progress_center;
			LinearLayout rlPlayProgressCenter = ViewBindings.findChildViewById(rootView, id);
			if (rlPlayProgressCenter == null) {
				break missingId;
			}

			id = R.id.tv_duration_copy;
			TextView tvDurationCopy = ViewBindings.findChildViewById(rootView, id);
			if (tvDurationCopy == null) {
				break missingId;
			}

			id = R.id.tv_progress_copy;
			TextView tvProgressCopy = ViewBindings.findChildViewById(rootView, id);
			if (tvProgressCopy == null) {
				break missingId;
			}

			// The root cast requires view_video_gesture's top-level element to be a FrameLayout.
			return new ViewVideoGestureBinding((FrameLayout) rootView, ivGestureTip,
					layFirstGesture, rlPlayProgressCenter, tvDurationCopy, tvProgressCopy);
		}
		// Turns the numeric ID left in id into its package:type/name resource string for the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
