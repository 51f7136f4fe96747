/*
 * Declares a holder for the view_go_home_entrance layout with one final, non-null field for each
 * view the layout gives an id, and each field is set exactly once in the protected constructor.
 * Instances come from the static inflate and bind methods, which pass the layout resource to
 * ViewDataBinding. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one. A subclass decides which inflated view
 * goes into which field, so apart from storing references this class has no logic.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ViewGoHomeEntranceBinding extends ViewDataBinding {
  /**
   * Several views come in pairs: a visible entry and a plain View field with the same base name
   * plus "Shadow". Code that hides, moves or animates one entry usually has to handle its partner
   * as well.
   */
  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final BLImageView btnContest;

  @NonNull
  public final BLImageView btnCourse;

  @NonNull
  public final BLImageView btnPlayChess;

  @NonNull
  public final BLImageView btnSubject;

  /**
   * Typed as ConstraintLayout, not a generic View, so callers can change constraints on the bottom
   * switch area without a cast.
   */
  @NonNull
  public final ConstraintLayout flBottomSwitch;

  @NonNull
  public final FrameLayout flContestStatus;

  @NonNull
  public final FrameLayout flLiveCourse;

  /**
   * Shadow fields are declared as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View flLiveCourseShadow;

  @NonNull
  public final BLFrameLayout flPeople;

  @NonNull
  public final FrameLayout flPeopleVsPeople;

  @NonNull
  public final View flPeopleVsPeopleShadow;

  @NonNull
  public final FrameLayout flPointsRace;

  @NonNull
  public final View flPointsRaceShadow;

  /**
   * LottieImageView is this app's own view class and is used for most of the entry tiles. The lone
   * ImageView fields such as ivPointsRace and ivBell have no LottieImageView API.
   */
  @NonNull
  public final LottieImageView iv1v1Teaching;

  @NonNull
  public final View iv1v1TeachingShadow;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final LottieImageView ivAnimationCourse;

  @NonNull
  public final View ivAnimationCourseShadow;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivContestStatus;

  @NonNull
  public final LottieImageView ivDailyChallenge;

  @NonNull
  public final View ivDailyChallengeShadow;

  @NonNull
  public final LottieImageView ivEndingGame;

  @NonNull
  public final View ivEndingGameShadow;

  @NonNull
  public final LottieImageView ivExamContest;

  @NonNull
  public final View ivExamContestShadow;

  @NonNull
  public final LottieImageView ivExamSimulation;

  @NonNull
  public final View ivExamSimulationShadow;

  @NonNull
  public final LottieImageView ivFriendBattle;

  @NonNull
  public final View ivFriendBattleShadow;

  @NonNull
  public final LottieImageView ivGomoku;

  @NonNull
  public final View ivGomokuShadow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieImageView ivMyCourse;

  @NonNull
  public final LottieImageView ivPeopleVsAi;

  @NonNull
  public final View ivPeopleVsAiShadow;

  @NonNull
  public final LottieImageView ivPeopleVsPeople;

  @NonNull
  public final LottieImageView ivPkAnswer;

  @NonNull
  public final View ivPkAnswerShadow;

  @NonNull
  public final ImageView ivPointsRace;

  @NonNull
  public final LottieImageView ivPuzzle;

  @NonNull
  public final View ivPuzzleShadow;

  @NonNull
  public final LottieImageView ivSpecialPractice;

  @NonNull
  public final View ivSpecialPracticeShadow;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references, so translation, scale
   * and rotation set on the layer apply to all of them together.
   */
  @NonNull
  public final Layer layerContest;

  @NonNull
  public final Layer layerCourse;

  @NonNull
  public final Layer layerLeft;

  @NonNull
  public final Layer layerPlayChess;

  @NonNull
  public final Layer layerRight;

  @NonNull
  public final Layer layerSubject;

  @NonNull
  public final BLLinearLayout llCourseInfo;

  @NonNull
  public final TextView tvContestStatus;

  @NonNull
  public final BLTextView tvNoviceRecommended;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final BLTextView tvScheduleTitle;

  @NonNull
  public final BLTextView tvVipFreeNotice;

  protected ViewGoHomeEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBg, BLImageView btnContest, BLImageView btnCourse, BLImageView btnPlayChess,
      BLImageView btnSubject, ConstraintLayout flBottomSwitch, FrameLayout flContestStatus,
      FrameLayout flLiveCourse, View flLiveCourseShadow, BLFrameLayout flPeople,
      FrameLayout flPeopleVsPeople, View flPeopleVsPeopleShadow, FrameLayout flPointsRace,
      View flPointsRaceShadow, LottieImageView iv1v1Teaching, View iv1v1TeachingShadow,
      ImageView ivAdImg, LottieImageView ivAnimationCourse, View ivAnimationCourseShadow,
      ImageView ivBell, ImageView ivContestStatus, LottieImageView ivDailyChallenge,
      View ivDailyChallengeShadow, LottieImageView ivEndingGame, View ivEndingGameShadow,
      LottieImageView ivExamContest, View ivExamContestShadow, LottieImageView ivExamSimulation,
      View ivExamSimulationShadow, LottieImageView ivFriendBattle, View ivFriendBattleShadow,
      LottieImageView ivGomoku, View ivGomokuShadow, ImageView ivIcon,
      LottieImageView ivMyCourse, LottieImageView ivPeopleVsAi, View ivPeopleVsAiShadow,
      LottieImageView ivPeopleVsPeople, LottieImageView ivPkAnswer, View ivPkAnswerShadow,
      ImageView ivPointsRace, LottieImageView ivPuzzle, View ivPuzzleShadow,
      LottieImageView ivSpecialPractice, View ivSpecialPracticeShadow, Layer layerContest,
      Layer layerCourse, Layer layerLeft, Layer layerPlayChess, Layer layerRight,
      Layer layerSubject, BLLinearLayout llCourseInfo, TextView tvContestStatus,
      BLTextView tvNoviceRecommended, TextView tvPeople, BLTextView tvScheduleTitle,
      BLTextView tvVipFreeNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.btnContest = btnContest;
    this.btnCourse = btnCourse;
    this.btnPlayChess = btnPlayChess;
    this.btnSubject = btnSubject;
    this.flBottomSwitch = flBottomSwitch;
    this.flContestStatus = flContestStatus;
    this.flLiveCourse = flLiveCourse;
    this.flLiveCourseShadow = flLiveCourseShadow;
    this.flPeople = flPeople;
    this.flPeopleVsPeople = flPeopleVsPeople;
    this.flPeopleVsPeopleShadow = flPeopleVsPeopleShadow;
    this.flPointsRace = flPointsRace;
    this.flPointsRaceShadow = flPointsRaceShadow;
    this.iv1v1Teaching = iv1v1Teaching;
    this.iv1v1TeachingShadow = iv1v1TeachingShadow;
    this.ivAdImg = ivAdImg;
    this.ivAnimationCourse = ivAnimationCourse;
    this.ivAnimationCourseShadow = ivAnimationCourseShadow;
    this.ivBell = ivBell;
    this.ivContestStatus = ivContestStatus;
    this.ivDailyChallenge = ivDailyChallenge;
    this.ivDailyChallengeShadow = ivDailyChallengeShadow;
    this.ivEndingGame = ivEndingGame;
    this.ivEndingGameShadow = ivEndingGameShadow;
    this.ivExamContest = ivExamContest;
    this.ivExamContestShadow = ivExamContestShadow;
    this.ivExamSimulation = ivExamSimulation;
    this.ivExamSimulationShadow = ivExamSimulationShadow;
    this.ivFriendBattle = ivFriendBattle;
    this.ivFriendBattleShadow = ivFriendBattleShadow;
    this.ivGomoku = ivGomoku;
    this.ivGomokuShadow = ivGomokuShadow;
    this.ivIcon = ivIcon;
    this.ivMyCourse = ivMyCourse;
    this.ivPeopleVsAi = ivPeopleVsAi;
    this.ivPeopleVsAiShadow = ivPeopleVsAiShadow;
    this.ivPeopleVsPeople = ivPeopleVsPeople;
    this.ivPkAnswer = ivPkAnswer;
    this.ivPkAnswerShadow = ivPkAnswerShadow;
    this.ivPointsRace = ivPointsRace;
    this.ivPuzzle = ivPuzzle;
    this.ivPuzzleShadow = ivPuzzleShadow;
    this.ivSpecialPractice = ivSpecialPractice;
    this.ivSpecialPracticeShadow = ivSpecialPracticeShadow;
    this.layerContest = layerContest;
    this.layerCourse = layerCourse;
    this.layerLeft = layerLeft;
    this.layerPlayChess = layerPlayChess;
    this.layerRight = layerRight;
    this.layerSubject = layerSubject;
    this.llCourseInfo = llCourseInfo;
    this.tvContestStatus = tvContestStatus;
    this.tvNoviceRecommended = tvNoviceRecommended;
    this.tvPeople = tvPeople;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvVipFreeNotice = tvVipFreeNotice;
  }

  /**
   * parent supplies the layout params for the inflated root, and with attachToParent true the root
   * is also added to parent. The default data-binding component is used.
   */
  @NonNull
  public static ViewGoHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_go_home_entrance and returns the binding for that
   * layout, passing component through to it. The explicit type argument fixes the return type so
   * no cast is needed.
   */
  @Deprecated
  @NonNull
  public static ViewGoHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewGoHomeEntranceBinding>inflateInternal(inflater, R.layout.view_go_home_entrance, parent, attachToParent, component);
  }

  /**
   * Forwards with no parent and attachToParent false. The caller must add getRoot() to a hierarchy
   * itself, and no parent's layout params are applied to the root.
   */
  @NonNull
  public static ViewGoHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and no attaching.
    return ViewDataBinding.<ViewGoHomeEntranceBinding>inflateInternal(inflater, R.layout.view_go_home_entrance, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ViewGoHomeEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGoHomeEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a view_go_home_entrance hierarchy, because the
    // layout id passed here selects which binding class is built for it.
    return (ViewGoHomeEntranceBinding)bind(component, view, R.layout.view_go_home_entrance);
  }
}
