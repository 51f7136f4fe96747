/*
 * Declares typed references to the views of a matching dialog layout and the static ways to get a
 * binding for it. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which hand the
 * layout id to inflateInternal. Both bind overloads do the same for a view that is already
 * inflated. The protected constructor only stores the thirteen views a subclass supplies, so that
 * subclass must pass them in this parameter order.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.dialog_class_battle_matching; each field is the view with the matching id.
 */
public abstract class DialogClassBattleMatchingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout clLeftLayout;

  @NonNull
  public final ConstraintLayout clRightLayout;

  @NonNull
  public final ImageView ivMatchTitle;

  @NonNull
  public final UserAvatar leftUserAvatar;

  @NonNull
  public final LottieAnimationView matchAnimator;

  @NonNull
  public final LottieAnimationView matchSuccessAnimator;

  @NonNull
  public final UserAvatar rightUserAvatar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLeftLevel;

  @NonNull
  public final TextView tvLeftNickName;

  @NonNull
  public final TextView tvRightLevel;

  @NonNull
  public final TextView tvRightNickName;

  protected DialogClassBattleMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      ConstraintLayout clLeftLayout,
      ConstraintLayout clRightLayout,
      ImageView ivMatchTitle,
      UserAvatar leftUserAvatar,
      LottieAnimationView matchAnimator,
      LottieAnimationView matchSuccessAnimator,
      UserAvatar rightUserAvatar,
      TextView tvCountDown,
      TextView tvLeftLevel,
      TextView tvLeftNickName,
      TextView tvRightLevel,
      TextView tvRightNickName) {
    // The component and local field count go straight to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.clLeftLayout = clLeftLayout;
    this.clRightLayout = clRightLayout;
    this.ivMatchTitle = ivMatchTitle;
    this.leftUserAvatar = leftUserAvatar;
    this.matchAnimator = matchAnimator;
    this.matchSuccessAnimator = matchSuccessAnimator;
    this.rightUserAvatar = rightUserAvatar;
    this.tvCountDown = tvCountDown;
    this.tvLeftLevel = tvLeftLevel;
    this.tvLeftNickName = tvLeftNickName;
    this.tvRightLevel = tvRightLevel;
    this.tvRightNickName = tvRightNickName;
  }

  @NonNull
  public static DialogClassBattleMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassBattleMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaches it only when attachToRoot is
    // true, and returns the binding built for it, typed to this class.
    return ViewDataBinding.<DialogClassBattleMatchingBinding>inflateInternal(inflater, R.layout.dialog_class_battle_matching, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassBattleMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent this becomes a detached inflation; see the overload it calls.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassBattleMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated detached, so its layout_ attributes have
    // no parent to resolve against until the caller adds it somewhere.
    return ViewDataBinding.<DialogClassBattleMatchingBinding>inflateInternal(inflater, R.layout.dialog_class_battle_matching, null, false, component);
  }

  public static DialogClassBattleMatchingBinding bind(@NonNull View view) {
    // The view should be the root of this layout; the default component is added as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClassBattleMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding already stored on the view if one exists, otherwise it builds
    // one for this layout id; the cast assumes that id matches.
    return (DialogClassBattleMatchingBinding)bind(component, view, R.layout.dialog_class_battle_matching);
  }
}
