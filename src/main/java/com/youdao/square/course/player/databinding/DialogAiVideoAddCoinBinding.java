/*
 * Holds the one view of the dialog_ai_video_add_coin layout, a LottieAnimationView exposed as
 * lavAddCoin, and supplies the static factories that create the binding. The inflate and bind
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions. Those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.course.player.R;

public abstract class DialogAiVideoAddCoinBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavAddCoin;

  /**
   * The animation view arrives already found in the tree and is kept for the binding's life.
   */
  protected DialogAiVideoAddCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lavAddCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavAddCoin = lavAddCoin;
  }

  @NonNull
  public static DialogAiVideoAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiVideoAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only shapes the
    // layout parameters, and a null root leaves them unresolved.
    return ViewDataBinding.<DialogAiVideoAddCoinBinding>inflateInternal(inflater, R.layout.dialog_ai_video_add_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiVideoAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiVideoAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view that the caller must add itself.
    return ViewDataBinding.<DialogAiVideoAddCoinBinding>inflateInternal(inflater, R.layout.dialog_ai_video_add_coin, null, false, component);
  }

  public static DialogAiVideoAddCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiVideoAddCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_ai_video_add_coin.
    return (DialogAiVideoAddCoinBinding)bind(component, view, R.layout.dialog_ai_video_add_coin);
  }
}
