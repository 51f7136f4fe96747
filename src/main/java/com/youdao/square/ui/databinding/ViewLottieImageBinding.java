package com.youdao.square.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.ui.R;

/**
 * Binding for the view_lottie_image layout. Each field is a view resolved from the layout by id
 * when the binding is created, so the fields stay non-null for the binding's lifetime.
 */
public abstract class ViewLottieImageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lav;

  protected ViewLottieImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lav = lav;
  }

  @NonNull
  public static ViewLottieImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewLottieImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLottieImageBinding>inflateInternal(inflater, R.layout.view_lottie_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLottieImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewLottieImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLottieImageBinding>inflateInternal(inflater, R.layout.view_lottie_image, null, false, component);
  }

  @NonNull
  public static ViewLottieImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewLottieImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLottieImageBinding)bind(component, view, R.layout.view_lottie_image);
  }
}
