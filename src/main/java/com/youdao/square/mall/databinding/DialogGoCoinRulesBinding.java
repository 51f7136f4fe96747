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

public abstract class DialogGoCoinRulesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGoCoinRules;

  @NonNull
  public final ImageView ivCloseRules;

  @NonNull
  public final ImageView ivGoCoinRules;

  protected DialogGoCoinRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGoCoinRules,
      ImageView ivCloseRules,
      ImageView ivGoCoinRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGoCoinRules = flGoCoinRules;
    this.ivCloseRules = ivCloseRules;
    this.ivGoCoinRules = ivGoCoinRules;
  }

  @NonNull
  public static DialogGoCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_go_coin_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoCoinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_go_coin_rules, null, false, component);
  }

  public static DialogGoCoinRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoCoinRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoCoinRulesBinding)bind(component, view, R.layout.dialog_go_coin_rules);
  }
}
