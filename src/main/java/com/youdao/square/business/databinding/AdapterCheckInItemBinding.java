/*
 * Holds the views of the adapter_check_in_item layout as nine typed fields and offers static ways
 * to obtain them, either by inflating the layout or by binding a view inflated from it earlier.
 * Each non-deprecated factory passes DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload. That overload calls ViewDataBinding with R.layout.adapter_check_in_item, so
 * every path resolves to the same layout. The views arrive through the protected constructor from
 * the concrete subclass and are never reassigned.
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

import com.noober.background.view.BLView;
import com.youdao.square.business.R;

public abstract class AdapterCheckInItemBinding extends ViewDataBinding {
  /**
   * Every public field refers to a view that the subclass finds by id in the bound layout. Each is
   * final and set only in the constructor, so it stays the same view for as long as the binding
   * exists.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewShadow;

  protected AdapterCheckInItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle, ConstraintLayout clContent, FrameLayout flContainer, ImageView ivBackground,
      ImageView ivGoods, ImageView ivStatus, TextView tvGoodsName, TextView tvTitle,
      BLView viewShadow) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.flContainer = flContainer;
    this.ivBackground = ivBackground;
    this.ivGoods = ivGoods;
    this.ivStatus = ivStatus;
    this.tvGoodsName = tvGoodsName;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static AdapterCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters; passing null for root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding so adapters it supplies can be used during binding.
    return ViewDataBinding.<AdapterCheckInItemBinding>inflateInternal(inflater, R.layout.adapter_check_in_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<AdapterCheckInItemBinding>inflateInternal(inflater, R.layout.adapter_check_in_item, null, false, component);
  }

  public static AdapterCheckInItemBinding bind(@NonNull View view) {
    // Use this on a view that came from adapter_check_in_item; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckInItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, and the cast assumes view is this
    // layout's root.
    return (AdapterCheckInItemBinding)bind(component, view, R.layout.adapter_check_in_item);
  }
}
