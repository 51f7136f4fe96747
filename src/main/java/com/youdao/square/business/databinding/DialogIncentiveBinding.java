/*
 * Exposes eleven views of the dialog_incentive layout as public final fields: a title and
 * subtitle, a close icon, a radio group with four radio buttons, a check-in text button, an inner
 * ConstraintLayout and a FrameLayout container. Static methods either inflate the layout or bind a
 * view already inflated from it. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.dialog_incentive, and every bind overload reaches the library's bind with the same
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_incentive; each field is the view with the matching id.
 */
public abstract class DialogIncentiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheckIn;

  /**
   * clContent is an inner ConstraintLayout with its own id, separate from the layout's root view,
   * which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbCheckIn;

  @NonNull
  public final RadioButton rbDailyChallenge;

  @NonNull
  public final RadioButton rbDailyTask;

  @NonNull
  public final RadioButton rbTimeLimitedTask;

  /**
   * rgSelect and the four RadioButton fields are separate references; this class does not link
   * them or track a selection.
   */
  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Parameters are in field-name order, not layout order, so a caller that fills them from a slot
   * array must map each slot to the right position.
   */
  protected DialogIncentiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckIn,
      ConstraintLayout clContent,
      FrameLayout flDialogContainer,
      ImageView ivClose,
      RadioButton rbCheckIn,
      RadioButton rbDailyChallenge,
      RadioButton rbDailyTask,
      RadioButton rbTimeLimitedTask,
      RadioGroup rgSelect,
      TextView tvDialogTitle,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckIn = btnCheckIn;
    this.clContent = clContent;
    this.flDialogContainer = flDialogContainer;
    this.ivClose = ivClose;
    this.rbCheckIn = rbCheckIn;
    this.rbDailyChallenge = rbDailyChallenge;
    this.rbDailyTask = rbDailyTask;
    this.rbTimeLimitedTask = rbTimeLimitedTask;
    this.rgSelect = rgSelect;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static DialogIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogIncentiveBinding>inflateInternal(inflater, R.layout.dialog_incentive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree inflated without a parent, so layout parameters from a container are
    // not applied.
    return ViewDataBinding.<DialogIncentiveBinding>inflateInternal(inflater, R.layout.dialog_incentive, null, false, component);
  }

  public static DialogIncentiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIncentiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_incentive, because that layout id
    // decides which binding class is built.
    return (DialogIncentiveBinding)bind(component, view, R.layout.dialog_incentive);
  }
}
