/*
 * Exposes the six views of the friend-recommendation item layout as final typed fields. Static
 * factories either inflate R.layout.adapter_friend_recommend or wrap a view already inflated from
 * it, and both paths go through ViewDataBinding helpers given that layout id. The subclass that
 * finds the views passes them up through the protected constructor in its fixed parameter order.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.adapter_friend_recommend; each field is the view with the matching id.
 */
public abstract class AdapterFriendRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final CheckBox icFollow;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Parameters are in alphabetical field order. The subclass's slot numbers differ, so it must map
   * each slot to the matching parameter.
   */
  protected AdapterFriendRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFollow,
      CheckBox icFollow,
      TextView tvFollowStatus,
      TextView tvNickName,
      TextView tvUserLevel,
      UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.icFollow = icFollow;
    this.tvFollowStatus = tvFollowStatus;
    this.tvNickName = tvNickName;
    this.tvUserLevel = tvUserLevel;
    this.userAvatar = userAvatar;
  }

  /**
   * Passes the default component on. root provides layout parameters, and attachToRoot decides
   * whether the new view is added to root at once.
   */
  @NonNull
  public static AdapterFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendRecommendBinding>inflateInternal(inflater, R.layout.adapter_friend_recommend, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back unattached and without layout parameters from a
   * container.
   */
  @NonNull
  public static AdapterFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendRecommendBinding>inflateInternal(inflater, R.layout.adapter_friend_recommend, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one, for example when a
   * view is reused.
   */
  public static AdapterFriendRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFriendRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFriendRecommendBinding)bind(component, view, R.layout.adapter_friend_recommend);
  }
}
