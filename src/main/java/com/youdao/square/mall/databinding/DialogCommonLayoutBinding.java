/*
 * Gives typed access to dialog_common_layout. That layout holds no plain view fields, only four
 * nested bindings, one per included dialog layout: purchase goods and the go, chess and xiangqi
 * coin rules. inflate creates the layout with all four included parts, while bind attaches to an
 * existing view; ViewDataBinding resolves the concrete class by layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class DialogCommonLayoutBinding extends ViewDataBinding {
  /**
   * Each field is a full binding for its included layout, so its views are reached one level down,
   * for example viewChessCoinRules.ivCloseRules.
   */
  @NonNull
  public final DialogChessCoinRulesBinding viewChessCoinRules;

  @NonNull
  public final DialogGoCoinRulesBinding viewGoCoinRules;

  @NonNull
  public final DialogPurchaseGoodsBinding viewPurchaseGoods;

  @NonNull
  public final DialogXiangqiCoinRulesBinding viewXiangqiCoinRules;

  /**
   * The subclass passes 4 as _localFieldCount, one observed field per nested binding.
   */
  protected DialogCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogChessCoinRulesBinding viewChessCoinRules, DialogGoCoinRulesBinding viewGoCoinRules,
      DialogPurchaseGoodsBinding viewPurchaseGoods,
      DialogXiangqiCoinRulesBinding viewXiangqiCoinRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewChessCoinRules = viewChessCoinRules;
    this.viewGoCoinRules = viewGoCoinRules;
    this.viewPurchaseGoods = viewPurchaseGoods;
    this.viewXiangqiCoinRules = viewXiangqiCoinRules;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonLayoutBinding>inflateInternal(inflater, R.layout.dialog_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the root, and the nested layouts come with it.
    return ViewDataBinding.<DialogCommonLayoutBinding>inflateInternal(inflater, R.layout.dialog_common_layout, null, false, component);
  }

  public static DialogCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the outer layout by id; the nested bindings are created during this bind through its
    // includes.
    return (DialogCommonLayoutBinding)bind(component, view, R.layout.dialog_common_layout);
  }
}
