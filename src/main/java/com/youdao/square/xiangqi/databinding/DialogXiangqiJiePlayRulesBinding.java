/*
 * Exposes the six views of the jie play-rules dialog layout as final fields and offers static
 * factories that return the concrete binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_xiangqi_jie_play_rules, and the shorter
 * overloads fill in DataBindingUtil's default component. bind attaches to a view that was already
 * inflated from that layout. Subclasses pass the views in through the protected constructor, which
 * stores each one once.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class DialogXiangqiJiePlayRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImageTip;

  @NonNull
  public final TextView tvPlayRulesDesc;

  @NonNull
  public final TextView tvPlayRulesTitle;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the implementation
   * passes 0. The view arguments are stored in the same order as the parameters, so a caller that
   * swaps two TextViews silently swaps btnNext and btnPrev.
   */
  protected DialogXiangqiJiePlayRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext, TextView btnPrev, ImageView ivClose, ImageView ivImageTip, TextView tvPlayRulesDesc, TextView tvPlayRulesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.ivClose = ivClose;
    this.ivImageTip = ivImageTip;
    this.tvPlayRulesDesc = tvPlayRulesDesc;
    this.tvPlayRulesTitle = tvPlayRulesTitle;
  }

  @NonNull
  public static DialogXiangqiJiePlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiJiePlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<DialogXiangqiJiePlayRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_jie_play_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXiangqiJiePlayRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiJiePlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogXiangqiJiePlayRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_jie_play_rules, null, false, component);
  }

  public static DialogXiangqiJiePlayRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXiangqiJiePlayRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_xiangqi_jie_play_rules, so the binding
    // found for it is of this type.
    return (DialogXiangqiJiePlayRulesBinding)bind(component, view, R.layout.dialog_xiangqi_jie_play_rules);
  }
}
