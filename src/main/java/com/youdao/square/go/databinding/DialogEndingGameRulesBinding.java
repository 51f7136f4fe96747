/*
 * Holds seven views of the dialog_ending_game_rules layout in final fields: two ImageViews, three
 * TextViews and two plain Views. The constructor takes them in the same order the subclass pulls
 * them out of its slot array, so the parameter order and the slot numbers must change together.
 * The inflate overloads build the tree from that layout via ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing tree. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class DialogEndingGameRulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final TextView tv13Board;

  @NonNull
  public final TextView tv19Board;

  @NonNull
  public final TextView tv9Board;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDividerLeft;

  @NonNull
  public final View viewDividerRight;

  /**
   * The argument order is ivClose, ivRules, the three board texts, then the two dividers, matching
   * slots 1 to 7 in the subclass.
   */
  protected DialogEndingGameRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivRules, TextView tv13Board, TextView tv19Board, TextView tv9Board, View viewDividerLeft, View viewDividerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRules = ivRules;
    this.tv13Board = tv13Board;
    this.tv19Board = tv19Board;
    this.tv9Board = tv9Board;
    this.viewDividerLeft = viewDividerLeft;
    this.viewDividerRight = viewDividerRight;
  }

  @NonNull
  public static DialogEndingGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndingGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEndingGameRulesBinding>inflateInternal(inflater, R.layout.dialog_ending_game_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndingGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndingGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEndingGameRulesBinding>inflateInternal(inflater, R.layout.dialog_ending_game_rules, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_ending_game_rules; the base bind is given that layout id.
   */
  public static DialogEndingGameRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEndingGameRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogEndingGameRulesBinding)bind(component, view, R.layout.dialog_ending_game_rules);
  }
}
