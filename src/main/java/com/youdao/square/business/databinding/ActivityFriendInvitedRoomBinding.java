/*
 * Holds final references to the seventeen views of activity_friend_invited_room and provides
 * static inflate and bind factories for that layout. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_friend_invited_room. The resulting concrete binding fills the fields through
 * the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller supply the
 * component.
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

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.UserAvatar;

public abstract class ActivityFriendInvitedRoomBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnCancelInvite;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The owner and opponent sides each have their own FrameLayout, UserAvatar, level TextView and
   * nickname TextView. Code that updates one side must use that side's matching set of fields.
   */
  @NonNull
  public final FrameLayout flRoomOpponentInfo;

  @NonNull
  public final FrameLayout flRoomOwnerInfo;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFriendVs;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  /**
   * livBg and livContentBg are separate LottieImageView instances, so setting up one leaves the
   * other unchanged.
   */
  @NonNull
  public final LottieImageView livContentBg;

  @NonNull
  public final UserAvatar opponentUserAvatar;

  @NonNull
  public final UserAvatar ownerUserAvatar;

  @NonNull
  public final TextView tvOpponentLevel;

  @NonNull
  public final TextView tvOpponentNickName;

  @NonNull
  public final TextView tvOwnerLevel;

  @NonNull
  public final TextView tvOwnerNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned by position, so the subclass must pass its views in exactly this parameter
   * order. Swapping two arguments of the same type, such as the two UserAvatar ones, would still
   * compile but mix up owner and opponent.
   */
  protected ActivityFriendInvitedRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnCancelInvite, ConstraintLayout clContent,
      FrameLayout flRoomOpponentInfo, FrameLayout flRoomOwnerInfo, FrameLayout flTitle,
      ImageView ivBack, ImageView ivFriendVs, ImageView ivTitle, LottieImageView livBg,
      LottieImageView livContentBg, UserAvatar opponentUserAvatar, UserAvatar ownerUserAvatar,
      TextView tvOpponentLevel, TextView tvOpponentNickName, TextView tvOwnerLevel,
      TextView tvOwnerNickName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelInvite = btnCancelInvite;
    this.clContent = clContent;
    this.flRoomOpponentInfo = flRoomOpponentInfo;
    this.flRoomOwnerInfo = flRoomOwnerInfo;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivFriendVs = ivFriendVs;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.livContentBg = livContentBg;
    this.opponentUserAvatar = opponentUserAvatar;
    this.ownerUserAvatar = ownerUserAvatar;
    this.tvOpponentLevel = tvOpponentLevel;
    this.tvOpponentNickName = tvOpponentNickName;
    this.tvOwnerLevel = tvOwnerLevel;
    this.tvOwnerNickName = tvOwnerNickName;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component under an optional parent, and adds the result to that
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFriendInvitedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendInvitedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInvitedRoomBinding>inflateInternal(inflater, R.layout.activity_friend_invited_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendInvitedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendInvitedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityFriendInvitedRoomBinding>inflateInternal(inflater, R.layout.activity_friend_invited_room, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityFriendInvitedRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendInvitedRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping R.layout.activity_friend_invited_room to a subclass
    // of this type.
    return (ActivityFriendInvitedRoomBinding)bind(component, view, R.layout.activity_friend_invited_room);
  }
}
