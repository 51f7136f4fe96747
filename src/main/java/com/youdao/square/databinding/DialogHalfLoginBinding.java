/*
 * Gives typed access to the dialog_half_login layout. Four views are held as final fields: an
 * agreement checkbox, a login container, a close control and a privacy text. The inflate and bind
 * overloads all resolve to this layout id, and the ones without a component argument add
 * DataBindingUtil's default.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.R;

public abstract class DialogHalfLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.FrameLayout flLoginContainer;

  /**
   * Declared as a TextView, so callers use text and click methods on it rather than image ones.
   */
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  /**
   * The order here must match the concrete binding, which passes slots 1 to 4 straight through.
   */
  protected DialogHalfLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.CheckBox cbAgree
        , @NonNull android.widget.FrameLayout flLoginContainer
        , @NonNull android.widget.TextView ivClose
        , @NonNull android.widget.TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.flLoginContainer = flLoginContainer;
    this.ivClose = ivClose;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static DialogHalfLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then no layout params come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHalfLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHalfLoginBinding>inflateInternal(inflater, R.layout.dialog_half_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHalfLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHalfLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<DialogHalfLoginBinding>inflateInternal(inflater, R.layout.dialog_half_login, null, false, component);
  }

  public static DialogHalfLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHalfLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry a dialog_half_login binding for the cast to hold.
    return (DialogHalfLoginBinding)bind(component, view, R.layout.dialog_half_login);
  }
}
