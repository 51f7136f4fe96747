/*
 * Gives typed access to the fourteen views of the matching dialog layout and static factories that
 * inflate or bind it. The views come in pairs for the red and black sides: an avatar, an Elo text,
 * a nickname text and a level text for each. Beside these pairs are the cancel button, title,
 * background view, inner FrameLayout and two Lottie animation views, one for matching and one for
 * a match found. The inflate overloads end in inflateInternal with
 * R.layout.dialog_xiangqi_matching, and bind wraps a view already inflated from it.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.ui.UserAvatar;
import com.youdao.square.xiangqi.R;

public abstract class DialogXiangqiMatchingBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatar blackUserAvatar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout flMatchingDialog;

  @NonNull
  public final LottieAnimationView lavMatchSuccess;

  @NonNull
  public final LottieAnimationView lavMatching;

  @NonNull
  public final View matchingBg;

  @NonNull
  public final UserAvatar redUserAvatar;

  @NonNull
  public final TextView tvBlackElo;

  @NonNull
  public final TextView tvBlackNickName;

  @NonNull
  public final TextView tvBlackUserLevel;

  @NonNull
  public final TextView tvRedElo;

  @NonNull
  public final TextView tvRedNickName;

  @NonNull
  public final TextView tvRedUserLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fourteen view parameters are stored in the order given. The subclass must pass them in
   * this order, because several share the TextView type and a swap would not be caught by the
   * compiler, for example tvBlackElo against tvRedElo.
   */
  protected DialogXiangqiMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, UserAvatar blackUserAvatar, TextView btnCancel, FrameLayout flMatchingDialog, LottieAnimationView lavMatchSuccess, LottieAnimationView lavMatching, View matchingBg, UserAvatar redUserAvatar, TextView tvBlackElo, TextView tvBlackNickName, TextView tvBlackUserLevel, TextView tvRedElo, TextView tvRedNickName, TextView tvRedUserLevel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackUserAvatar = blackUserAvatar;
    this.btnCancel = btnCancel;
    this.flMatchingDialog = flMatchingDialog;
    this.lavMatchSuccess = lavMatchSuccess;
    this.lavMatching = lavMatching;
    this.matchingBg = matchingBg;
    this.redUserAvatar = redUserAvatar;
    this.tvBlackElo = tvBlackElo;
    this.tvBlackNickName = tvBlackNickName;
    this.tvBlackUserLevel = tvBlackUserLevel;
    this.tvRedElo = tvRedElo;
    this.tvRedNickName = tvRedNickName;
    this.tvRedUserLevel = tvRedUserLevel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogXiangqiMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, though root is still used
    // for layout params.
    return ViewDataBinding.<DialogXiangqiMatchingBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_matching, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXiangqiMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a parentless, unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXiangqiMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the dialog's root must be attached by the caller.
    return ViewDataBinding.<DialogXiangqiMatchingBinding>inflateInternal(inflater, R.layout.dialog_xiangqi_matching, null, false, component);
  }

  public static DialogXiangqiMatchingBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXiangqiMatchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from dialog_xiangqi_matching, or the binding found for it
    // is of another type.
    return (DialogXiangqiMatchingBinding)bind(component, view, R.layout.dialog_xiangqi_matching);
  }
}
