/*
 * Gives typed access to the ImageView and TextView of the adapter_goods_price layout. Static
 * factories inflate that layout or bind a view already inflated from it. All overloads funnel into
 * the ViewDataBinding library using R.layout.adapter_goods_price, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class AdapterGoodsPriceBinding extends ViewDataBinding {
  /**
   * Both fields are final and non-null, assigned once from the subclass's lookup, which takes
   * ivSelect from slot 2 and tvDate from slot 1.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDate;

  /**
   * Parameter order is ivSelect then tvDate, which is not slot order, so the subclass casts slots
   * 2 and 1 in that sequence.
   */
  protected AdapterGoodsPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvDate = tvDate;
  }

  @NonNull
  public static AdapterGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGoodsPriceBinding>inflateInternal(inflater, R.layout.adapter_goods_price, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: passes null and false, so the view comes back detached.
    return ViewDataBinding.<AdapterGoodsPriceBinding>inflateInternal(inflater, R.layout.adapter_goods_price, null, false, component);
  }

  public static AdapterGoodsPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterGoodsPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required since the base bind returns ViewDataBinding; view must have been
    // inflated from adapter_goods_price.
    return (AdapterGoodsPriceBinding)bind(component, view, R.layout.adapter_goods_price);
  }
}
