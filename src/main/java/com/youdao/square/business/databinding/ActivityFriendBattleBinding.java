/*
 * Gives typed access to the ten views of activity_friend_battle as final fields, plus static
 * factories that create or attach a binding for that layout. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_friend_battle.
 * That call yields the concrete subclass, which fills the fields through the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ActivityFriendBattleBinding extends ViewDataBinding {
  /**
   * clRightLayout is typed as a FrameLayout, so only FrameLayout members are available on it.
   */
  @NonNull
  public final FrameLayout clRightLayout;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieImageView ivCreateRoom;

  @NonNull
  public final LottieImageView ivEnterRoom;

  @NonNull
  public final LottieImageView ivQuickEnter;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  @NonNull
  public final RecyclerView rvOnlineList;

  @NonNull
  public final TextView tvQq;

  /**
   * Fields are assigned purely by position, so the subclass must pass its views in exactly this
   * parameter order. For example, the three LottieImageView arguments could be swapped and still
   * compile.
   */
  protected ActivityFriendBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clRightLayout, FrameLayout flTitle, ImageView ivBack,
      LottieImageView ivCreateRoom, LottieImageView ivEnterRoom, LottieImageView ivQuickEnter,
      ImageView ivTitle, LottieImageView livBg, RecyclerView rvOnlineList, TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRightLayout = clRightLayout;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivCreateRoom = ivCreateRoom;
    this.ivEnterRoom = ivEnterRoom;
    this.ivQuickEnter = ivQuickEnter;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.rvOnlineList = rvOnlineList;
    this.tvQq = tvQq;
  }

  /**
   * Inflates under an optional parent using the default component. The parent is only added to
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityFriendBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendBattleBinding>inflateInternal(inflater, R.layout.activity_friend_battle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller has to place
    // getRoot() itself.
    return ViewDataBinding.<ActivityFriendBattleBinding>inflateInternal(inflater, R.layout.activity_friend_battle, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_friend_battle, using the default component.
   */
  public static ActivityFriendBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendBattleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.activity_friend_battle to a subclass of
    // this class.
    return (ActivityFriendBattleBinding)bind(component, view, R.layout.activity_friend_battle);
  }
}
