/*
 * Gives typed access to the views of the total-rank row: rank image and text, avatar, nickname,
 * VIP and achievement images, level text and win-rate text. Instances come from inflating
 * R.layout.adapter_total_rank_item, or from binding an existing view built from that layout. The
 * overloads without a component look up DataBindingUtil's default component and call the
 * deprecated ones. Those pass the component to inflateInternal, or to the base bind, with this
 * layout id. The root container is not among the fields.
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

public abstract class AdapterTotalRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserWinRate;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Subclasses supply the eight views in parameter order; three ImageView and four TextView slots
   * share a type, so mixing up their order would still compile.
   */
  protected AdapterTotalRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRankNum, ImageView ivVipSymbol, ImageView ivWearedAchievement, TextView tvRankNum,
      TextView tvUserLevel, TextView tvUserNickName, TextView tvUserWinRate, UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankNum = ivRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvRankNum = tvRankNum;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.tvUserWinRate = tvUserWinRate;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static AdapterTotalRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers can avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTotalRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the row to it.
    return ViewDataBinding.<AdapterTotalRankItemBinding>inflateInternal(inflater, R.layout.adapter_total_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTotalRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTotalRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent, to be attached later by whoever holds it.
    return ViewDataBinding.<AdapterTotalRankItemBinding>inflateInternal(inflater, R.layout.adapter_total_rank_item, null, false, component);
  }

  public static AdapterTotalRankItemBinding bind(@NonNull View view) {
    // Used when the row view already exists and only its typed fields are wanted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTotalRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the total-rank layout id, and its result is cast to this type.
    return (AdapterTotalRankItemBinding)bind(component, view, R.layout.adapter_total_rank_item);
  }
}
