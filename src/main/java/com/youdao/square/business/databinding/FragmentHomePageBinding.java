/*
 * Exposes the views of the fragment_home_page layout as final fields, so callers can fill in and
 * react to this profile-style screen. The content covers counts and their hints, follow and like
 * controls, location, a medal list and user name and sign areas. The static inflate and bind
 * methods all pass the fixed home page layout id to ViewDataBinding helpers. The overloads that
 * take no component supply DataBindingUtil.getDefaultComponent(). A concrete subclass resolves
 * every view from the inflated tree and passes them to the protected constructor in declaration
 * order. Several fields use the BL-prefixed view types from the imported background package rather
 * than plain Android widgets.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.ui.UserAvatar;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  /**
   * A Barrier has no visible content; its position follows the farthest edge of the views it
   * references, so views constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier achievementBarrier;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final LinearLayout btnLikes;

  @NonNull
  public final ConstraintLayout clAchievement;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clLeftLayout;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final BLConstraintLayout clRightLayout;

  @NonNull
  public final BLFrameLayout flAddAchievement;

  @NonNull
  public final BLFrameLayout flChessType;

  @NonNull
  public final FrameLayout flShare;

  /**
   * Unlike the other icons this is a CheckBox, so it holds a checked state; code that reads it
   * gets the current toggle, and any change listener fires on programmatic changes too.
   */
  @NonNull
  public final CheckBox icFollow;

  /**
   * A BLView, not an ImageView, so no image can be set on it through this field.
   */
  @NonNull
  public final BLView icLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNumCopy;

  @NonNull
  public final ImageView ivUserNameEditor;

  @NonNull
  public final ImageView ivUserSignEditor;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * A ConstraintLayout Layer that treats its referenced views as one group; which views those are
   * comes from its referenced ids.
   */
  @NonNull
  public final Layer layerUserNickName;

  /**
   * Groups the sign's views in the same way that layerUserNickName groups the nickname's.
   */
  @NonNull
  public final Layer layerUserSign;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final BLView middleLeftDivider;

  @NonNull
  public final BLView middleRightDivider;

  /**
   * Shows nothing until an adapter and a layout manager are attached to it.
   */
  @NonNull
  public final RecyclerView rvPersonalMedal;

  @NonNull
  public final BLView topDivider;

  @NonNull
  public final TextView tvChessType;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCollectHint;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFansHint;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowHint;

  @NonNull
  public final TextView tvFollowStatus;

  /**
   * The titles are BLTextView, unlike most text fields here, so the BLTextView type has to be kept
   * when this field is replaced.
   */
  @NonNull
  public final BLTextView tvLeftTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeHint;

  @NonNull
  public final TextView tvLikeStatus;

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

  /**
   * Also a BLTextView; changing the view type in the layout requires changing this field's type
   * and the constructor parameter together.
   */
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

  /**
   * A UserAvatar from the ui package, the only custom view type from that package in this binding.
   */
  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Each parameter is stored in the field of the same name, so the order here must match how the
   * subclass passes its views. A view whose type in the layout differs from the parameter type
   * fails when the subclass casts it, before this constructor runs. _localFieldCount is given to
   * ViewDataBinding to size its observable field tracking.
   */
  protected FragmentHomePageBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Barrier achievementBarrier, @NonNull LinearLayout btnFollow,
      @NonNull LinearLayout btnLikes, @NonNull ConstraintLayout clAchievement,
      @NonNull BLConstraintLayout clContent, @NonNull BLConstraintLayout clLeftLayout,
      @NonNull ConstraintLayout clMiddle, @NonNull BLConstraintLayout clRightLayout,
      @NonNull BLFrameLayout flAddAchievement, @NonNull BLFrameLayout flChessType,
      @NonNull FrameLayout flShare, @NonNull CheckBox icFollow, @NonNull BLView icLike,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNumCopy,
      @NonNull ImageView ivUserNameEditor, @NonNull ImageView ivUserSignEditor,
      @NonNull ImageView ivVip, @NonNull ImageView ivWearedAchievement,
      @NonNull Layer layerUserNickName, @NonNull Layer layerUserSign,
      @NonNull LinearLayout llLocation, @NonNull BLView middleLeftDivider,
      @NonNull BLView middleRightDivider, @NonNull RecyclerView rvPersonalMedal,
      @NonNull BLView topDivider, @NonNull TextView tvChessType, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCollectHint, @NonNull TextView tvFansCount,
      @NonNull TextView tvFansHint, @NonNull TextView tvFollowCount,
      @NonNull TextView tvFollowHint, @NonNull TextView tvFollowStatus,
      @NonNull BLTextView tvLeftTitle, @NonNull TextView tvLikeCount, @NonNull TextView tvLikeHint,
      @NonNull TextView tvLikeStatus, @NonNull TextView tvLocation,
      @NonNull TextView tvRecentWinRate, @NonNull TextView tvRecentWinRateHint,
      @NonNull BLTextView tvRightTitle, @NonNull TextView tvTotalDays,
      @NonNull TextView tvTotalDaysHint, @NonNull TextView tvTotalGameCount,
      @NonNull TextView tvTotalGameCountHint, @NonNull BLTextView tvUserLevel,
      @NonNull TextView tvUserNickName, @NonNull TextView tvUserNum, @NonNull TextView tvUserSign,
      @NonNull TextView tvWinRate, @NonNull TextView tvWinRateHint,
      @NonNull UserAvatar userAvatar) {
    // The superclass has to be set up with the root and component before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementBarrier = achievementBarrier;
    this.btnFollow = btnFollow;
    this.btnLikes = btnLikes;
    this.clAchievement = clAchievement;
    this.clContent = clContent;
    this.clLeftLayout = clLeftLayout;
    this.clMiddle = clMiddle;
    this.clRightLayout = clRightLayout;
    this.flAddAchievement = flAddAchievement;
    this.flChessType = flChessType;
    this.flShare = flShare;
    this.icFollow = icFollow;
    this.icLike = icLike;
    this.ivLocation = ivLocation;
    this.ivNumCopy = ivNumCopy;
    this.ivUserNameEditor = ivUserNameEditor;
    this.ivUserSignEditor = ivUserSignEditor;
    this.ivVip = ivVip;
    this.ivWearedAchievement = ivWearedAchievement;
    this.layerUserNickName = layerUserNickName;
    this.layerUserSign = layerUserSign;
    this.llLocation = llLocation;
    this.middleLeftDivider = middleLeftDivider;
    this.middleRightDivider = middleRightDivider;
    this.rvPersonalMedal = rvPersonalMedal;
    this.topDivider = topDivider;
    this.tvChessType = tvChessType;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectHint = tvCollectHint;
    this.tvFansCount = tvFansCount;
    this.tvFansHint = tvFansHint;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowHint = tvFollowHint;
    this.tvFollowStatus = tvFollowStatus;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeHint = tvLikeHint;
    this.tvLikeStatus = tvLikeStatus;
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
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the new view becomes a child of root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by the layout id and returns the binding created for that layout,
    // and the type argument narrows the result to this class.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, which suits code that adds the view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the view gets no parent-based layout params.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_home_page, null, false, component);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    // For a view that already exists, such as one inflated elsewhere; it has to be the root of
    // this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, and the cast is valid because the home page layout id
    // determines the class that is built.
    return (FragmentHomePageBinding)bind(component, view, com.youdao.square.business.R.layout.fragment_home_page);
  }
}
