/*
 * Provides typed handles to nine views of dialog_check_in_success (two StrokeTextView buttons, a
 * FrameLayout, three ImageViews and three TextViews) along with static inflate and bind entry
 * points. Every entry point resolves through ViewDataBinding with
 * R.layout.dialog_check_in_success, and the binding returned fills these final fields once in the
 * protected constructor, after which they stay fixed.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.ui.StrokeTextView;

/**
 * Abstract: reach it only through inflate or bind.
 */
public abstract class DialogCheckInSuccessBinding extends ViewDataBinding {
  /**
   * btnLeft and btnRight are both StrokeTextView, so the subclass's argument order is what keeps
   * left and right apart.
   */
  @NonNull
  public final StrokeTextView btnLeft;

  @NonNull
  public final StrokeTextView btnRight;

  @NonNull
  public final FrameLayout flGoods;

  /**
   * ivBg, ivDialogTitle and ivGoods are all ImageViews; a mix-up in argument order would compile
   * yet wire the wrong view.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDialogTitle;

  @NonNull
  public final ImageView ivGoods;

  /**
   * tvGoodsDesc, tvGoodsName and tvRankNum share the TextView type and likewise depend on the
   * argument order alone.
   */
  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Parameters come in field-name order; the super call hands the component, root and local field
   * count to ViewDataBinding before any field is assigned.
   */
  protected DialogCheckInSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView btnLeft, StrokeTextView btnRight, FrameLayout flGoods, ImageView ivBg,
      ImageView ivDialogTitle, ImageView ivGoods, TextView tvGoodsDesc, TextView tvGoodsName,
      TextView tvRankNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.flGoods = flGoods;
    this.ivBg = ivBg;
    this.ivDialogTitle = ivDialogTitle;
    this.ivGoods = ivGoods;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvRankNum = tvRankNum;
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_check_in_success and returns the binding built for that layout id.
    return ViewDataBinding.<DialogCheckInSuccessBinding>inflateInternal(inflater, R.layout.dialog_check_in_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<DialogCheckInSuccessBinding>inflateInternal(inflater, R.layout.dialog_check_in_success, null, false, component);
  }

  @NonNull
  public static DialogCheckInSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_check_in_success; the cast relies on that layout
    // id producing this type.
    return (DialogCheckInSuccessBinding)bind(component, view, R.layout.dialog_check_in_success);
  }
}
