/*
 * Exposes each view of the activity_daily_challenge layout as a public final field, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_daily_challenge. The library then returns the concrete subclass it maps
 * to that layout, and that subclass supplies the view references through the protected
 * constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller pass it. The
 * view fields are usable once one of these factories has returned.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.UserAvatar;

public abstract class ActivityDailyChallengeBinding extends ViewDataBinding {
  @NonNull
  public final LottieImageView bgLeft;

  @NonNull
  public final BLView bgLeftBottom;

  @NonNull
  public final BLView bgRight;

  @NonNull
  public final BLView bgRightLeftNum;

  @NonNull
  public final BLView bgRightRight;

  @NonNull
  public final BLTextView btnLastdayAnswer;

  @NonNull
  public final TextView btnStartChallenge;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final View dividerRightLeftNum;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChessManualPreview;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LottieImageView ivNoChampion;

  @NonNull
  public final BLImageView ivQuestionMark;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Layer is a ConstraintLayout helper tied to a set of referenced views rather than a container
   * with children of its own; the same holds for layerThisDay below.
   */
  @NonNull
  public final Layer layerChampion;

  @NonNull
  public final Layer layerThisDay;

  @NonNull
  public final LottieImageView livBg;

  /**
   * rvProgress is only a reference here; any adapter has to be set by the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvProgress;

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
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoChampionDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final BLView viewRedDot;

  /**
   * Stores the view references handed over by the concrete binding. _localFieldCount tells the
   * base class how many observable fields to track. Fields are assigned purely by position, so the
   * subclass must pass its casts in exactly this parameter order. Swapping two arguments of the
   * same type, such as two TextViews, would compile but point the fields at the wrong views.
   */
  protected ActivityDailyChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieImageView bgLeft, BLView bgLeftBottom, BLView bgRight, BLView bgRightLeftNum,
      BLView bgRightRight, BLTextView btnLastdayAnswer, TextView btnStartChallenge,
      BLConstraintLayout clContent, View dividerRightLeftNum, FrameLayout flTitle, ImageView ivBack,
      ImageView ivChessManualPreview, ImageView ivLocation, LottieImageView ivNoChampion,
      BLImageView ivQuestionMark, ImageView ivTitle, Layer layerChampion, Layer layerThisDay,
      LottieImageView livBg, RecyclerView rvProgress, TextView tvChallengeNum,
      TextView tvChallengeNumDesc, TextView tvClearanceNum, TextView tvClearanceNumDesc,
      TextView tvClearanceSteps, TextView tvClearanceStepsDesc, TextView tvClearanceTime,
      TextView tvClearanceTimeDesc, TextView tvLeftTitle, TextView tvLocation, TextView tvNickName,
      TextView tvNoChampionDesc, TextView tvReward, TextView tvRightTitle, TextView tvTitle,
      TextView tvUpdateTime, UserAvatar userAvatar, BLView viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLeft = bgLeft;
    this.bgLeftBottom = bgLeftBottom;
    this.bgRight = bgRight;
    this.bgRightLeftNum = bgRightLeftNum;
    this.bgRightRight = bgRightRight;
    this.btnLastdayAnswer = btnLastdayAnswer;
    this.btnStartChallenge = btnStartChallenge;
    this.clContent = clContent;
    this.dividerRightLeftNum = dividerRightLeftNum;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivChessManualPreview = ivChessManualPreview;
    this.ivLocation = ivLocation;
    this.ivNoChampion = ivNoChampion;
    this.ivQuestionMark = ivQuestionMark;
    this.ivTitle = ivTitle;
    this.layerChampion = layerChampion;
    this.layerThisDay = layerThisDay;
    this.livBg = livBg;
    this.rvProgress = rvProgress;
    this.tvChallengeNum = tvChallengeNum;
    this.tvChallengeNumDesc = tvChallengeNumDesc;
    this.tvClearanceNum = tvClearanceNum;
    this.tvClearanceNumDesc = tvClearanceNumDesc;
    this.tvClearanceSteps = tvClearanceSteps;
    this.tvClearanceStepsDesc = tvClearanceStepsDesc;
    this.tvClearanceTime = tvClearanceTime;
    this.tvClearanceTimeDesc = tvClearanceTimeDesc;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvNoChampionDesc = tvNoChampionDesc;
    this.tvReward = tvReward;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.userAvatar = userAvatar;
    this.viewRedDot = viewRedDot;
  }

  /**
   * Inflates under an optional parent using the default component. The parent supplies layout
   * params, and the inflated root is only added to it when attachToRoot is true.
   */
  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyChallengeBinding>inflateInternal(inflater, R.layout.activity_daily_challenge, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the two-argument overload below, so no parent layout params
   * are applied.
   */
  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the inflated tree is detached and the caller must place
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityDailyChallengeBinding>inflateInternal(inflater, R.layout.activity_daily_challenge, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_daily_challenge, using the default
   * component.
   */
  public static ActivityDailyChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps R.layout.activity_daily_challenge to a subclass of
    // this type.
    return (ActivityDailyChallengeBinding)bind(component, view, R.layout.activity_daily_challenge);
  }
}
