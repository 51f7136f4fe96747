/*
 * Wraps the empty-checkmate-detail-list layout, which exposes no child views, so the binding only
 * gives access to its root. The inflate overloads lead to inflateInternal with
 * R.layout.empty_checkmate_detail_list, the shorter ones using DataBindingUtil's default
 * component. bind wraps a view that already exists.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class EmptyCheckmateDetailListBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout has no child views mapped.
   */
  protected EmptyCheckmateDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyCheckmateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCheckmateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root when attachToRoot is true. Otherwise root only supplies layout params.
    return ViewDataBinding.<EmptyCheckmateDetailListBinding>inflateInternal(inflater, R.layout.empty_checkmate_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCheckmateDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCheckmateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches getRoot(), for example as an empty view of a list.
    return ViewDataBinding.<EmptyCheckmateDetailListBinding>inflateInternal(inflater, R.layout.empty_checkmate_detail_list, null, false, component);
  }

  public static EmptyCheckmateDetailListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCheckmateDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from empty_checkmate_detail_list.
    return (EmptyCheckmateDetailListBinding)bind(component, view, R.layout.empty_checkmate_detail_list);
  }
}
