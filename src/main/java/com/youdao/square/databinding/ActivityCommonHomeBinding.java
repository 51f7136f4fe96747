/*
 * Abstract data binding for R.layout.activity_common_home that exposes three image views. Static
 * factories either inflate the layout or bind a view tree that already exists. Each overload
 * without a component forwards to one that uses DataBindingUtil's default component, and those end
 * in ViewDataBinding.inflateInternal or the base class bind. In every path the result is cast to
 * this type.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.R;

public abstract class ActivityCommonHomeBinding extends ViewDataBinding {
  /**
   * Image view with id iv_chess. It is final and set only by the constructor, like its two
   * siblings.
   */
  @NonNull
  public final ImageView ivChess;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivXiangqi;

  /**
   * Receives views that ActivityCommonHomeBindingImpl has already looked up and stores them
   * unchanged in the final fields.
   */
  protected ActivityCommonHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChess, ImageView ivGo, ImageView ivXiangqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChess = ivChess;
    this.ivGo = ivGo;
    this.ivXiangqi = ivXiangqi;
  }

  @NonNull
  public static ActivityCommonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root now or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivityCommonHomeBinding>inflateInternal(inflater, R.layout.activity_common_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityCommonHomeBinding>inflateInternal(inflater, R.layout.activity_common_home, null, false, component);
  }

  public static ActivityCommonHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of an inflated activity_common_home layout, because the base
    // class result is cast to this type.
    return (ActivityCommonHomeBinding)bind(component, view, R.layout.activity_common_home);
  }
}
