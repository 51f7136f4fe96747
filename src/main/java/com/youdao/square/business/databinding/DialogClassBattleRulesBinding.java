/*
 * Holds typed references to the close button, rules text and title of a rules dialog layout and
 * offers the static ways to create or look up its binding. The short inflate and bind overloads
 * supply DataBindingUtil's default component and call the deprecated overloads, which pass this
 * layout id to ViewDataBinding. The protected constructor just stores the three views a subclass
 * hands it.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_class_battle_rules; each field is the view with the matching id.
 */
public abstract class DialogClassBattleRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvBattleRules;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order and are kept as given, so each must be non-null.
   */
  protected DialogClassBattleRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView tvBattleRules,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvBattleRules = tvBattleRules;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogClassBattleRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassBattleRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root, attaches it only if attachToRoot is true, and returns
    // the matching binding.
    return ViewDataBinding.<DialogClassBattleRulesBinding>inflateInternal(inflater, R.layout.dialog_class_battle_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassBattleRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassBattleRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<DialogClassBattleRulesBinding>inflateInternal(inflater, R.layout.dialog_class_battle_rules, null, false, component);
  }

  public static DialogClassBattleRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClassBattleRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already stored on the view, or builds one for this layout; the cast
    // expects view to be this layout's root.
    return (DialogClassBattleRulesBinding)bind(component, view, R.layout.dialog_class_battle_rules);
  }
}
