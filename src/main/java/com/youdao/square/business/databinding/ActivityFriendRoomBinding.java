/*
 * Holds typed references to the views of R.layout.activity_friend_room, along with the two
 * bindings of its included layouts, as public final fields. A concrete subclass looks these up and
 * passes them to the protected constructor once. The inflate overloads build a binding by
 * inflating the layout with a binding component, and the bind overloads wrap a view that was
 * already inflated. Either path falls back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public abstract class ActivityFriendRoomBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.noober.background.view.BLTextView btnStartBattle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLeftLayout;

  /**
   * Declared as a FrameLayout, and it is the parent view of the two included layouts below.
   */
  @NonNull
  public final android.widget.FrameLayout clRightLayout;

  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer contentLayer;

  @NonNull
  public final android.widget.FrameLayout flRoomOpponentInfo;

  @NonNull
  public final android.widget.FrameLayout flRoomOwnerInfo;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivFriendVs;

  @NonNull
  public final android.widget.ImageView ivTitle;

  @NonNull
  public final com.youdao.square.ui.LottieImageView livBg;

  /**
   * A nested binding rather than a view; reach its own views through this field.
   */
  @NonNull
  public final FriendRoomOpponentRoomInfoBinding opponentRoomInfoLayout;

  @NonNull
  public final com.youdao.square.ui.UserAvatar opponentUserAvatar;

  /**
   * The second nested binding, set in the same way as opponentRoomInfoLayout.
   */
  @NonNull
  public final FriendRoomOwnerRoomInfoBinding ownerRoomInfoLayout;

  @NonNull
  public final com.youdao.square.ui.UserAvatar ownerUserAvatar;

  @NonNull
  public final android.widget.TextView tvFriendAlready;

  @NonNull
  public final android.widget.TextView tvLeftTitle;

  @NonNull
  public final android.widget.TextView tvOpponentLevel;

  @NonNull
  public final android.widget.TextView tvOpponentNickName;

  @NonNull
  public final android.widget.TextView tvOwnerLevel;

  @NonNull
  public final android.widget.TextView tvOwnerNickName;

  /**
   * The included bindings are passed in like views, and _localFieldCount lets the base class track
   * them as observed fields.
   */
  protected ActivityFriendRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.noober.background.view.BLTextView btnStartBattle,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      androidx.constraintlayout.widget.ConstraintLayout clLeftLayout,
      android.widget.FrameLayout clRightLayout,
      androidx.constraintlayout.helper.widget.Layer contentLayer,
      android.widget.FrameLayout flRoomOpponentInfo,
      android.widget.FrameLayout flRoomOwnerInfo, android.widget.ImageView ivBack,
      android.widget.ImageView ivFriendVs, android.widget.ImageView ivTitle,
      com.youdao.square.ui.LottieImageView livBg,
      FriendRoomOpponentRoomInfoBinding opponentRoomInfoLayout,
      com.youdao.square.ui.UserAvatar opponentUserAvatar,
      FriendRoomOwnerRoomInfoBinding ownerRoomInfoLayout,
      com.youdao.square.ui.UserAvatar ownerUserAvatar,
      android.widget.TextView tvFriendAlready, android.widget.TextView tvLeftTitle,
      android.widget.TextView tvOpponentLevel, android.widget.TextView tvOpponentNickName,
      android.widget.TextView tvOwnerLevel, android.widget.TextView tvOwnerNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartBattle = btnStartBattle;
    this.clContent = clContent;
    this.clLeftLayout = clLeftLayout;
    this.clRightLayout = clRightLayout;
    this.contentLayer = contentLayer;
    this.flRoomOpponentInfo = flRoomOpponentInfo;
    this.flRoomOwnerInfo = flRoomOwnerInfo;
    this.ivBack = ivBack;
    this.ivFriendVs = ivFriendVs;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.opponentRoomInfoLayout = opponentRoomInfoLayout;
    this.opponentUserAvatar = opponentUserAvatar;
    this.ownerRoomInfoLayout = ownerRoomInfoLayout;
    this.ownerUserAvatar = ownerUserAvatar;
    this.tvFriendAlready = tvFriendAlready;
    this.tvLeftTitle = tvLeftTitle;
    this.tvOpponentLevel = tvOpponentLevel;
    this.tvOpponentNickName = tvOpponentNickName;
    this.tvOwnerLevel = tvOwnerLevel;
    this.tvOwnerNickName = tvOwnerNickName;
  }

  @NonNull
  public static ActivityFriendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is non-null and attachToRoot is true, the new view is
    // added to root; otherwise a given root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by layout id makes inflateInternal return this layout's binding, which is why the
    // result is typed as ActivityFriendRoomBinding.
    return ViewDataBinding.<ActivityFriendRoomBinding>inflateInternal(inflater, R.layout.activity_friend_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendRoomBinding>inflateInternal(inflater, R.layout.activity_friend_room, null, false, component);
  }

  public static ActivityFriendRoomBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create, and the cast depends on that binding being of
    // this type.
    return (ActivityFriendRoomBinding)bind(component, view, R.layout.activity_friend_room);
  }
}
