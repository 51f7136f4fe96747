/*
 * Inflates or binds the view_video_tv layout into a holder of its LinearLayout root and five
 * views. The inflate overloads build the tree and hand its root to bind. bind looks up four
 * children by ID and uses the root itself as the fifth view. Construction completes only when
 * every ID lookup succeeds; otherwise a NullPointerException names the first missing ID.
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
 * A view binding class for {@link ViewVideoTvBinding}.
 */
@SuppressWarnings("unchecked")
@SuppressLint("UnknownNullness")
public final class ViewVideoTvBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView btnLebo;

	@NonNull
	public final FrameLayout layTvBlack;

	@NonNull
	public final TextView tvDeviceName;

	/**
	 * The same object as the root; getRoot() and tvLay return one LinearLayout.
	 */
	@NonNull
	public final LinearLayout tvLay;

	@NonNull
	public final TextView tvState;

	private ViewVideoTvBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLebo,
			@NonNull FrameLayout layTvBlack, @NonNull TextView tvDeviceName,
			@NonNull LinearLayout tvLay, @NonNull TextView tvState) {
		this.rootView = rootView;
		this.btnLebo = btnLebo;
		this.layTvBlack = layTvBlack;
		this.tvDeviceName = tvDeviceName;
		this.tvLay = tvLay;
		this.tvState = tvState;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewVideoTvBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@SuppressWarnings("unused")
	@NonNull
	public static ViewVideoTvBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false and then calling addView means parent must be non-null when attachToParent
		// is true.
		View root = inflater.inflate(R.layout.view_video_tv, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewVideoTvBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out with id still set to the missing ID, which is used after
		// the block.
		missingId: {
			id = R.id.btn_lebo;
			TextView btnLebo = ViewBindings.findChildViewById(rootView, id);
			if (btnLebo == null) {
				break missingId;
			}

			id = R.id.lay_tv_black;
			FrameLayout layTvBlack = ViewBindings.findChildViewById(rootView, id);
			if (layTvBlack == null) {
				break missingId;
			}

			id = R.id.tv_device_name;
			TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
			if (tvDeviceName == null) {
				break missingId;
			}

			// Taken from the root rather than looked up, so it can never be reported missing. The
			// root must be a LinearLayout, or this cast throws ClassCastException.
			LinearLayout tvLay = (LinearLayout) rootView;

			id = R.id.tv_state;
			TextView tvState = ViewBindings.findChildViewById(rootView, id);
			if (tvState == null) {
				break missingId;
			}

			return new ViewVideoTvBinding((LinearLayout) rootView, btnLebo, layTvBlack, tvDeviceName,
					tvLay, tvState);
		}
		// Converts the ID left in id into its resource name so the exception shows which view the
		// layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
