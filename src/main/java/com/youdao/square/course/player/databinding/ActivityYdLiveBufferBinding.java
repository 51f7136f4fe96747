/*
 * Gives typed access to the views of the activity_yd_live_buffer layout: a root frame, two
 * progress bars, and a loading group made of a relative layout, an image and a text view. The
 * static inflate overloads create the hierarchy from the layout id, while bind wraps one that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * and end in the same base-class call. The concrete subclass chosen by ViewDataBinding supplies
 * every view through the protected constructor.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class ActivityYdLiveBufferBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child found by id; the subclass casts it from
   * slot 0.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLottieLoading;

  /**
   * pvLottieLoading and pvView are separate ProgressBar views with different ids, so each field
   * must be cast from its own slot.
   */
  @NonNull
  public final ProgressBar pvLottieLoading;

  @NonNull
  public final ProgressBar pvView;

  @NonNull
  public final RelativeLayout rlLottieLoading;

  @NonNull
  public final TextView tvLottieLoading;

  /**
   * The parameters follow alphabetical field order, and the subclass must keep that order when it
   * casts its slots.
   */
  protected ActivityYdLiveBufferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, ImageView ivLottieLoading, ProgressBar pvLottieLoading,
      ProgressBar pvView, RelativeLayout rlLottieLoading, TextView tvLottieLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivLottieLoading = ivLottieLoading;
    this.pvLottieLoading = pvLottieLoading;
    this.pvView = pvView;
    this.rlLottieLoading = rlLottieLoading;
    this.tvLottieLoading = tvLottieLoading;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYdLiveBufferBinding>inflateInternal(inflater, R.layout.activity_yd_live_buffer, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYdLiveBufferBinding>inflateInternal(inflater, R.layout.activity_yd_live_buffer, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the layout id passed on selects the binding
   * class.
   */
  public static ActivityYdLiveBufferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityYdLiveBufferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYdLiveBufferBinding)bind(component, view, R.layout.activity_yd_live_buffer);
  }
}
