/*
 * Holds the eight bound views of the puzzle week rank item layout, among them a UserAvatar, and
 * provides the inflate and bind factories for R.layout.adapter_puzzle_week_rank_item. Factories
 * without a component pass DataBindingUtil's default component to their deprecated twins, which
 * hand the layout id to ViewDataBinding. The concrete subclass finds the views and feeds them into
 * the protected constructor, after which the final fields never change.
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
import com.youdao.square.ui.UserAvatar;

@SuppressWarnings("unused")
public abstract class AdapterPuzzleWeekRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final TextView tvPuzzleEloRise;

  @NonNull
  public final TextView tvPuzzleEloTotal;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Takes eight views in a fixed order. There are three ImageViews and four TextViews, so the
   * subclass must follow this order exactly, because a swap among arguments of the same type would
   * still compile.
   */
  protected AdapterPuzzleWeekRankItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRankNum, ImageView ivVipSymbol, ImageView ivWearedAchievement,
      TextView tvPuzzleEloRise, TextView tvPuzzleEloTotal, TextView tvRankNum,
      TextView tvUserNickName, UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankNum = ivRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvPuzzleEloRise = tvPuzzleEloRise;
    this.tvPuzzleEloTotal = tvPuzzleEloTotal;
    this.tvRankNum = tvRankNum;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static AdapterPuzzleWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for callers that use no custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPuzzleWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<AdapterPuzzleWeekRankItemBinding>inflateInternal(inflater, R.layout.adapter_puzzle_week_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPuzzleWeekRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPuzzleWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the result is detached, and the caller must attach it.
    return ViewDataBinding.<AdapterPuzzleWeekRankItemBinding>inflateInternal(inflater, R.layout.adapter_puzzle_week_rank_item, null, false, component);
  }

  public static AdapterPuzzleWeekRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPuzzleWeekRankItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, and view must come from this layout for the cast to hold.
    return (AdapterPuzzleWeekRankItemBinding)bind(component, view, R.layout.adapter_puzzle_week_rank_item);
  }
}
