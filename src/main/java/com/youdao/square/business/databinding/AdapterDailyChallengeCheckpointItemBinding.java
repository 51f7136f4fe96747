/*
 * Abstract binding for the daily challenge checkpoint item layout. It holds seven views set once
 * in the constructor: three plain Views, two ImageViews and two TextViews. The static inflate and
 * bind methods build the concrete binding through ViewDataBinding for
 * R.layout.adapter_daily_challenge_checkpoint_item. They use DataBindingUtil's default component
 * unless one is given.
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
import com.youdao.square.business.R;

/**
 * Binding for R.layout.adapter_daily_challenge_checkpoint_item; each field is the view with the matching id.
 */
public abstract class AdapterDailyChallengeCheckpointItemBinding extends ViewDataBinding {
  /**
   * All seven fields are final and non-null, so they stay fixed for the binding's lifetime.
   */
  @NonNull
  public final View bgItem;

  @NonNull
  public final ImageView ivCheckpointFinish;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View progressBottom;

  @NonNull
  public final View progressTop;

  @NonNull
  public final TextView tvCheckpointNum;

  @NonNull
  public final TextView tvCheckpointTitle;

  /**
   * Parameters are in alphabetical order of field name, not the order of view slots. The subclass
   * maps slots to them; for example, ivCheckpointFinish comes from slot 7.
   */
  protected AdapterDailyChallengeCheckpointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgItem,
      ImageView ivCheckpointFinish,
      ImageView ivStatus,
      View progressBottom,
      View progressTop,
      TextView tvCheckpointNum,
      TextView tvCheckpointTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgItem = bgItem;
    this.ivCheckpointFinish = ivCheckpointFinish;
    this.ivStatus = ivStatus;
    this.progressBottom = progressBottom;
    this.progressTop = progressTop;
    this.tvCheckpointNum = tvCheckpointNum;
    this.tvCheckpointTitle = tvCheckpointTitle;
  }

  @NonNull
  public static AdapterDailyChallengeCheckpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root only lends layout params
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDailyChallengeCheckpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDailyChallengeCheckpointItemBinding>inflateInternal(inflater, R.layout.adapter_daily_challenge_checkpoint_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDailyChallengeCheckpointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDailyChallengeCheckpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<AdapterDailyChallengeCheckpointItemBinding>inflateInternal(inflater, R.layout.adapter_daily_challenge_checkpoint_item, null, false, component);
  }

  public static AdapterDailyChallengeCheckpointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDailyChallengeCheckpointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of adapter_daily_challenge_checkpoint_item.
    return (AdapterDailyChallengeCheckpointItemBinding)bind(component, view, R.layout.adapter_daily_challenge_checkpoint_item);
  }
}
