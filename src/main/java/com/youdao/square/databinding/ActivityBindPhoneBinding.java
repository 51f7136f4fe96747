/*
 * Gives typed access to the bind-phone layout's seven named children, five TextViews and two
 * EditTexts, each held in a final field. The static methods either inflate
 * R.layout.activity_bind_phone or attach to a view tree already made from it. Each overload
 * lacking a component argument supplies DataBindingUtil's default component and forwards to its
 * deprecated twin, which does the work through ViewDataBinding.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBack;

  @NonNull
  public final android.widget.TextView btnGetAuthCode;

  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.TextView btnLoginIssue;

  @NonNull
  public final android.widget.EditText etAuthCode;

  @NonNull
  public final android.widget.EditText etPhoneNumber;

  @NonNull
  public final android.widget.TextView ivClearPhoneNum;

  /**
   * The views arrive in the order the subclass takes them from its bindings array. Several share a
   * type, so two swapped arguments would still compile and would wire the wrong views.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnBack
        , @NonNull android.widget.TextView btnGetAuthCode
        , @NonNull android.widget.TextView btnLogin
        , @NonNull android.widget.TextView btnLoginIssue
        , @NonNull android.widget.EditText etAuthCode
        , @NonNull android.widget.EditText etPhoneNumber
        , @NonNull android.widget.TextView ivClearPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnLogin = btnLogin;
    this.btnLoginIssue = btnLoginIssue;
    this.etAuthCode = etAuthCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClearPhoneNum = ivClearPhoneNum;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_bind_phone, because the generic result is cast to this
    // class.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
