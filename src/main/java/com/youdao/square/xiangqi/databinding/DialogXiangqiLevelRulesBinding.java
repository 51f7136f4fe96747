/*
 * Holds the close button, the rules image and the description text of the level-rules dialog
 * layout, and provides inflate and bind factories for it. The inflate overloads lead to
 * inflateInternal with R.layout.dialog_xiangqi_level_rules; the overloads without a component use
 * DataBindingUtil's default. The concrete subclass supplies the three views through the protected
 * constructor.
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

public abstract class DialogXiangqiLevelRulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final TextView tvRulesDesc;

  /**
   * The view arguments are stored in parameter order, ivClose first, then ivRules and tvRulesDesc.
   */
  protected DialogXiangqiLevelRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivRules, TextView tvRulesDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRules = ivRules;
    this.tvRulesDesc = tvRulesDesc;
  }

  @NonNull
  public static DialogXiangqiLevelRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiLevelRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot then has no parent to attach to, and the view is returned
    // unattached.
    return ViewDataBinding.<DialogXiangqiLevelRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_level_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXiangqiLevelRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiLevelRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to a container, since the view is not attached to a parent.
    return ViewDataBinding.<DialogXiangqiLevelRulesBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_level_rules, null, false, component);
  }

  public static DialogXiangqiLevelRulesBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXiangqiLevelRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_xiangqi_level_rules.
    return (DialogXiangqiLevelRulesBinding)bind(component, view, R.layout.dialog_xiangqi_level_rules);
  }
}
