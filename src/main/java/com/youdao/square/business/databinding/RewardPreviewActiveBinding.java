/*
 * Abstract binding for a reward preview item with two views, a BLFrameLayout background and a
 * count text. The protected constructor stores the views that a subclass finds. The static inflate
 * and bind overloads pass the reward_preview_active resource id to the data binding library.
 * Overloads without a component argument use DataBindingUtil's default component.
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

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;

public abstract class RewardPreviewActiveBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout bg;

  @NonNull
  public final TextView tvRewardActiveCount;

  /**
   * The views arrive in the order bg, then tvRewardActiveCount. The implementation passes 0
   * observable fields.
   */
  protected RewardPreviewActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout bg, TextView tvRewardActiveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.tvRewardActiveCount = tvRewardActiveCount;
  }

  /**
   * Uses the default component and the four-argument form.
   */
  @NonNull
  public static RewardPreviewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reward_preview_active, attaches it to root only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<RewardPreviewActiveBinding>inflateInternal(inflater, R.layout.reward_preview_active, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent.
   */
  @NonNull
  public static RewardPreviewActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied against any
    // container.
    return ViewDataBinding.<RewardPreviewActiveBinding>inflateInternal(inflater, R.layout.reward_preview_active, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static RewardPreviewActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from reward_preview_active.
    return (RewardPreviewActiveBinding)bind(component, view, R.layout.reward_preview_active);
  }
}
