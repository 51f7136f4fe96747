/*
 * Wraps the dialog_ending_game_introduce layout, whose only view reachable by id is a close
 * ImageView kept in a final field set by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads reuse an already
 * inflated tree. Each overload that lacks a component argument forwards
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class DialogEndingGameIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount comes from the subclass, which passes 0.
   */
  protected DialogEndingGameIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  /**
   * Returns the new binding; with attachToRoot true the views are also added under root.
   */
  @NonNull
  public static DialogEndingGameIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndingGameIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEndingGameIntroduceBinding>inflateInternal(inflater, R.layout.dialog_ending_game_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndingGameIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndingGameIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEndingGameIntroduceBinding>inflateInternal(inflater, R.layout.dialog_ending_game_introduce, null, false, component);
  }

  /**
   * Use this when the view tree was inflated elsewhere from this same layout; the result is cast
   * to this type.
   */
  public static DialogEndingGameIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEndingGameIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogEndingGameIntroduceBinding)bind(component, view, R.layout.dialog_ending_game_introduce);
  }
}
