/*
 * Gives typed access to the dialog_chess_coin_rules layout: its FrameLayout root, a rules image
 * and a close image. inflate builds the layout and binding together, while bind attaches to a view
 * inflated earlier; both resolve the concrete class through ViewDataBinding from the layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class DialogChessCoinRulesBinding extends ViewDataBinding {
  /**
   * Unlike the item bindings, the root itself is exposed as a field, so callers can reach the
   * container directly.
   */
  @NonNull
  public final FrameLayout flChessCoinRules;

  @NonNull
  public final ImageView ivChessCoinRules;

  @NonNull
  public final ImageView ivCloseRules;

  /**
   * The views arrive in the order root, rules image, close image, already cast by the caller.
   */
  protected DialogChessCoinRulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flChessCoinRules, ImageView ivChessCoinRules,
      ImageView ivCloseRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChessCoinRules = flChessCoinRules;
    this.ivChessCoinRules = ivChessCoinRules;
    this.ivCloseRules = ivCloseRules;
  }

  @NonNull
  public static DialogChessCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChessCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_coin_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChessCoinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the detached root to a container
    // or window.
    return ViewDataBinding.<DialogChessCoinRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_coin_rules, null, false, component);
  }

  public static DialogChessCoinRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChessCoinRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChessCoinRulesBinding)bind(component, view, R.layout.dialog_chess_coin_rules);
  }
}
