/*
 * Abstract binding for the coin-rules dialog layout, holding its root frame and two image views as
 * final fields set once by the constructor. Every inflate overload ends in inflateInternal with
 * the dialog_xiangqi_coin_rules layout id, using the default binding component when none is given.
 * bind attaches to a view already inflated from that layout. A concrete subclass supplies the
 * actual views.
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class DialogXiangqiCoinRulesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flXiangqiCoinRules;

  @NonNull
  public final ImageView ivCloseRules;

  @NonNull
  public final ImageView ivXiangqiCoinRules;

  protected DialogXiangqiCoinRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flXiangqiCoinRules,
      ImageView ivCloseRules,
      ImageView ivXiangqiCoinRules) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flXiangqiCoinRules = flXiangqiCoinRules;
    this.ivCloseRules = ivCloseRules;
    this.ivXiangqiCoinRules = ivXiangqiCoinRules;
  }

  @NonNull
  public static DialogXiangqiCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<DialogXiangqiCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_coin_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXiangqiCoinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached from any parent.
    return ViewDataBinding.<DialogXiangqiCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_coin_rules, null, false, component);
  }

  public static DialogXiangqiCoinRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXiangqiCoinRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_xiangqi_coin_rules layout, because the
    // binding class is chosen by that layout id.
    return (DialogXiangqiCoinRulesBinding)bind(component, view, R.layout.dialog_xiangqi_coin_rules);
  }
}
