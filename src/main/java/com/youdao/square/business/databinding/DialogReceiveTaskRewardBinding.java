/*
 * Abstract binding for the dialog_receive_task_reward layout, holding nine of its views as final
 * fields: two StrokeTextView buttons, a goods container, four image views and two text views.
 * Instances come from the static inflate and bind factories, which pass this layout id to
 * ViewDataBinding and return the concrete subclass. That subclass hands the resolved views to the
 * protected constructor in parameter order. Component-less overloads fill in DataBindingUtil's
 * default component.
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
 * 收到奖励弹窗
 */
public abstract class DialogReceiveTaskRewardBinding extends ViewDataBinding {
  /**
   * Left button of the pair. Its slot in the concrete class is btn_left's, which is 8.
   */
  @NonNull
  public final StrokeTextView btnLeft;

  @NonNull
  public final StrokeTextView btnRight;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDialogTitle;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivGoodsHighlight;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Assigns every view as given. Because the subclass passes them positionally, and four ImageView
   * parameters sit next to each other, a reordering here that is not mirrored there would compile
   * but bind the wrong images.
   */
  protected DialogReceiveTaskRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StrokeTextView btnLeft, StrokeTextView btnRight,
      FrameLayout flGoods, ImageView ivBg, ImageView ivDialogTitle, ImageView ivGoods,
      ImageView ivGoodsHighlight, TextView tvGoodsCount, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.flGoods = flGoods;
    this.ivBg = ivBg;
    this.ivDialogTitle = ivDialogTitle;
    this.ivGoods = ivGoods;
    this.ivGoodsHighlight = ivGoodsHighlight;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
  }

  @NonNull
  public static DialogReceiveTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_receive_task_reward under root, attaching only when attachToRoot is
    // true, and returns the binding for the inflated tree.
    return ViewDataBinding.<DialogReceiveTaskRewardBinding>inflateInternal(inflater, R.layout.dialog_receive_task_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiveTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not applied until
    // the view is added to a container.
    return ViewDataBinding.<DialogReceiveTaskRewardBinding>inflateInternal(inflater, R.layout.dialog_receive_task_reward, null, false, component);
  }

  @NonNull
  public static DialogReceiveTaskRewardBinding bind(@NonNull View view) {
    // Routes through the default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveTaskRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout id, and casts it
    // to this type.
    return (DialogReceiveTaskRewardBinding)bind(component, view, R.layout.dialog_receive_task_reward);
  }
}
