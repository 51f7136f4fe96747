/*
 * Abstract binding for a reward preview card. It exposes a BLRelativeLayout background, a type
 * icon, name and requirement texts, and a preview button as public final fields. The protected
 * constructor stores the views that a subclass supplies. The static inflate and bind overloads
 * pass the reward_preview_view resource id to the data binding library. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.youdao.square.business.R;

public abstract class RewardPreviewViewBinding extends ViewDataBinding {
  @NonNull
  public final BLRelativeLayout bg;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvRequiredActive;

  @NonNull
  public final TextView tvRewardName;

  /**
   * The view parameters follow alphabetical field order: bg, btnPreview, ivType, tvRequiredActive,
   * tvRewardName. Callers must pass the views by position.
   */
  protected RewardPreviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLRelativeLayout bg, TextView btnPreview, ImageView ivType, TextView tvRequiredActive,
      TextView tvRewardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnPreview = btnPreview;
    this.ivType = ivType;
    this.tvRequiredActive = tvRequiredActive;
    this.tvRewardName = tvRewardName;
  }

  /**
   * Uses the default component and the four-argument form.
   */
  @NonNull
  public static RewardPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reward_preview_view, attaches it to root only if attachToRoot is true, and returns
    // the binding typed as this class.
    return ViewDataBinding.<RewardPreviewViewBinding>inflateInternal(inflater, R.layout.reward_preview_view, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent container.
   */
  @NonNull
  public static RewardPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied against any parent.
    return ViewDataBinding.<RewardPreviewViewBinding>inflateInternal(inflater, R.layout.reward_preview_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static RewardPreviewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardPreviewViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from reward_preview_view.
    return (RewardPreviewViewBinding)bind(component, view, R.layout.reward_preview_view);
  }
}
