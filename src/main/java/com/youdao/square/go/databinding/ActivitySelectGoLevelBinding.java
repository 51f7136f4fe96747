/*
 * Typed handle on the activity_select_go_level layout: ten final fields hold its views, each set
 * once in the constructor, which ActivitySelectGoLevelBindingImpl calls with views cast from its
 * bindings array. The static inflate methods go through ViewDataBinding.inflateInternal with this
 * layout's id, and the bind methods wrap a view already inflated from it; overloads without a
 * component use DataBindingUtil's default one.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class ActivitySelectGoLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ConstraintLayout clFirstStep;

  @NonNull
  public final ConstraintLayout clSecondStep;

  @NonNull
  public final ImageView ivGoFirst;

  @NonNull
  public final ImageView ivGoFourth;

  @NonNull
  public final ImageView ivGoSecond;

  @NonNull
  public final ImageView ivGoThird;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGoLevel;

  /**
   * Declared as an ImageView; the implementation casts slot 10 to ImageView.
   */
  @NonNull
  public final ImageView tvSecondTitle;

  /**
   * Parameter order is the contract with the implementation, which passes slots 1 to 10 in this
   * order, so changing it means changing both.
   */
  protected ActivitySelectGoLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnUnlock, ConstraintLayout clFirstStep, ConstraintLayout clSecondStep, ImageView ivGoFirst, ImageView ivGoFourth, ImageView ivGoSecond, ImageView ivGoThird, TextView tvBack, TextView tvGoLevel, ImageView tvSecondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.clFirstStep = clFirstStep;
    this.clSecondStep = clSecondStep;
    this.ivGoFirst = ivGoFirst;
    this.ivGoFourth = ivGoFourth;
    this.ivGoSecond = ivGoSecond;
    this.ivGoThird = ivGoThird;
    this.tvBack = tvBack;
    this.tvGoLevel = tvGoLevel;
    this.tvSecondTitle = tvSecondTitle;
  }

  @NonNull
  public static ActivitySelectGoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectGoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectGoLevelBinding>inflateInternal(inflater, R.layout.activity_select_go_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectGoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectGoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a view
    // tree.
    return ViewDataBinding.<ActivitySelectGoLevelBinding>inflateInternal(inflater, R.layout.activity_select_go_level, null, false, component);
  }

  public static ActivitySelectGoLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectGoLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view.
    return (ActivitySelectGoLevelBinding)bind(component, view, R.layout.activity_select_go_level);
  }
}
