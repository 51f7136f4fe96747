/*
 * Holds the five views of the dialog_invitation_code layout as public final fields: two text
 * buttons, an EditText for the code and two notice TextViews. Static methods inflate that layout
 * or bind a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_invitation_code, and every bind overload
 * ends in the library's bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_invitation_code; each field is the view with the matching id.
 */
public abstract class DialogInvitationCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  /**
   * etInvitationCode is the only editable view held here; this class reads nothing from it.
   */
  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final TextView tvBindCodeSuccess;

  @NonNull
  public final TextView tvBottomNotice;

  /**
   * The five views must arrive in this order; they are stored as given, without type or id checks
   * beyond the declared parameter types.
   */
  protected DialogInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogNegative,
      TextView btnDialogPositive,
      EditText etInvitationCode,
      TextView tvBindCodeSuccess,
      TextView tvBottomNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.etInvitationCode = etInvitationCode;
    this.tvBindCodeSuccess = tvBindCodeSuccess;
    this.tvBottomNotice = tvBottomNotice;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout parameters
    // for the new root view.
    return ViewDataBinding.<DialogInvitationCodeBinding>inflateInternal(inflater, R.layout.dialog_invitation_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<DialogInvitationCodeBinding>inflateInternal(inflater, R.layout.dialog_invitation_code, null, false, component);
  }

  public static DialogInvitationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_invitation_code, since the library picks
    // the binding class by that layout id.
    return (DialogInvitationCodeBinding)bind(component, view, R.layout.dialog_invitation_code);
  }
}
