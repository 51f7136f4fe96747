/*
 * Typed handle on the dialog_chess_clock_rules layout, exposing its confirm TextView. The inflate
 * overloads resolve the default DataBindingComponent and hand the layout id to
 * ViewDataBinding.inflateInternal, while bind attaches to a view that was inflated elsewhere. Both
 * return the subclass that looked the view up.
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

public abstract class DialogChessClockRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  protected DialogChessClockRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    // The reference is final, so it stays the view found at construction for the binding's
    // lifetime.
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogChessClockRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessClockRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChessClockRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_clock_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChessClockRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessClockRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChessClockRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_clock_rules, null, false, component);
  }

  public static DialogChessClockRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChessClockRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from dialog_chess_clock_rules; the component argument may be
    // null.
    return (DialogChessClockRulesBinding)bind(component, view, R.layout.dialog_chess_clock_rules);
  }
}
