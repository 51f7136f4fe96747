/*
 * Gives typed access to the views of the weekly rank row: rank image and text, avatar, nickname,
 * VIP and achievement images, and coin-count text. Instances come from inflating
 * R.layout.adapter_week_rank_item, or from binding an existing view built from that layout. The
 * overloads without a component look up DataBindingUtil's default component and call the
 * deprecated versions. Those versions pass the component to inflateInternal, or to the base bind,
 * with this layout id. Unlike the total-rank row, there is a coin-count text and no level or
 * win-rate texts.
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

public abstract class AdapterWeekRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserCoinCount;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Subclasses supply the seven views in parameter order, and several of them share a type. Views
   * of the same type that are passed in the wrong order would compile but land in the wrong
   * fields.
   */
  protected AdapterWeekRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRankNum, ImageView ivVipSymbol, ImageView ivWearedAchievement, TextView tvRankNum,
      TextView tvUserCoinCount, TextView tvUserNickName, UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankNum = ivRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvRankNum = tvRankNum;
    this.tvUserCoinCount = tvUserCoinCount;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static AdapterWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives layout params, and attachToRoot true also attaches the row to it.
    return ViewDataBinding.<AdapterWeekRankItemBinding>inflateInternal(inflater, R.layout.adapter_week_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWeekRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the row is returned without a parent.
    return ViewDataBinding.<AdapterWeekRankItemBinding>inflateInternal(inflater, R.layout.adapter_week_rank_item, null, false, component);
  }

  public static AdapterWeekRankItemBinding bind(@NonNull View view) {
    // Used for a row view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWeekRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the week-rank layout id, and its result is cast to this type.
    return (AdapterWeekRankItemBinding)bind(component, view, R.layout.adapter_week_rank_item);
  }
}
