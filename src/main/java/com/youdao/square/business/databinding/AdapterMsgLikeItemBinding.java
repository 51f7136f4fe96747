/*
 * Gives typed access to the eight views of the adapter_msg_like_item layout, including a
 * UserAvatar and one view typed only as View. Static factories either inflate
 * R.layout.adapter_msg_like_item or wrap an existing view of it. Each factory ends in a
 * ViewDataBinding helper given that layout id. The concrete subclass finds the views and passes
 * them up through the protected constructor.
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
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.adapter_msg_like_item; each field is the view with the matching id.
 */
public abstract class AdapterMsgLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsgType;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Declared as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View viewRedDot;

  /**
   * The eight views must arrive in this alphabetical parameter order. Each is assigned once to a
   * final field.
   */
  protected AdapterMsgLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgType,
      ImageView ivVipSymbol,
      ImageView ivWearedAchievement,
      TextView tvDesc,
      TextView tvTime,
      TextView tvUserNickName,
      UserAvatar userAvatar,
      View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgType = ivMsgType;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
    this.viewRedDot = viewRedDot;
  }

  /**
   * root supplies layout parameters, and attachToRoot controls whether the view is also added to
   * it. The default component is passed on.
   */
  @NonNull
  public static AdapterMsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMsgLikeItemBinding>inflateInternal(inflater, R.layout.adapter_msg_like_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the view is unattached.
   */
  @NonNull
  public static AdapterMsgLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMsgLikeItemBinding>inflateInternal(inflater, R.layout.adapter_msg_like_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static AdapterMsgLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMsgLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMsgLikeItemBinding)bind(component, view, R.layout.adapter_msg_like_item);
  }
}
