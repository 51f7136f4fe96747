/*
 * Holds typed references to the thirteen views of the activity_chess_battle layout, and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Each
 * factory ends in ViewDataBinding.inflateInternal or bind, which look up the binding class for the
 * layout ID and construct it. That constructor hands the views, already cast, to the protected
 * constructor here, which stores each one once in a final field. Callers then reach views through
 * these fields instead of calling findViewById.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.chess.R;

public abstract class ActivityChessBattleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMedalRecord;

  @NonNull
  public final Button btnStartBattle;

  @NonNull
  public final FrameLayout flCurMedal;

  @NonNull
  public final FrameLayout flNextMedal;

  /**
   * Typed as a Lottie animation view rather than an ImageView, so callers can play or stop its
   * animation through this field.
   */
  @NonNull
  public final LottieAnimationView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurMedal;

  @NonNull
  public final ImageView ivCurStar;

  @NonNull
  public final ImageView ivNextMedal;

  @NonNull
  public final ImageView ivNextStar;

  @NonNull
  public final TextView tvCurrentGameCount;

  @NonNull
  public final TextView tvNextMedalDesc;

  @NonNull
  public final ConstraintLayout viewBlur;

  /**
   * Parameters are positional, and several share a type: five ImageViews sit in a row. A swapped
   * argument still compiles but puts a view in the wrong field.
   */
  protected ActivityChessBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMedalRecord, Button btnStartBattle, FrameLayout flCurMedal, FrameLayout flNextMedal,
      LottieAnimationView ivArrow, ImageView ivBack, ImageView ivCurMedal, ImageView ivCurStar,
      ImageView ivNextMedal, ImageView ivNextStar, TextView tvCurrentGameCount,
      TextView tvNextMedalDesc, ConstraintLayout viewBlur) {
    // _localFieldCount tells the base class how many observable fields to track.
    // ActivityChessBattleBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMedalRecord = btnMedalRecord;
    this.btnStartBattle = btnStartBattle;
    this.flCurMedal = flCurMedal;
    this.flNextMedal = flNextMedal;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivCurMedal = ivCurMedal;
    this.ivCurStar = ivCurStar;
    this.ivNextMedal = ivNextMedal;
    this.ivNextStar = ivNextStar;
    this.tvCurrentGameCount = tvCurrentGameCount;
    this.tvNextMedalDesc = tvNextMedalDesc;
    this.viewBlur = viewBlur;
  }

  @NonNull
  public static ActivityChessBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view itself.
    return ViewDataBinding.<ActivityChessBattleBinding>inflateInternal(inflater, R.layout.activity_chess_battle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChessBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes have nothing to resolve against and the
    // view is left detached, for example for setContentView(getRoot()).
    return ViewDataBinding.<ActivityChessBattleBinding>inflateInternal(inflater, R.layout.activity_chess_battle, null, false, component);
  }

  public static ActivityChessBattleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_chess_battle layout. The default component
    // is chosen as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChessBattleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding. The cast holds because the layout ID selects
    // this binding type.
    return (ActivityChessBattleBinding)bind(component, view, R.layout.activity_chess_battle);
  }
}
