/*
 * Exposes the single TextView of the adapter_goods_category_item layout and the static ways to
 * obtain a binding for it. A binding comes from inflating a fresh copy, with or without a parent,
 * or from binding a view already inflated from that layout. Each path ends in a ViewDataBinding
 * library call keyed by R.layout.adapter_goods_category_item. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class AdapterGoodsCategoryItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; in the subclass this is the layout's root view itself.
   */
  @NonNull
  public final TextView tvGoodsCategoryItem;

  protected AdapterGoodsCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGoodsCategoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodsCategoryItem = tvGoodsCategoryItem;
  }

  @NonNull
  public static AdapterGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGoodsCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_goods_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<AdapterGoodsCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_goods_category_item, null, false, component);
  }

  public static AdapterGoodsCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterGoodsCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; view must come from this
    // layout.
    return (AdapterGoodsCategoryItemBinding)bind(component, view, R.layout.adapter_goods_category_item);
  }
}
