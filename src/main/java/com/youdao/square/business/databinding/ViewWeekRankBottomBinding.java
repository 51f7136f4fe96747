/*
 * Holds final references to the eight views of the weekly rank bottom layout inside a
 * BLLinearLayout root. These are the rank as both text and image, the avatar, the nickname, the
 * VIP and worn-achievement icons and a coin count. The static inflate and bind factories resolve
 * the layout id through the library. The non-deprecated overloads supply the library's default
 * component.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class ViewWeekRankBottomBinding extends ViewDataBinding {
  /**
   * The rank has both an image here and a text view in tvUserRankNum; this binding changes
   * neither, so the caller decides what each shows.
   */
  @NonNull
  public final ImageView ivUserRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  /**
   * Root of the layout; the concrete binding takes it from slot 0.
   */
  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final TextView tvUserCoinCount;

  @NonNull
  public final BLTextView tvUserRankNum;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final TextView userNickName;

  /**
   * Parameters are in alphabetical field order; ivUserRankNum, ivVipSymbol and ivWearedAchievement
   * are all ImageView, so swapped arguments would compile and put the wrong icon in a field.
   */
  protected ViewWeekRankBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserRankNum, ImageView ivVipSymbol, ImageView ivWearedAchievement,
      BLLinearLayout llContent, TextView tvUserCoinCount, BLTextView tvUserRankNum,
      UserAvatar userAvatar, TextView userNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserRankNum = ivUserRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.llContent = llContent;
    this.tvUserCoinCount = tvUserCoinCount;
    this.tvUserRankNum = tvUserRankNum;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
  }

  @NonNull
  public static ViewWeekRankBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWeekRankBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the root is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewWeekRankBottomBinding>inflateInternal(inflater, R.layout.view_week_rank_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeekRankBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWeekRankBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewWeekRankBottomBinding>inflateInternal(inflater, R.layout.view_week_rank_bottom, null, false, component);
  }

  public static ViewWeekRankBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeekRankBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_week_rank_bottom.
    return (ViewWeekRankBottomBinding)bind(component, view, R.layout.view_week_rank_bottom);
  }
}
