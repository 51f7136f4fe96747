/*
 * Holds one final, non-null reference for each view in the personal share layout. These cover the
 * user header (avatar, level, nickname, VIP and worn-achievement icons, user number, location),
 * social counters each paired with a hint text, a QR code and signature, left and right stat
 * panels with dividers, and a medal list. Callers get an instance only through the static inflate
 * and bind factories, which resolve the layout id through the library. Callers then write to these
 * views directly.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class ViewPersonalShareBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clLeftLayout;

  @NonNull
  public final BLConstraintLayout clRightLayout;

  @NonNull
  public final ImageView ivAppQrCode;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * A plain LinearLayout wrapping tvLocation, unlike the BLConstraintLayout panels, so hiding it
   * can hide the location text with it.
   */
  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final BLView middleLeftDivider;

  @NonNull
  public final BLView middleRightDivider;

  /**
   * This binding attaches no adapter, so the caller has to supply one before any medal shows.
   */
  @NonNull
  public final RecyclerView rvPersonalMedal;

  /**
   * Each count field here has a matching hint field (collect, fans, follow, like, win rate, recent
   * win rate, total games, total days), so a new counter needs both a count and a hint view.
   */
  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCollectHint;

  @NonNull
  public final TextView tvCurChess;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFansHint;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowHint;

  @NonNull
  public final BLTextView tvLeftTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRecentWinRate;

  @NonNull
  public final TextView tvRecentWinRateHint;

  @NonNull
  public final BLTextView tvRightTitle;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalDaysHint;

  @NonNull
  public final TextView tvTotalGameCount;

  @NonNull
  public final TextView tvTotalGameCountHint;

  @NonNull
  public final BLTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWinRateHint;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLogoDivider;

  /**
   * Parameters follow the fields' alphabetical order rather than layout order, and each is stored
   * as given; since most are TextView, a subclass passing two in the wrong order would still
   * compile and silently put the wrong view in a field.
   */
  protected ViewPersonalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout clContent, BLConstraintLayout clLeftLayout,
      BLConstraintLayout clRightLayout, ImageView ivAppQrCode, ImageView ivVip,
      ImageView ivWearedAchievement, LinearLayout llLocation, BLView middleLeftDivider,
      BLView middleRightDivider, RecyclerView rvPersonalMedal, TextView tvCollectCount,
      TextView tvCollectHint, TextView tvCurChess, TextView tvFansCount, TextView tvFansHint,
      TextView tvFollowCount, TextView tvFollowHint, BLTextView tvLeftTitle, TextView tvLikeCount,
      TextView tvLikeHint, TextView tvLocation, TextView tvRecentWinRate,
      TextView tvRecentWinRateHint, BLTextView tvRightTitle, TextView tvTotalDays,
      TextView tvTotalDaysHint, TextView tvTotalGameCount, TextView tvTotalGameCountHint,
      BLTextView tvUserLevel, TextView tvUserNickName, TextView tvUserNum, TextView tvUserSign,
      TextView tvWinRate, TextView tvWinRateHint, UserAvatar userAvatar, View viewLogoDivider) {
    // Passes the local field count through; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clLeftLayout = clLeftLayout;
    this.clRightLayout = clRightLayout;
    this.ivAppQrCode = ivAppQrCode;
    this.ivVip = ivVip;
    this.ivWearedAchievement = ivWearedAchievement;
    this.llLocation = llLocation;
    this.middleLeftDivider = middleLeftDivider;
    this.middleRightDivider = middleRightDivider;
    this.rvPersonalMedal = rvPersonalMedal;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectHint = tvCollectHint;
    this.tvCurChess = tvCurChess;
    this.tvFansCount = tvFansCount;
    this.tvFansHint = tvFansHint;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowHint = tvFollowHint;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeHint = tvLikeHint;
    this.tvLocation = tvLocation;
    this.tvRecentWinRate = tvRecentWinRate;
    this.tvRecentWinRateHint = tvRecentWinRateHint;
    this.tvRightTitle = tvRightTitle;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalDaysHint = tvTotalDaysHint;
    this.tvTotalGameCount = tvTotalGameCount;
    this.tvTotalGameCountHint = tvTotalGameCountHint;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.tvUserNum = tvUserNum;
    this.tvUserSign = tvUserSign;
    this.tvWinRate = tvWinRate;
    this.tvWinRateHint = tvWinRateHint;
    this.userAvatar = userAvatar;
    this.viewLogoDivider = viewLogoDivider;
  }

  @NonNull
  public static ViewPersonalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPersonalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the root is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewPersonalShareBinding>inflateInternal(inflater, R.layout.view_personal_share, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPersonalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPersonalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<ViewPersonalShareBinding>inflateInternal(inflater, R.layout.view_personal_share, null, false, component);
  }

  public static ViewPersonalShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPersonalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_personal_share; the result of the library's bind is cast to
    // this type.
    return (ViewPersonalShareBinding)bind(component, view, R.layout.view_personal_share);
  }
}
