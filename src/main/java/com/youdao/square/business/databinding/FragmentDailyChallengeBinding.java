/*
 * Holds typed references to the views of the fragment_daily_challenge layout, and offers static
 * factories that inflate that layout or attach to an already inflated copy. Every inflate and bind
 * overload ends in a ViewDataBinding helper that receives the fixed layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that do
 * take one. A concrete subclass finds each view in the inflated tree and passes them all to the
 * protected constructor. That constructor is the only place the final fields are assigned, so they
 * stay fixed for the life of the binding.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLView;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.UserAvatar;

public abstract class FragmentDailyChallengeBinding extends ViewDataBinding {
  @NonNull
  public final LottieImageView bgBottomLeft;

  @NonNull
  public final LottieImageView bgFirstDay;

  @NonNull
  public final BLView bgRight;

  @NonNull
  public final BLView bgTopLeft;

  @NonNull
  public final TextView btnStartChallenge;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChessManualPreview;

  @NonNull
  public final ImageView ivLocation;

  /**
   * A Layer is a ConstraintLayout helper that treats the views it references as one group; the
   * views it covers are given by its referenced ids, not by anything in this class.
   */
  @NonNull
  public final Layer layerChampion;

  @NonNull
  public final Layer layerFirstDay;

  @NonNull
  public final TextView tvChallengeNum;

  @NonNull
  public final TextView tvChallengeNumDesc;

  @NonNull
  public final TextView tvClearanceNum;

  @NonNull
  public final TextView tvClearanceNumDesc;

  @NonNull
  public final TextView tvClearanceSteps;

  @NonNull
  public final TextView tvClearanceStepsDesc;

  @NonNull
  public final TextView tvClearanceTime;

  @NonNull
  public final TextView tvClearanceTimeDesc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirstDayText;

  @NonNull
  public final TextView tvLastChampionTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * The parameters arrive in the same order as the fields and are stored one to one, so adding or
   * reordering a view means changing this signature and every subclass call in step.
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * binding passes 0.
   */
  protected FragmentDailyChallengeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LottieImageView bgBottomLeft,
      @NonNull LottieImageView bgFirstDay, @NonNull BLView bgRight, @NonNull BLView bgTopLeft,
      @NonNull TextView btnStartChallenge, @NonNull ConstraintLayout clContent,
      @NonNull View divider, @NonNull ImageView ivChessManualPreview, @NonNull ImageView ivLocation,
      @NonNull Layer layerChampion, @NonNull Layer layerFirstDay, @NonNull TextView tvChallengeNum,
      @NonNull TextView tvChallengeNumDesc, @NonNull TextView tvClearanceNum,
      @NonNull TextView tvClearanceNumDesc, @NonNull TextView tvClearanceSteps,
      @NonNull TextView tvClearanceStepsDesc, @NonNull TextView tvClearanceTime,
      @NonNull TextView tvClearanceTimeDesc, @NonNull TextView tvDate,
      @NonNull TextView tvFirstDayText, @NonNull TextView tvLastChampionTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvReward, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUserNickName,
      @NonNull UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottomLeft = bgBottomLeft;
    this.bgFirstDay = bgFirstDay;
    this.bgRight = bgRight;
    this.bgTopLeft = bgTopLeft;
    this.btnStartChallenge = btnStartChallenge;
    this.clContent = clContent;
    this.divider = divider;
    this.ivChessManualPreview = ivChessManualPreview;
    this.ivLocation = ivLocation;
    this.layerChampion = layerChampion;
    this.layerFirstDay = layerFirstDay;
    this.tvChallengeNum = tvChallengeNum;
    this.tvChallengeNumDesc = tvChallengeNumDesc;
    this.tvClearanceNum = tvClearanceNum;
    this.tvClearanceNumDesc = tvClearanceNumDesc;
    this.tvClearanceSteps = tvClearanceSteps;
    this.tvClearanceStepsDesc = tvClearanceStepsDesc;
    this.tvClearanceTime = tvClearanceTime;
    this.tvClearanceTimeDesc = tvClearanceTimeDesc;
    this.tvDate = tvDate;
    this.tvFirstDayText = tvFirstDayText;
    this.tvLastChampionTitle = tvLastChampionTitle;
    this.tvLocation = tvLocation;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  /**
   * Uses the default binding component and forwards to the four-argument overload. As with
   * LayoutInflater, root supplies the layout params, and the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it; the type
    // argument only fixes the static result type, so the id must stay the daily challenge layout
    // for callers' field access to be valid.
    return ViewDataBinding.<FragmentDailyChallengeBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_daily_challenge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent-derived
   * layout params until someone adds it to a container.
   */
  @NonNull
  public static FragmentDailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with false for attach is what makes the one-argument form yield a
    // detached tree.
    return ViewDataBinding.<FragmentDailyChallengeBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_daily_challenge, null, false, component);
  }

  /**
   * For a view that is already inflated, such as a fragment's view; it must be the root of this
   * same layout, or no matching binding can be built.
   */
  @NonNull
  public static FragmentDailyChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyChallengeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type; the cast holds because the layout
    // id passed selects this binding class.
    return (FragmentDailyChallengeBinding)bind(component, view, com.youdao.square.business.R.layout.fragment_daily_challenge);
  }
}
