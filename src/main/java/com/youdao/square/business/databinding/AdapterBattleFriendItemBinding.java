/*
 * Holds the views of the adapter_battle_friend_item layout as typed fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload. That overload calls ViewDataBinding's inflateInternal or bind with this
 * layout's id. A subclass passes the views to the protected constructor, so each field is set once
 * and keeps that view for the life of the binding.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class AdapterBattleFriendItemBinding extends ViewDataBinding {
  /**
   * Each public field is a view that the concrete subclass finds by id when the layout is bound;
   * the fields are final, so callers can use them without repeated lookups.
   */
  @NonNull
  public final TextView btnStartGame;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final BLTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  protected AdapterBattleFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartGame, ImageView ivVipSymbol, ImageView ivWearedAchievement,
      BLTextView tvUserLevel, TextView tvUserNickName, UserAvatar userAvatar) {
    // The local field count is passed on to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartGame = btnStartGame;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static AdapterBattleFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters; a null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBattleFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBattleFriendItemBinding>inflateInternal(inflater, R.layout.adapter_battle_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBattleFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBattleFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view that has no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterBattleFriendItemBinding>inflateInternal(inflater, R.layout.adapter_battle_friend_item, null, false, component);
  }

  public static AdapterBattleFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBattleFriendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an adapter_battle_friend_item layout, because the
    // layout id decides which binding class is built.
    return (AdapterBattleFriendItemBinding)bind(component, view, R.layout.adapter_battle_friend_item);
  }
}
