/*
 * Exposes eight views of the dialog_invitation_request layout as public final fields: accept and
 * refuse text buttons, a refuse-check icon, count-down, game-info, level and nickname texts, and a
 * UserAvatar. Static methods inflate this layout or bind a view already inflated from it. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_invitation_request, and each bind overload reaches the library's bind with the
 * same id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_invitation_request; each field is the view with the matching id.
 */
public abstract class DialogInvitationRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final ImageView ivRefuseCheck;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  /**
   * Typed as UserAvatar, so the view with this id must be of that class or the cast into this
   * constructor fails.
   */
  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Views must be passed in this order, which is alphabetical by field name; the values are stored
   * as given.
   */
  protected DialogInvitationRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccept,
      TextView btnRefuse,
      ImageView ivRefuseCheck,
      TextView tvCountDown,
      TextView tvGameInfo,
      TextView tvLevel,
      TextView tvNickName,
      UserAvatar userAvatar) {
    // Passes the component, root and local field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.ivRefuseCheck = ivRefuseCheck;
    this.tvCountDown = tvCountDown;
    this.tvGameInfo = tvGameInfo;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static DialogInvitationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvitationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogInvitationRequestBinding>inflateInternal(inflater, R.layout.dialog_invitation_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvitationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and has no layout parameters
    // taken from a container.
    return ViewDataBinding.<DialogInvitationRequestBinding>inflateInternal(inflater, R.layout.dialog_invitation_request, null, false, component);
  }

  public static DialogInvitationRequestBinding bind(@NonNull View view) {
    // Forwards to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from dialog_invitation_request, since the library chooses
    // the binding class by that layout id.
    return (DialogInvitationRequestBinding)bind(component, view, R.layout.dialog_invitation_request);
  }
}
