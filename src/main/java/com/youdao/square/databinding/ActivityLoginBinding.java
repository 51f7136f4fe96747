/*
 * Typed handle to the login screen's back view and content container, with static factories. The
 * inflate overloads load R.layout.activity_login through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing tree. In each pair, the overload without a component forwards
 * with DataBindingUtil's default component. ActivityLoginBindingImpl fills the two final fields
 * through the protected constructor.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Back view with id btn_back. It is final and set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView btnBack;

  /**
   * Container with id fl_login_container. Callers add their own content to it, because the binding
   * sets nothing inside it.
   */
  @NonNull
  public final android.widget.FrameLayout flLoginContainer;

  /**
   * Receives the two views that ActivityLoginBindingImpl found in array slots 1 and 2.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnBack
        , @NonNull android.widget.FrameLayout flLoginContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.flLoginContainer = flLoginContainer;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // result.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_login layout, or the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
