/*
 * Holds typed references to the twelve views of the friend list item layout, including a
 * UserAvatar, a CheckBox and two views typed only as View. Static factories either inflate
 * R.layout.adapter_friend_item or wrap an existing view of it, and each ends in a ViewDataBinding
 * helper given that layout id. The subclass that locates the views feeds them through the
 * protected constructor. AdapterFriendSearchBinding reuses this type for its included copy of the
 * layout.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.adapter_friend_item; each field is the view with the matching id.
 */
public abstract class AdapterFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final TextView btnStartGame;

  @NonNull
  public final CheckBox icFollow;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * Typed as plain View, so only View members such as visibility are reachable without a cast. The
   * same holds for viewRedDot.
   */
  @NonNull
  public final View layerGaming;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final View viewRedDot;

  /**
   * The twelve views must arrive in this parameter order, which is alphabetical by field name and
   * differs from the slot order the subclass uses. Each view is assigned once to a final field.
   */
  protected AdapterFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFollow,
      TextView btnStartGame,
      CheckBox icFollow,
      ImageView ivVipSymbol,
      ImageView ivWearedAchievement,
      View layerGaming,
      TextView tvFollowStatus,
      TextView tvUserLevel,
      TextView tvUserNickName,
      TextView tvUserStatus,
      UserAvatar userAvatar,
      View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.btnStartGame = btnStartGame;
    this.icFollow = icFollow;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.layerGaming = layerGaming;
    this.tvFollowStatus = tvFollowStatus;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.tvUserStatus = tvUserStatus;
    this.userAvatar = userAvatar;
    this.viewRedDot = viewRedDot;
  }

  /**
   * root only lends layout parameters unless attachToRoot is true, in which case the inflated view
   * is also added to it. The default component is passed on.
   */
  @NonNull
  public static AdapterFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendItemBinding>inflateInternal(inflater, R.layout.adapter_friend_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and the default component.
   */
  @NonNull
  public static AdapterFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendItemBinding>inflateInternal(inflater, R.layout.adapter_friend_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_friend_item rather than creating a new one.
   */
  public static AdapterFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFriendItemBinding)bind(component, view, R.layout.adapter_friend_item);
  }
}
