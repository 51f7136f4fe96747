/*
 * Abstract binding for the dialog_receive_class_reward layout, holding fourteen of its views as
 * final fields. Callers get instances from the static inflate and bind factories. These go through
 * ViewDataBinding with this layout id and return the concrete subclass, whose constructor passes
 * the resolved views to the protected constructor here. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.StrokeTextView;

public abstract class DialogReceiveClassRewardBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView btnRight;

  /**
   * A ConstraintLayout Layer helper, which applies transforms such as rotation, scale and
   * translation to the views the layout lists for it.
   */
  @NonNull
  public final Layer firstGoodsLayer;

  @NonNull
  public final FrameLayout flFirstGoods;

  @NonNull
  public final FrameLayout flSecondGoods;

  @NonNull
  public final LottieImageView ivBg;

  @NonNull
  public final ImageView ivDialogTitle;

  @NonNull
  public final ImageView ivFirstGoods;

  @NonNull
  public final ImageView ivGoodsHighlight;

  @NonNull
  public final ImageView ivSecondGoods;

  /**
   * Second Layer helper, with its own set of referenced views.
   */
  @NonNull
  public final Layer secondGoodsLayer;

  @NonNull
  public final TextView tvFirstGoodsDesc;

  @NonNull
  public final TextView tvFirstGoodsName;

  @NonNull
  public final TextView tvSecondGoodsDesc;

  @NonNull
  public final TextView tvSecondGoodsName;

  /**
   * Stores each view exactly as passed. The subclass supplies them positionally, so any change to
   * the parameter order here must be matched in its super call, or views of the same type would be
   * silently swapped.
   */
  protected DialogReceiveClassRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StrokeTextView btnRight, Layer firstGoodsLayer,
      FrameLayout flFirstGoods, FrameLayout flSecondGoods, LottieImageView ivBg,
      ImageView ivDialogTitle, ImageView ivFirstGoods, ImageView ivGoodsHighlight,
      ImageView ivSecondGoods, Layer secondGoodsLayer, TextView tvFirstGoodsDesc,
      TextView tvFirstGoodsName, TextView tvSecondGoodsDesc, TextView tvSecondGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.firstGoodsLayer = firstGoodsLayer;
    this.flFirstGoods = flFirstGoods;
    this.flSecondGoods = flSecondGoods;
    this.ivBg = ivBg;
    this.ivDialogTitle = ivDialogTitle;
    this.ivFirstGoods = ivFirstGoods;
    this.ivGoodsHighlight = ivGoodsHighlight;
    this.ivSecondGoods = ivSecondGoods;
    this.secondGoodsLayer = secondGoodsLayer;
    this.tvFirstGoodsDesc = tvFirstGoodsDesc;
    this.tvFirstGoodsName = tvFirstGoodsName;
    this.tvSecondGoodsDesc = tvSecondGoodsDesc;
    this.tvSecondGoodsName = tvSecondGoodsName;
  }

  @NonNull
  public static DialogReceiveClassRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so that callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveClassRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_receive_class_reward under root. It attaches the
    // result only when attachToRoot is true, and returns the binding created for the new view
    // tree.
    return ViewDataBinding.<DialogReceiveClassRewardBinding>inflateInternal(inflater, R.layout.dialog_receive_class_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiveClassRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveClassRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The root's layout_ attributes are therefore not
    // applied until the dialog places the view in a container.
    return ViewDataBinding.<DialogReceiveClassRewardBinding>inflateInternal(inflater, R.layout.dialog_receive_class_reward, null, false, component);
  }

  @NonNull
  public static DialogReceiveClassRewardBinding bind(@NonNull View view) {
    // Same default-component routing as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveClassRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from this layout. The cast holds
    // because the layout id given selects this binding type.
    return (DialogReceiveClassRewardBinding)bind(component, view, R.layout.dialog_receive_class_reward);
  }
}
