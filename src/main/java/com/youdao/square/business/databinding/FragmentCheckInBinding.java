/*
 * Exposes the views of the fragment_check_in layout as eleven public final fields and offers
 * static factories that produce the binding either by inflating that layout or by attaching to a
 * root already inflated from it. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which hands the real work to
 * ViewDataBinding's inflate or bind helpers. Those helpers return a concrete subclass, which fills
 * every field once through the protected constructor, so the fields never point at other views
 * afterwards.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.fragment_check_in; each field is the view with the matching id.
 */
public abstract class FragmentCheckInBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flSunday;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  /**
   * Meant for subclasses; _localFieldCount goes to ViewDataBinding to size its table of observed
   * fields, and the view arguments arrive in the same order as the fields they fill.
   */
  protected FragmentCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle,
      ConstraintLayout clContent,
      FrameLayout flSunday,
      ImageView ivBackground,
      ImageView ivGoods,
      ImageView ivStatus,
      RecyclerView rvCheckIn,
      TextView tvGoodsName,
      TextView tvLoading,
      TextView tvTitle,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.flSunday = flSunday;
    this.ivBackground = ivBackground;
    this.ivGoods = ivGoods;
    this.ivStatus = ivStatus;
    this.rvCheckIn = rvCheckIn;
    this.tvGoodsName = tvGoodsName;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInBinding>inflateInternal(inflater, R.layout.fragment_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view is attached nowhere and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInBinding>inflateInternal(inflater, R.layout.fragment_check_in, null, false, component);
  }

  public static FragmentCheckInBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_check_in hierarchy, since the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckInBinding)bind(component, view, R.layout.fragment_check_in);
  }
}
