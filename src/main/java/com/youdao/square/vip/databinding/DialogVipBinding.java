/*
 * Gives typed access to the dialog_vip layout: a close icon, a title and subtitle, two text
 * buttons, and three nested bindings for included benefit panels. Those nested bindings are
 * complete bindings of their own. The subclass links them to this one so that invalidation,
 * pending checks and rebinding reach all three. Instances come from the inflate overloads or from
 * bind on an existing view.
 */
package com.youdao.square.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.vip.R;

public abstract class DialogVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnForMembership;

  /**
   * Binding of the included view_chess_vip_benefits layout; its views are reached through this
   * object rather than as direct fields here.
   */
  @NonNull
  public final ViewChessVipBenefitsBinding chessVipBenefits;

  @NonNull
  public final ViewGoVipBenefitsBinding goVipBenefits;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewXiangqiVipBenefitsBinding xiangqiVipBenefits;

  /**
   * _localFieldCount is 3 in the subclass, one observed slot per included binding.
   */
  protected DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit,
      TextView btnForMembership,
      ViewChessVipBenefitsBinding chessVipBenefits,
      ViewGoVipBenefitsBinding goVipBenefits,
      ImageView ivClose,
      TextView tvSubTitle,
      TextView tvTitle,
      ViewXiangqiVipBenefitsBinding xiangqiVipBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnForMembership = btnForMembership;
    this.chessVipBenefits = chessVipBenefits;
    this.goVipBenefits = goVipBenefits;
    this.ivClose = ivClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.xiangqiVipBenefits = xiangqiVipBenefits;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipBinding>inflateInternal(inflater, R.layout.dialog_vip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipBinding>inflateInternal(inflater, R.layout.dialog_vip, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_vip; the layout id below selects the binding class.
   */
  public static DialogVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVipBinding)bind(component, view, R.layout.dialog_vip);
  }
}
