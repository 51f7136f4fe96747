/*
 * Wraps the reward description item layout, whose only bound view is the TextView tvDescItem, and
 * supplies the inflate and bind factories for R.layout.adapter_reward_desc_item. Overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated forms. Those
 * pass the layout id to ViewDataBinding to build the binding.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

@SuppressWarnings("unused")
public abstract class AdapterRewardDescItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescItem;

  /**
   * tvDescItem is final and is set once here from the view the subclass locates; _localFieldCount
   * is 0 from that subclass.
   */
  protected AdapterRewardDescItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDescItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescItem = tvDescItem;
  }

  @NonNull
  public static AdapterRewardDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for callers with no custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRewardDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the caller adds the view.
    return ViewDataBinding.<AdapterRewardDescItemBinding>inflateInternal(inflater, R.layout.adapter_reward_desc_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRewardDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRewardDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the TextView comes back detached.
    return ViewDataBinding.<AdapterRewardDescItemBinding>inflateInternal(inflater, R.layout.adapter_reward_desc_item, null, false, component);
  }

  public static AdapterRewardDescItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRewardDescItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (AdapterRewardDescItemBinding)bind(component, view, R.layout.adapter_reward_desc_item);
  }
}
