/*
 * Declares typed handles for the views with ids in the activity_go_home layout. It also holds one
 * handle to a nested binding for the included view_go_home_entrance layout. A concrete subclass
 * finds the views and passes them through a single protected constructor, which assigns each to
 * its public final field. The static inflate and bind factories all delegate to ViewDataBinding
 * helpers with R.layout.activity_go_home. They use the default binding component unless one of the
 * deprecated overloads is given a component.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.go.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.UserAvatar;

public abstract class ActivityGoHomeBinding extends ViewDataBinding {
  /**
   * Every field is non-null and final: each is set once in the constructor and refers to a view
   * inside this binding's root.
   */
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
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivGoRecord;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMore;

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
   * lavBg has the app's own LottieImageView type, while lavNewbie is the library's
   * LottieAnimationView, so the two expose different methods.
   */
  @NonNull
  public final LottieImageView lavBg;

  @NonNull
  public final LottieAnimationView lavNewbie;

  @NonNull
  public final LinearLayout llHomeRank;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The name suggests a RelativeLayout, but the field is typed as ConstraintLayout; code should
   * rely on the declared type.
   */
  @NonNull
  public final ConstraintLayout rlUserInfo;

  @NonNull
  public final RecyclerView rvHomeRankList;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final BLTextView tvCoin;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoUserInRank;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final BLTextView tvRankUpdated;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final BLTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final BLTextView tvVipLeftTime;

  @NonNull
  public final TextView tvVisitorLeftTime;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final BLView viewAchievementRedDot;

  @NonNull
  public final BLView viewActivityRedDot;

  @NonNull
  public final BLView viewFriendRedDot;

  /**
   * This is a child binding, not a view. Its own fields give access to the entrance layout's
   * views, and the subclass keeps its rebinds and lifecycle owner in step with this one.
   */
  @NonNull
  public final ViewGoHomeEntranceBinding viewGoHomeEntrance;

  /**
   * A ConstraintLayout Layer helper. It groups the views it references so that transforms can be
   * applied to all of them together; it draws no content of its own.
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
   * The parameters are sorted by field name, not by their order in the layout. The subclass must
   * pass the views it looked up in exactly this sequence, because each argument goes straight into
   * the field of the same position.
   */
  protected ActivityGoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivity, FrameLayout flCoin, FrameLayout flDailyTask,
      FrameLayout flFriendList, FrameLayout flFriendMsg, FrameLayout flMoreEntrance,
      ImageView ivActivity, ImageView ivAd, ImageView ivCollect, ImageView ivGoRecord,
      ImageView ivHome, ImageView ivMall, ImageView ivMore, ImageView ivMoreEntrance,
      ImageView ivNewTaskDialog, ImageView ivTaskIcon, ImageView ivVip, ImageView ivVipSymbol,
      ImageView ivWearedAchievement, LottieImageView lavBg, LottieAnimationView lavNewbie,
      LinearLayout llHomeRank, RelativeLayout rlTop, ConstraintLayout rlUserInfo,
      RecyclerView rvHomeRankList, TextView tvAppVersion, BLTextView tvCoin, TextView tvLoading,
      TextView tvNoUserInRank, TextView tvNotLogin, BLTextView tvRankUpdated, TextView tvRetry,
      BLTextView tvUserLevel, TextView tvUserNickname, BLTextView tvVipLeftTime,
      TextView tvVisitorLeftTime, UserAvatar userAvatar, BLView viewAchievementRedDot,
      BLView viewActivityRedDot, BLView viewFriendRedDot,
      ViewGoHomeEntranceBinding viewGoHomeEntrance, Layer viewLogin, BLView viewMoreRedDot,
      BLView viewMsgRedDot, BLView viewTaskRedDot) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 1, for the included entrance binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivity = flActivity;
    this.flCoin = flCoin;
    this.flDailyTask = flDailyTask;
    this.flFriendList = flFriendList;
    this.flFriendMsg = flFriendMsg;
    this.flMoreEntrance = flMoreEntrance;
    this.ivActivity = ivActivity;
    this.ivAd = ivAd;
    this.ivCollect = ivCollect;
    this.ivGoRecord = ivGoRecord;
    this.ivHome = ivHome;
    this.ivMall = ivMall;
    this.ivMore = ivMore;
    this.ivMoreEntrance = ivMoreEntrance;
    this.ivNewTaskDialog = ivNewTaskDialog;
    this.ivTaskIcon = ivTaskIcon;
    this.ivVip = ivVip;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.lavBg = lavBg;
    this.lavNewbie = lavNewbie;
    this.llHomeRank = llHomeRank;
    this.rlTop = rlTop;
    this.rlUserInfo = rlUserInfo;
    this.rvHomeRankList = rvHomeRankList;
    this.tvAppVersion = tvAppVersion;
    this.tvCoin = tvCoin;
    this.tvLoading = tvLoading;
    this.tvNoUserInRank = tvNoUserInRank;
    this.tvNotLogin = tvNotLogin;
    this.tvRankUpdated = tvRankUpdated;
    this.tvRetry = tvRetry;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickname = tvUserNickname;
    this.tvVipLeftTime = tvVipLeftTime;
    this.tvVisitorLeftTime = tvVisitorLeftTime;
    this.userAvatar = userAvatar;
    this.viewAchievementRedDot = viewAchievementRedDot;
    this.viewActivityRedDot = viewActivityRedDot;
    this.viewFriendRedDot = viewFriendRedDot;
    this.viewGoHomeEntrance = viewGoHomeEntrance;
    this.viewLogin = viewLogin;
    this.viewMoreRedDot = viewMoreRedDot;
    this.viewMsgRedDot = viewMsgRedDot;
    this.viewTaskRedDot = viewTaskRedDot;
  }

  @NonNull
  public static ActivityGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the other arguments to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go unchanged to the inflater, so the new views are added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityGoHomeBinding>inflateInternal(inflater, R.layout.activity_go_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<ActivityGoHomeBinding>inflateInternal(inflater, R.layout.activity_go_home, null, false, component);
  }

  public static ActivityGoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for activity_go_home and builds it over the view,
    // which should be the root of that layout.
    return (ActivityGoHomeBinding)bind(component, view, R.layout.activity_go_home);
  }
}
