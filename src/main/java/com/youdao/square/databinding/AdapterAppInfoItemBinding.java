/*
 * Data binding for the adapter_app_info_item layout, exposing its copy button and info text view.
 * Each overload without a component passes DataBindingUtil's default component to the matching
 * deprecated overload. Those overloads inflate the layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that already exists.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAppInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopy;

  @NonNull
  public final android.widget.TextView tvInfo;

  /**
   * The view arguments are stored as final fields; nothing else is held.
   */
  protected AdapterAppInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnCopy
        , @NonNull android.widget.TextView tvInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    this.btnCopy = btnCopy;
    this.tvInfo = tvInfo;
    }
  @NonNull
  public static AdapterAppInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterAppInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the item's root, so a
    // list adapter should use the root-taking overload.
    return ViewDataBinding.<AdapterAppInfoItemBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_app_info_item, null, false, component);
  }


  @NonNull
  public static AdapterAppInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterAppInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<AdapterAppInfoItemBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_app_info_item, root, attachToRoot, component);
  }


  /**
   * Wraps an already-inflated adapter_app_info_item view.
   */
  public static AdapterAppInfoItemBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAppInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view must come from
    // adapter_app_info_item.
    return (AdapterAppInfoItemBinding)bind(component, view, com.youdao.square.R.layout.adapter_app_info_item);
  }

}
