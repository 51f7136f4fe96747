/*
 * Holds typed references to the sixteen identified views of R.layout.view_normal_login: phone and
 * auth-code inputs, their clear icons, two dividers and the action texts. inflate and bind are the
 * only ways to get an instance; each inflate funnels into ViewDataBinding.inflateInternal with
 * this layout id, and bind resolves an existing root through ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The subclass supplies the views
 * once through the protected constructor, and no setters for binding variables are declared.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.R;

public abstract class ViewNormalLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetAuthCode;

  /**
   * Declared as BLTextView rather than TextView, so the view with id btn_login must be that type
   * or the subclass cast fails.
   */
  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final TextView btnLoginIssue;

  /**
   * divider and divider2 are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout flCountryCode;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivClearAuthCode;

  @NonNull
  public final ImageView ivClearPhoneNum;

  @NonNull
  public final LinearLayout llAuthCode;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvAuthCodeTitle;

  @NonNull
  public final TextView tvPhoneNumTitle;

  /**
   * The subclass passes views in this exact order, which differs from their slot order, so any
   * parameter change must be mirrored in its super call.
   */
  protected ViewNormalLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetAuthCode, BLTextView btnLogin, TextView btnLoginIssue, View divider,
      View divider2, EditText etAuthCode, EditText etPhoneNumber, LinearLayout flCountryCode,
      ImageView ivArrowDown, ImageView ivClearAuthCode, ImageView ivClearPhoneNum,
      LinearLayout llAuthCode, LinearLayout llPhoneNum, TextView tv86, TextView tvAuthCodeTitle,
      TextView tvPhoneNumTitle) {
    // The subclass passes 0 here, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnLogin = btnLogin;
    this.btnLoginIssue = btnLoginIssue;
    this.divider = divider;
    this.divider2 = divider2;
    this.etAuthCode = etAuthCode;
    this.etPhoneNumber = etPhoneNumber;
    this.flCountryCode = flCountryCode;
    this.ivArrowDown = ivArrowDown;
    this.ivClearAuthCode = ivClearAuthCode;
    this.ivClearPhoneNum = ivClearPhoneNum;
    this.llAuthCode = llAuthCode;
    this.llPhoneNum = llPhoneNum;
    this.tv86 = tv86;
    this.tvAuthCodeTitle = tvAuthCodeTitle;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
  }

  @NonNull
  public static ViewNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component and lets the caller choose whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static ViewNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_normal_login and returns the binding created for that
    // id, typed by the generic argument.
    return ViewDataBinding.<ViewNormalLoginBinding>inflateInternal(inflater, R.layout.view_normal_login, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNormalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static ViewNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNormalLoginBinding>inflateInternal(inflater, R.layout.view_normal_login, null, false, component);
  }

  public static ViewNormalLoginBinding bind(@NonNull View view) {
    // The view must be the root of a view_normal_login tree; another layout's root does not
    // resolve to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  public static ViewNormalLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by ViewDataBinding.bind.
    return (ViewNormalLoginBinding)bind(component, view, R.layout.view_normal_login);
  }
}
