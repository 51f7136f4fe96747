package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.R;

/**
 * Binding for the view_one_pass_login layout, with one final field for each view that has an id.
 * It has no variables.
 */
public abstract class ViewOnePassLoginBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnClose;

  @NonNull
  public final BLTextView btnOnePassLogin;

  @NonNull
  public final LinearLayout llOnePassLogin;

  @NonNull
  public final View loading;

  @NonNull
  public final BLTextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumTitle;

  /**
   * The order is by field name. The subclass supplies its array slots in this same order.
   */
  protected ViewOnePassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnClose, BLTextView btnOnePassLogin, LinearLayout llOnePassLogin, View loading,
      BLTextView tvPhoneNum, TextView tvPhoneNumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOnePassLogin = btnOnePassLogin;
    this.llOnePassLogin = llOnePassLogin;
    this.loading = loading;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
  }

  /**
   * Inflates with the default component. With attachToRoot true, the view is added to root.
   */
  @NonNull
  public static ViewOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static ViewOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, fixed to view_one_pass_login.
    return ViewDataBinding.<ViewOnePassLoginBinding>inflateInternal(inflater, R.layout.view_one_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnePassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static ViewOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached. Layout params are not resolved against a parent.
    return ViewDataBinding.<ViewOnePassLoginBinding>inflateInternal(inflater, R.layout.view_one_pass_login, null, false, component);
  }

  public static ViewOnePassLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  public static ViewOnePassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup uses this layout's id.
    return (ViewOnePassLoginBinding)bind(component, view, R.layout.view_one_pass_login);
  }
}
