/*
 * Gives typed access to the view_go_vip_benefits layout: its root LinearLayout and one image of
 * special practice. It is used alone through inflate or bind, or held as an included panel inside
 * the dialog binding.
 */
package com.youdao.square.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.vip.R;

public abstract class ViewGoVipBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goVipBenefits;

  @NonNull
  public final ImageView ivSpecialPractice;

  /**
   * Receives the root container and the image, both located by the subclass; the int is the
   * observed-field count.
   */
  protected ViewGoVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goVipBenefits,
      ImageView ivSpecialPractice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goVipBenefits = goVipBenefits;
    this.ivSpecialPractice = ivSpecialPractice;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ViewGoVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGoVipBenefitsBinding>inflateInternal(inflater, R.layout.view_go_vip_benefits, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewGoVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGoVipBenefitsBinding>inflateInternal(inflater, R.layout.view_go_vip_benefits, null, false, component);
  }

  /**
   * Expects a view inflated from view_go_vip_benefits; the layout id below selects the binding
   * class.
   */
  public static ViewGoVipBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGoVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGoVipBenefitsBinding)bind(component, view, R.layout.view_go_vip_benefits);
  }
}
