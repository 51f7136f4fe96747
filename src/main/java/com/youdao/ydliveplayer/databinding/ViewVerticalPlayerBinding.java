/*
 * Inflates or binds the view_vertical_player layout into a holder of its root and two child views.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up the image
 * view and the IjkVideoView by ID, in that order, and wraps them with the root cast to
 * FrameLayout. If a child is absent, bind stops at the first missing ID and throws.
 */
package com.youdao.ydliveplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.IjkVideoView;

/**
 * A view binding class for {@link ViewVerticalPlayerBinding}.
 */
@SuppressWarnings("unchecked")
@SuppressLint("UnknownNullness")
public final class ViewVerticalPlayerBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView ivLastPicture;

	@NonNull
	public final IjkVideoView playerView;

	private ViewVerticalPlayerBinding(@NonNull FrameLayout rootView,
			@NonNull ImageView ivLastPicture, @NonNull IjkVideoView playerView) {
		this.rootView = rootView;
		this.ivLastPicture = ivLastPicture;
		this.playerView = playerView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewVerticalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@SuppressWarnings("unused")
	@NonNull
	public static ViewVerticalPlayerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false still lets parent supply layout params; the root is
		// then added by hand, so parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.view_vertical_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewVerticalPlayerBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block with id still holding the ID that
		// was not found, which the code after the block turns into a resource name for the error.
		missingId: {
			id = R.id.iv_last_picture;
			ImageView ivLastPicture = ViewBindings.findChildViewById(rootView, id);
			if (ivLastPicture == null) {
				break missingId;
			}

			id = R.id.player_view;
			IjkVideoView playerView = ViewBindings.findChildViewById(rootView, id);
			if (playerView == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a FrameLayout; any other root type throws
			// ClassCastException here.
			return new ViewVerticalPlayerBinding((FrameLayout) rootView, ivLastPicture, playerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
