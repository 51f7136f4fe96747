/*
 * Gives typed access to the view_chess_vip_benefits layout, whose only exposed view is its root
 * LinearLayout. The binding can stand alone through the inflate or bind overloads, or be built as
 * a child of the dialog binding, which holds it as an included panel.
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

public abstract class ViewChessVipBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chessVipBenefits;

  /**
   * Stores the root LinearLayout, which is also the binding's root view; the int is the
   * observed-field count.
   */
  protected ViewChessVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chessVipBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chessVipBenefits = chessVipBenefits;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ViewChessVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChessVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChessVipBenefitsBinding>inflateInternal(inflater, R.layout.view_chess_vip_benefits, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewChessVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChessVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChessVipBenefitsBinding>inflateInternal(inflater, R.layout.view_chess_vip_benefits, null, false, component);
  }

  /**
   * Expects a view inflated from view_chess_vip_benefits; the layout id below picks the binding
   * class.
   */
  public static ViewChessVipBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChessVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChessVipBenefitsBinding)bind(component, view, R.layout.view_chess_vip_benefits);
  }
}
