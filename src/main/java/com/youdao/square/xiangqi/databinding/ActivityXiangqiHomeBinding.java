/*
 * Exposes every identified view of the activity_xiangqi_home layout as a final, non-null field,
 * together with the binding of the included home-entrance layout. It also provides static
 * factories to inflate that layout or to bind a view already inflated from it. Callers reach the
 * screen's views through these fields instead of looking them up by id. Each inflate or bind
 * overload without a component supplies DataBindingUtil's default component and forwards the call,
 * so all paths use the same layout id. The concrete subclass resolves the views and passes them
 * through the protected constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.ui.UserAvatar;
import com.youdao.square.xiangqi.R;

/**
 * Abstract, so callers depend only on the fields. The slot mapping, the handling of the nested
 * binding and the rebind cycle live in the subclass returned by inflate and bind.
 */
public abstract class ActivityXiangqiHomeBinding extends ViewDataBinding {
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
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNewTaskDialog;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final ImageView ivXiangqiRecord;

  @NonNull
  public final LottieAnimationView lavNewbie;

  @NonNull
  public final LinearLayout llHomeRank;

  @NonNull
  public final RelativeLayout rlTop;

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
   * A ConstraintLayout Layer helper rather than a container: it groups referenced sibling views,
   * so transforms and visibility applied to it carry over to them.
   */
  @NonNull
  public final Layer viewLogin;

  @NonNull
  public final BLView viewMsgRedDot;

  @NonNull
  public final BLView viewTaskRedDot;

  /**
   * This is not a view but the nested binding of the included layout. Views inside the include are
   * reached through its own fields, and its root sits inside this layout's hierarchy.
   */
  @NonNull
  public final ViewXiangqiHomeEntranceBinding viewXiangqiHomeEntrance;

  /**
   * _localFieldCount is forwarded to the base class for observable tracking. The subclass passes 1
   * because it observes the nested binding. Parameters are in alphabetical order of field name,
   * with the nested binding last, and each is stored unchanged.
   */
  protected ActivityXiangqiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivity, FrameLayout flCoin, FrameLayout flDailyTask, FrameLayout flFriendList,
      FrameLayout flFriendMsg, ImageView ivActivity, ImageView ivAd, ImageView ivCollect,
      ImageView ivHome, ImageView ivMall, ImageView ivMore, ImageView ivNewTaskDialog,
      ImageView ivSetting, ImageView ivTaskIcon, ImageView ivVip, ImageView ivVipSymbol,
      ImageView ivWearedAchievement, ImageView ivXiangqiRecord, LottieAnimationView lavNewbie,
      LinearLayout llHomeRank, RelativeLayout rlTop, ConstraintLayout rlUserInfo,
      RecyclerView rvHomeRankList, TextView tvAppVersion, BLTextView tvCoin, TextView tvLoading,
      TextView tvNoUserInRank, TextView tvNotLogin, BLTextView tvRankUpdated, TextView tvRetry,
      BLTextView tvUserLevel, TextView tvUserNickname, BLTextView tvVipLeftTime,
      TextView tvVisitorLeftTime, UserAvatar userAvatar, BLView viewAchievementRedDot,
      BLView viewActivityRedDot, BLView viewFriendRedDot, Layer viewLogin, BLView viewMsgRedDot,
      BLView viewTaskRedDot, ViewXiangqiHomeEntranceBinding viewXiangqiHomeEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivity = flActivity;
    this.flCoin = flCoin;
    this.flDailyTask = flDailyTask;
    this.flFriendList = flFriendList;
    this.flFriendMsg = flFriendMsg;
    this.ivActivity = ivActivity;
    this.ivAd = ivAd;
    this.ivCollect = ivCollect;
    this.ivHome = ivHome;
    this.ivMall = ivMall;
    this.ivMore = ivMore;
    this.ivNewTaskDialog = ivNewTaskDialog;
    this.ivSetting = ivSetting;
    this.ivTaskIcon = ivTaskIcon;
    this.ivVip = ivVip;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.ivXiangqiRecord = ivXiangqiRecord;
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
    this.viewLogin = viewLogin;
    this.viewMsgRedDot = viewMsgRedDot;
    this.viewTaskRedDot = viewTaskRedDot;
    this.viewXiangqiHomeEntrance = viewXiangqiHomeEntrance;
  }

  public static ActivityXiangqiHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout params and the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityXiangqiHomeBinding>inflateInternal(inflater, R.layout.activity_xiangqi_home, root, attachToRoot, component);
  }

  public static ActivityXiangqiHomeBinding inflate(LayoutInflater inflater) {
    // Same default-component lookup as the other inflate overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiHomeBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root view is attached nowhere, so the caller
    // must add binding.getRoot() to a container.
    return ViewDataBinding.<ActivityXiangqiHomeBinding>inflateInternal(inflater, R.layout.activity_xiangqi_home, null, false, component);
  }

  public static ActivityXiangqiHomeBinding bind(View view) {
    // Same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiHomeBinding bind(View view, Object component) {
    // Delegates with this layout id, so the view is expected to be the root of an inflated
    // activity_xiangqi_home layout.
    return (ActivityXiangqiHomeBinding) bind(component, view, R.layout.activity_xiangqi_home);
  }
}
