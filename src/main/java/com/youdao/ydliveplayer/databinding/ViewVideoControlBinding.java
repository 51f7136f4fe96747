/*
 * Abstract data-binding base for the view_video_control layout, exposing its views as final
 * fields, including a nested binding for an included layout. The concrete subclass fills these
 * fields through the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's ID and casts the result to this
 * type. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.widget.MediaController;

/**
 * A view data binding class for {@link ViewVideoControlBinding}.
 */
@SuppressWarnings("unchecked")
@SuppressLint("UnknownNullness")
public abstract class ViewVideoControlBinding extends ViewDataBinding {

	/**
	 * A child binding rather than a View: the included media_inner_controller layout keeps its own
	 * fields, and changes in it are tracked by the subclass as an observed local field.
	 */
	@NonNull
	public final MediaInnerControllerBinding innerMc;

	@NonNull
	public final ImageView ivLastPlayedClose;

	@NonNull
	public final ImageView ivTips;

	@NonNull
	public final LinearLayout lastPlayedGroup;

	@NonNull
	public final LinearLayout lastPlayedGroupFull;

	@NonNull
	public final TextView tvLastPlayed;

	@NonNull
	public final TextView tvLock;

	/**
	 * The container that hosts the included inner controller layout, typed as the player view
	 * library's MediaController.
	 */
	@NonNull
	public final MediaController viewController;

	/**
	 * _localFieldCount tells the base class how many observed fields to track; the subclass passes
	 * 1, reserving slot 0 for innerMc.
	 */
	protected ViewVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MediaInnerControllerBinding innerMc, ImageView ivLastPlayedClose, ImageView ivTips,
			LinearLayout lastPlayedGroup, LinearLayout lastPlayedGroupFull,
			TextView tvLastPlayed, TextView tvLock, MediaController viewController) {
		super(_bindingComponent, _root, _localFieldCount);
		this.innerMc = innerMc;
		this.ivLastPlayedClose = ivLastPlayedClose;
		this.ivTips = ivTips;
		this.lastPlayedGroup = lastPlayedGroup;
		this.lastPlayedGroupFull = lastPlayedGroupFull;
		this.tvLastPlayed = tvLastPlayed;
		this.tvLock = tvLock;
		this.viewController = viewController;
	}

	@NonNull
	public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the two-argument deprecated overload, but with the process-wide default binding
		// component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null parent and attachToParent false the tree is inflated standalone; the caller
		// must attach getRoot() itself.
		return ((ViewVideoControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control, null, false, bindingComponent));
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
		// attachToParent is handed to the framework as is, so a true value with a null parent
		// cannot attach anything.
		return ((ViewVideoControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_control, parent, attachToParent, bindingComponent));
	}

	@NonNull
	public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	public static ViewVideoControlBinding bind(@NonNull View view) {
		// Binds an already inflated view; the view must come from view_video_control for the cast
		// below to hold.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unused")
	@NonNull
	@Deprecated
	public static ViewVideoControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Resolves to ViewDataBinding's static bind with this layout ID, then casts the returned
		// binding to this type.
		return (ViewVideoControlBinding) bind(bindingComponent, view, R.layout.view_video_control);
	}
}
