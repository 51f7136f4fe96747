/*
 * Gives typed access to the view_xiangqi_vip_benefits layout, exposing only its root LinearLayout.
 * The binding is created alone through inflate or bind, or as a child panel inside the dialog
 * binding.
 */
package com.youdao.square.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.vip.R;

public abstract class ViewXiangqiVipBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout xiangqiVipBenefits;

  /**
   * The single view passed in is also the binding's root view; the int is the observed-field
   * count.
   */
  protected ViewXiangqiVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout xiangqiVipBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xiangqiVipBenefits = xiangqiVipBenefits;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ViewXiangqiVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiangqiVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewXiangqiVipBenefitsBinding>inflateInternal(inflater, R.layout.view_xiangqi_vip_benefits, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewXiangqiVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiangqiVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewXiangqiVipBenefitsBinding>inflateInternal(inflater, R.layout.view_xiangqi_vip_benefits, null, false, component);
  }

  /**
   * Expects a view inflated from view_xiangqi_vip_benefits; the layout id below decides the
   * binding class.
   */
  public static ViewXiangqiVipBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewXiangqiVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewXiangqiVipBenefitsBinding)bind(component, view, R.layout.view_xiangqi_vip_benefits);
  }
}
