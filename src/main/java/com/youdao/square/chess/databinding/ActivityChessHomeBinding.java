/*
 * Holds typed references to the views of the activity_chess_home layout, and offers the same
 * inflate and bind factories as the other bindings in this package. Three fields are not views but
 * nested bindings of included layouts: the two rank fields share one binding type, and the
 * entrance field has another. Their views are reached through those bindings' own fields, and
 * their roots through getRoot(). The factories hand the layout ID to ViewDataBinding, which
 * constructs the concrete binding and passes every reference to the protected constructor.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.chess.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.UserAvatar;

public abstract class ActivityChessHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final FrameLayout flCoin;

  @NonNull
  public final FrameLayout flDailyTask;

  @NonNull
  public final FrameLayout flFriendList;

  @NonNull
  public final FrameLayout flFriendMsg;

  @NonNull
  public final FrameLayout flMoreEntrance;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivChessRecord;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMoreEntrance;

  @NonNull
  public final ImageView ivNewTaskDialog;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * LottieImageView is this app's own UI class, a different type from the Lottie library view in
   * lavNewbie, and it has its own API.
   */
  @NonNull
  public final LottieImageView lavBg;

  @NonNull
  public final LottieAnimationView lavNewbie;

  /**
   * A nested binding, not a view. It exposes the included layout's views as fields, and its root
   * through getRoot().
   */
  @NonNull
  public final ViewChessHomeRankBinding llHomePuzzleWeekRank;

  /**
   * A second instance of the same binding type as llHomePuzzleWeekRank. The inner field names are
   * the same in both, so updates must go to the right instance.
   */
  @NonNull
  public final ViewChessHomeRankBinding llHomeWeekRank;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ConstraintLayout rlUserInfo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final BLTextView tvElo;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final BLTextView tvPuzzleRankUpdated;

  @NonNull
  public final BLTextView tvRankUpdated;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final BLTextView tvVipLeftTime;

  @NonNull
  public final TextView tvVisitorLeftTime;

  /**
   * An app-specific view type, with its API in its own class rather than in a framework widget.
   */
  @NonNull
  public final UserAvatar userAvatar;

  /**
   * The red-dot fields are BLView instances, so they expose only View methods such as
   * setVisibility.
   */
  @NonNull
  public final BLView viewAchievementRedDot;

  @NonNull
  public final BLView viewActivityRedDot;

  /**
   * Despite the view prefix, this is a binding of an included layout, like the two rank fields,
   * not a view itself.
   */
  @NonNull
  public final ViewChessHomeEntranceBinding viewChessHomeEntrance;

  @NonNull
  public final BLView viewFriendRedDot;

  /**
   * A ConstraintLayout Layer helper: it has no children, and setting its visibility or transform
   * applies to the views it references.
   */
  @NonNull
  public final Layer viewLogin;

  @NonNull
  public final BLView viewMoreRedDot;

  @NonNull
  public final BLView viewMsgRedDot;

  @NonNull
  public final BLView viewTaskRedDot;

  /**
   * Every reference is passed by position. Runs of the same type, six FrameLayouts and twelve
   * ImageViews, mean a swapped argument compiles but stores a view in the wrong field.
   */
  protected ActivityChessHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivity, FrameLayout flCoin, FrameLayout flDailyTask,
      FrameLayout flFriendList, FrameLayout flFriendMsg, FrameLayout flMoreEntrance,
      ImageView ivActivity, ImageView ivAd, ImageView ivChessRecord, ImageView ivCollect,
      ImageView ivHome, ImageView ivMall, ImageView ivMoreEntrance, ImageView ivNewTaskDialog,
      ImageView ivTaskIcon, ImageView ivVip, ImageView ivVipSymbol,
      ImageView ivWearedAchievement, LottieImageView lavBg, LottieAnimationView lavNewbie,
      ViewChessHomeRankBinding llHomePuzzleWeekRank, ViewChessHomeRankBinding llHomeWeekRank,
      RelativeLayout rlTop, ConstraintLayout rlUserInfo, TextView tvAppVersion, TextView tvCoin,
      BLTextView tvElo, TextView tvNotLogin, BLTextView tvPuzzleRankUpdated,
      BLTextView tvRankUpdated, TextView tvUserNickname, BLTextView tvVipLeftTime,
      TextView tvVisitorLeftTime, UserAvatar userAvatar, BLView viewAchievementRedDot,
      BLView viewActivityRedDot, ViewChessHomeEntranceBinding viewChessHomeEntrance,
      BLView viewFriendRedDot, Layer viewLogin, BLView viewMoreRedDot, BLView viewMsgRedDot,
      BLView viewTaskRedDot) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivity = flActivity;
    this.flCoin = flCoin;
    this.flDailyTask = flDailyTask;
    this.flFriendList = flFriendList;
    this.flFriendMsg = flFriendMsg;
    this.flMoreEntrance = flMoreEntrance;
    this.ivActivity = ivActivity;
    this.ivAd = ivAd;
    this.ivChessRecord = ivChessRecord;
    this.ivCollect = ivCollect;
    this.ivHome = ivHome;
    this.ivMall = ivMall;
    this.ivMoreEntrance = ivMoreEntrance;
    this.ivNewTaskDialog = ivNewTaskDialog;
    this.ivTaskIcon = ivTaskIcon;
    this.ivVip = ivVip;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.lavBg = lavBg;
    this.lavNewbie = lavNewbie;
    this.llHomePuzzleWeekRank = llHomePuzzleWeekRank;
    this.llHomeWeekRank = llHomeWeekRank;
    this.rlTop = rlTop;
    this.rlUserInfo = rlUserInfo;
    this.tvAppVersion = tvAppVersion;
    this.tvCoin = tvCoin;
    this.tvElo = tvElo;
    this.tvNotLogin = tvNotLogin;
    this.tvPuzzleRankUpdated = tvPuzzleRankUpdated;
    this.tvRankUpdated = tvRankUpdated;
    this.tvUserNickname = tvUserNickname;
    this.tvVipLeftTime = tvVipLeftTime;
    this.tvVisitorLeftTime = tvVisitorLeftTime;
    this.userAvatar = userAvatar;
    this.viewAchievementRedDot = viewAchievementRedDot;
    this.viewActivityRedDot = viewActivityRedDot;
    // The stored value is the nested binding object, not the included layout's root view.
    this.viewChessHomeEntrance = viewChessHomeEntrance;
    this.viewFriendRedDot = viewFriendRedDot;
    this.viewLogin = viewLogin;
    this.viewMoreRedDot = viewMoreRedDot;
    this.viewMsgRedDot = viewMsgRedDot;
    this.viewTaskRedDot = viewTaskRedDot;
  }

  @NonNull
  public static ActivityChessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component, null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only to build layout
    // parameters.
    return ViewDataBinding.<ActivityChessHomeBinding>inflateInternal(inflater, R.layout.activity_chess_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChessHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root's layout attributes are not resolved against any parent, and the view stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityChessHomeBinding>inflateInternal(inflater, R.layout.activity_chess_home, null, false, component);
  }

  public static ActivityChessHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_chess_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChessHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityChessHomeBinding holds because the layout ID determines which binding is
    // built.
    return (ActivityChessHomeBinding)bind(component, view, R.layout.activity_chess_home);
  }
}
