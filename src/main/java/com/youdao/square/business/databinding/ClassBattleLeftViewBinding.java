/*
 * Exposes the views of the class-battle left panel as public final fields and offers static ways
 * to inflate that layout or bind an existing view tree to it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.class_battle_left_view, and both bind paths go
 * through ViewDataBinding.bind with the same id. The concrete binding that fills these fields
 * therefore comes from the data binding lookup for that layout. The short overloads supply
 * DataBindingUtil.getDefaultComponent(); the deprecated overloads take the component as a plain
 * Object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class ClassBattleLeftViewBinding extends ViewDataBinding {
  /**
   * Each field is assigned once, by the constructor, from the view a subclass passes in; nothing
   * here reassigns them.
   */
  @NonNull
  public final BLFrameLayout blLeftLayout;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final BLFrameLayout flFirstGoods;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final FrameLayout flRankList;

  @NonNull
  public final BLFrameLayout flSecondGoods;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSecondReward;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final RecyclerView rvClassBattleRank;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankPoint;

  @NonNull
  public final TextView tvRankRate;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvSecondRewardName;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * The parameters follow the alphabetical order of the field names, and a subclass must pass its
   * views in exactly this order. Many parameters share a type (five ImageViews, six TextViews), so
   * a swapped argument would still compile and land in the wrong field. _localFieldCount is
   * forwarded to the base as the number of observable locals it tracks.
   */
  protected ClassBattleLeftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout blLeftLayout, ConstraintLayout clReward, BLFrameLayout flFirstGoods,
      FrameLayout flList, FrameLayout flRankList, BLFrameLayout flSecondGoods, ImageView ivRankNum,
      ImageView ivReward, ImageView ivSecondReward, ImageView ivVipSymbol,
      ImageView ivWearedAchievement, RecyclerView rvClassBattleRank, TextView tvRankNum,
      TextView tvRankPoint, TextView tvRankRate, TextView tvRewardName, TextView tvSecondRewardName,
      TextView tvUserNickName, UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blLeftLayout = blLeftLayout;
    this.clReward = clReward;
    this.flFirstGoods = flFirstGoods;
    this.flList = flList;
    this.flRankList = flRankList;
    this.flSecondGoods = flSecondGoods;
    this.ivRankNum = ivRankNum;
    this.ivReward = ivReward;
    this.ivSecondReward = ivSecondReward;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.rvClassBattleRank = rvClassBattleRank;
    this.tvRankNum = tvRankNum;
    this.tvRankPoint = tvRankPoint;
    this.tvRankRate = tvRankRate;
    this.tvRewardName = tvRewardName;
    this.tvSecondRewardName = tvSecondRewardName;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static ClassBattleLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root, if not null, only
    // supplies the layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassBattleLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, so the returned object is whatever
    // the lookup maps class_battle_left_view to.
    return ViewDataBinding.<ClassBattleLeftViewBinding>inflateInternal(inflater, R.layout.class_battle_left_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClassBattleLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassBattleLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no parent layout params and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ClassBattleLeftViewBinding>inflateInternal(inflater, R.layout.class_battle_left_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from class_battle_left_view instead of inflating a new one.
   */
  public static ClassBattleLeftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassBattleLeftViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a ClassBattleLeftViewBinding.
    return (ClassBattleLeftViewBinding)bind(component, view, R.layout.class_battle_left_view);
  }
}
