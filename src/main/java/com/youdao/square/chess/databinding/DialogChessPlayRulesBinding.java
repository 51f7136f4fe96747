/*
 * Typed view holder for dialog_chess_play_rules: a Banner carousel, its CircleIndicator and a
 * close ImageView. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. In both cases the
 * returned object is the subclass that found the three views.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class DialogChessPlayRulesBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final Banner bannerPlayRules;

  @NonNull
  public final ImageView ivClose;

  /**
   * Parameters follow field name order, with bannerIndicator first, which is not the order of
   * their slots in the subclass's bindings array.
   */
  protected DialogChessPlayRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator bannerIndicator, Banner bannerPlayRules, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerPlayRules = bannerPlayRules;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogChessPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_chess_play_rules with the given component; root and attachToRoot
    // keep their LayoutInflater meaning.
    return ViewDataBinding.<DialogChessPlayRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_play_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChessPlayRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChessPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChessPlayRulesBinding>inflateInternal(inflater, R.layout.dialog_chess_play_rules, null, false, component);
  }

  public static DialogChessPlayRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChessPlayRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChessPlayRulesBinding)bind(component, view, R.layout.dialog_chess_play_rules);
  }
}
