/*
 * Typed handle on dialog_time_picker, exposing four WheelView pickers and the cancel and confirm
 * TextViews. The static inflate overloads pass R.layout.dialog_time_picker and a component, the
 * default one unless given, to ViewDataBinding.inflateInternal. bind attaches to an already
 * inflated view. Either way the result is the subclass, which hands the found views to this
 * class's constructor.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.youdao.square.ui.WheelView addMinute;

  @NonNull
  public final com.youdao.square.ui.WheelView addSecond;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final com.youdao.square.ui.WheelView roundHour;

  @NonNull
  public final com.youdao.square.ui.WheelView roundMinute;

  /**
   * The six views arrive in alphabetical field order: addMinute, addSecond, btnCancel, btnConfirm,
   * roundHour, roundMinute. The subclass's bindings array decides which view goes to each
   * parameter.
   */
  protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youdao.square.ui.WheelView addMinute, com.youdao.square.ui.WheelView addSecond, TextView btnCancel, TextView btnConfirm, com.youdao.square.ui.WheelView roundHour, com.youdao.square.ui.WheelView roundMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMinute = addMinute;
    this.addSecond = addSecond;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.roundHour = roundHour;
    this.roundMinute = roundMinute;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the picker is added to root at once; with false,
    // it only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_* attributes are
    // dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from dialog_time_picker; the component argument may be null.
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
