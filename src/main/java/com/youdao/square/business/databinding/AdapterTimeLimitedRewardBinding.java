/*
 * Gives typed access to the views of the time-limited reward layout: a content container, a
 * reward-box frame with its images, a Lottie animation and an active-count text. Instances are
 * created by inflating R.layout.adapter_time_limited_reward or by binding a view that already
 * exists. The overloads without a component look up DataBindingUtil's default component. The
 * deprecated overloads with a component send it on to inflateInternal or to the base bind,
 * together with this layout id. Each view is held in a final field once the constructor has run.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.business.R;

public abstract class AdapterTimeLimitedRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flRewardBox;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivRewardReceived;

  @NonNull
  public final LottieAnimationView lavRewardAvailable;

  @NonNull
  public final TextView tvActiveCount;

  /**
   * Only subclasses call this. They pass views already looked up, in parameter order, plus the
   * local field count, and this constructor stores each one unchanged.
   */
  protected AdapterTimeLimitedRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, FrameLayout flRewardBox, ImageView ivRewardBox,
      ImageView ivRewardReceived, LottieAnimationView lavRewardAvailable, TextView tvActiveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flRewardBox = flRewardBox;
    this.ivRewardBox = ivRewardBox;
    this.ivRewardReceived = ivRewardReceived;
    this.lavRewardAvailable = lavRewardAvailable;
    this.tvActiveCount = tvActiveCount;
  }

  @NonNull
  public static AdapterTimeLimitedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that plain callers get the same result as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTimeLimitedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // that root.
    return ViewDataBinding.<AdapterTimeLimitedRewardBinding>inflateInternal(inflater, R.layout.adapter_time_limited_reward, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTimeLimitedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates to the detached overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTimeLimitedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a view with no parent, for example one that a list
    // adapter attaches itself later.
    return ViewDataBinding.<AdapterTimeLimitedRewardBinding>inflateInternal(inflater, R.layout.adapter_time_limited_reward, null, false, component);
  }

  public static AdapterTimeLimitedRewardBinding bind(@NonNull View view) {
    // Used when the view has already been inflated and only the typed fields are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTimeLimitedRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the reward layout id, and its result is cast to this type.
    return (AdapterTimeLimitedRewardBinding)bind(component, view, R.layout.adapter_time_limited_reward);
  }
}
