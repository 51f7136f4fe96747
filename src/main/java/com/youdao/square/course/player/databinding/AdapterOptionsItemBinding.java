/*
 * Holds the view of the adapter_options_item layout, a single BLTextView exposed as tvOptionsItem,
 * and offers static factories that create the binding. Each inflate or bind overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload hands the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.course.player.R;

public abstract class AdapterOptionsItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvOptionsItem;

  /**
   * Subclasses supply the text view they found in the inflated tree; the field is final, so it
   * stays fixed for the binding's life.
   */
  protected AdapterOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvOptionsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOptionsItem = tvOptionsItem;
  }

  @NonNull
  public static AdapterOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterOptionsItemBinding>inflateInternal(inflater, R.layout.adapter_options_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML root's layout parameters are not resolved against a container
    // and the returned view stays detached.
    return ViewDataBinding.<AdapterOptionsItemBinding>inflateInternal(inflater, R.layout.adapter_options_item, null, false, component);
  }

  public static AdapterOptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOptionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of adapter_options_item; the cast assumes the library returns this
    // layout's binding type.
    return (AdapterOptionsItemBinding)bind(component, view, R.layout.adapter_options_item);
  }
}
