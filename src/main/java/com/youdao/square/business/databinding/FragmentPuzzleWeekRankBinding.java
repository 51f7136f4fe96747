/*
 * Exposes eleven views of the fragment_puzzle_week_rank layout as public final fields: a
 * WeekRankLeftView, a RecyclerView, and the image, text and UserAvatar views listed below. Static
 * factories either inflate the layout or bind an already inflated root. Those without a component
 * argument pass DataBindingUtil's default component to deprecated twins that delegate to
 * ViewDataBinding's helpers, and the returned subclass fills every field once through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;
import com.youdao.square.business.view.WeekRankLeftView;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.fragment_puzzle_week_rank; each field is the view with the matching id.
 */
public abstract class FragmentPuzzleWeekRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * Typed as WeekRankLeftView, unlike the RankLeftView in the last-week layouts, so code using
   * this field sees that class's API.
   */
  @NonNull
  public final WeekRankLeftView puzzleWeekRankLeft;

  @NonNull
  public final RecyclerView rvWeekRankList;

  @NonNull
  public final TextView tvUserPuzzleEloRise;

  @NonNull
  public final TextView tvUserPuzzleEloTotal;

  @NonNull
  public final TextView tvUserRankNum;

  @NonNull
  public final TextView tvWeekRankRules;

  /**
   * A UserAvatar from com.youdao.square.ui rather than a platform view.
   */
  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final TextView userNickName;

  /**
   * Meant for subclasses; parameters follow field order, which is alphabetical by name rather than
   * the slot order used by the subclass, so each argument must be matched to its field by name.
   */
  protected FragmentPuzzleWeekRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserRankNum,
      ImageView ivVipSymbol,
      ImageView ivWearedAchievement,
      WeekRankLeftView puzzleWeekRankLeft,
      RecyclerView rvWeekRankList,
      TextView tvUserPuzzleEloRise,
      TextView tvUserPuzzleEloTotal,
      TextView tvUserRankNum,
      TextView tvWeekRankRules,
      UserAvatar userAvatar,
      TextView userNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserRankNum = ivUserRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.puzzleWeekRankLeft = puzzleWeekRankLeft;
    this.rvWeekRankList = rvWeekRankList;
    this.tvUserPuzzleEloRise = tvUserPuzzleEloRise;
    this.tvUserPuzzleEloTotal = tvUserPuzzleEloTotal;
    this.tvUserRankNum = tvUserRankNum;
    this.tvWeekRankRules = tvWeekRankRules;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
  }

  @NonNull
  public static FragmentPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false leaves it detached and uses root, if
    // any, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPuzzleWeekRankBinding>inflateInternal(inflater, R.layout.fragment_puzzle_week_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPuzzleWeekRankBinding>inflateInternal(inflater, R.layout.fragment_puzzle_week_rank, null, false, component);
  }

  public static FragmentPuzzleWeekRankBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_puzzle_week_rank hierarchy; the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleWeekRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPuzzleWeekRankBinding)bind(component, view, R.layout.fragment_puzzle_week_rank);
  }
}
