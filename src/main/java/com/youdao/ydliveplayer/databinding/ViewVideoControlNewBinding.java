/*
 * Abstract data-binding base for the view_video_control_new layout, exposing its 22 views as final
 * fields. The concrete subclass fills them through the protected constructor from slots mapped in
 * the inflated tree. The static inflate and bind overloads all resolve to ViewDataBinding's
 * inflateInternal or bind with this layout's ID and cast the result to this type. The overloads
 * without a component use DataBindingUtil's default component. No nested bindings or observed
 * fields are declared here.
 */
package com.youdao.ydliveplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydchatroom.view.PointSeekBar2;
import com.youdao.ydliveplayer.R;

/**
 * A view data binding class for {@link ViewVideoControlNewBinding}.
 */
@SuppressWarnings("unchecked")
@SuppressLint("UnknownNullness")
public abstract class ViewVideoControlNewBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icBack;

	@NonNull
	public final ImageView icDownLoad;

	@NonNull
	public final ImageView icMore;

	@NonNull
	public final ImageView icShare;

	@NonNull
	public final ImageView icTv;

	@NonNull
	public final ImageView ivBubbleTips;

	@NonNull
	public final ImageView ivCorp;

	@NonNull
	public final ImageView ivLinesGuide;

	@NonNull
	public final ImageView ivStartPause;

	/**
	 * Typed as TextView despite the image-style prefix, so callers must use it as a TextView.
	 */
	@NonNull
	public final TextView ivTime;

	@NonNull
	public final ImageView ivVideoLock;

	@NonNull
	public final LinearLayout layConBottom;

	/**
	 * Top bar container, typed as FrameLayout, while the bottom bar above is a LinearLayout; casts
	 * in the subclass must match these types.
	 */
	@NonNull
	public final FrameLayout layConTop;

	@NonNull
	public final FrameLayout layControl;

	@NonNull
	public final FrameLayout layLastPlay;

	/**
	 * A seek bar type from the chat-room module; the layout must declare this exact class, or the
	 * subclass's cast fails.
	 */
	@NonNull
	public final PointSeekBar2 psbSeekBar;

	@NonNull
	public final TextView tvChangeResolution;

	@NonNull
	public final TextView tvChangeSpeed;

	@NonNull
	public final TextView tvCourseKey;

	@NonNull
	public final TextView tvCourseTitle;

	@NonNull
	public final TextView tvLastPlayed;

	@NonNull
	public final TextView tvLiveTitle;

	/**
	 * Parameters run in alphabetical field-name order, not layout order, and the subclass must
	 * pass its slots in this same order. _localFieldCount is 0 there because no fields are
	 * observed.
	 */
	protected ViewVideoControlNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView icBack, ImageView icDownLoad, ImageView icMore, ImageView icShare,
			ImageView icTv, ImageView ivBubbleTips, ImageView ivCorp, ImageView ivLinesGuide,
			ImageView ivStartPause, TextView ivTime, ImageView ivVideoLock,
			LinearLayout layConBottom, FrameLayout layConTop, FrameLayout layControl,
			FrameLayout layLastPlay, PointSeekBar2 psbSeekBar, TextView tvChangeResolution,
			TextView tvChangeSpeed, TextView tvCourseKey, TextView tvCourseTitle,
			TextView tvLastPlayed, TextView tvLiveTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icBack = icBack;
		this.icDownLoad = icDownLoad;
		this.icMore = icMore;
		this.icShare = icShare;
		this.icTv = icTv;
		this.ivBubbleTips = ivBubbleTips;
		this.ivCorp = ivCorp;
		this.ivLinesGuide = ivLinesGuide;
		this.ivStartPause = ivStartPause;
		this.ivTime = ivTime;
		this.ivVideoLock = ivVideoLock;
		this.layConBottom = layConBottom;
		this.layConTop = layConTop;
		this.layControl = layControl;
		this.layLastPlay = layLastPlay;
		this.psbSeekBar = psbSeekBar;
		this.tvChangeResolution = tvChangeResolution;
		this.tvChangeSpeed = tvChangeSpeed;
		this.tvCourseKey = tvCourseKey;
		this.tvCourseTitle = tvCourseTitle;
		this.tvLastPlayed = tvLastPlayed;
		this.tvLiveTitle = tvLiveTitle;
	}

	@NonNull
	public static ViewVideoControlNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with the default binding component; the result is detached from any parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Inflates standalone with a null parent; the caller attaches getRoot() where needed.
		return ((ViewVideoControlNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control_new, null, false, bindingComponent));
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
		// The framework inflates into parent and attaches it only when attachToParent is true.
		return ((ViewVideoControlNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control_new, parent, attachToParent, bindingComponent));
	}

	@NonNull
	public static ViewVideoControlNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Non-deprecated entry point that supplies the default component to the deprecated
		// four-argument overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	public static ViewVideoControlNewBinding bind(@NonNull View view) {
		// Binds an existing view; it must be the root of a view_video_control_new tree for the
		// cast to succeed.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlNewBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// Resolves to ViewDataBinding's static bind with this layout ID and casts the returned
		// binding.
		return (ViewVideoControlNewBinding) bind(bindingComponent, view, R.layout.view_video_control_new);
	}
}
