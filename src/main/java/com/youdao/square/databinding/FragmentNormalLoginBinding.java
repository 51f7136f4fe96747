/*
 * Gives typed, non-null handles to the views of the fragment_normal_login layout. Callers can
 * reach the phone, auth-code and password inputs, the privacy checkbox and the login buttons
 * without looking views up by id. Every static inflate and bind method passes this layout's id to
 * the data binding library, which builds the binding. FragmentNormalLoginBindingImpl then passes
 * the matched views to the constructor, which stores each one in a final field. A binding
 * therefore reflects one view tree for its whole life, and it holds no layout variables, only
 * views.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;
import com.youdao.square.ui.LottieImageView;

public abstract class FragmentNormalLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeLoginType;

  @NonNull
  public final TextView btnGetAuthCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnLoginIssue;

  @NonNull
  public final CheckBox cbLoginAccept;

  /**
   * Root view of the layout: the subclass takes it from slot 0 of its mapped-view array, while
   * every other field comes from slots 1 to 23.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  /**
   * The three EditText fields hold whatever the user typed; the binding never writes to them, so
   * reading and validating their text is up to the caller.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flLoginAccept;

  @NonNull
  public final FrameLayout flOtherBtn;

  @NonNull
  public final FrameLayout flPhoneRegion;

  @NonNull
  public final ImageView ivClearPhoneNum;

  @NonNull
  public final ImageView ivHuaweiLogin;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared with the project's own LottieImageView type, so the cast in the subclass fails at
   * construction if the layout puts a view of another class under that id.
   */
  @NonNull
  public final LottieImageView livLoginBg;

  @NonNull
  public final LinearLayout llGetAuthCode;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llVisitorMode;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhoneRegion;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The subclass must pass views in exactly this parameter order. Seven parameters are TextViews,
   * so a swapped argument still compiles and silently binds the wrong view. _localFieldCount sizes
   * the library's table of observed fields; the subclass passes 0.
   */
  protected FragmentNormalLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeLoginType, TextView btnGetAuthCode, Button btnLogin,
      TextView btnLoginIssue, CheckBox cbLoginAccept, ConstraintLayout clLogin,
      EditText etAuthCode, EditText etPassword, EditText etPhoneNumber, FrameLayout flAccount,
      FrameLayout flLoginAccept, FrameLayout flOtherBtn, FrameLayout flPhoneRegion,
      ImageView ivClearPhoneNum, ImageView ivHuaweiLogin, ImageView ivRightArrow,
      LottieImageView livLoginBg, LinearLayout llGetAuthCode, LinearLayout llPrivacy,
      LinearLayout llVisitorMode, TextView tvChangeLoginType, TextView tvLoginTitle,
      TextView tvPhoneRegion, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLoginType = btnChangeLoginType;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnLogin = btnLogin;
    this.btnLoginIssue = btnLoginIssue;
    this.cbLoginAccept = cbLoginAccept;
    this.clLogin = clLogin;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.flAccount = flAccount;
    this.flLoginAccept = flLoginAccept;
    this.flOtherBtn = flOtherBtn;
    this.flPhoneRegion = flPhoneRegion;
    this.ivClearPhoneNum = ivClearPhoneNum;
    this.ivHuaweiLogin = ivHuaweiLogin;
    this.ivRightArrow = ivRightArrow;
    this.livLoginBg = livLoginBg;
    this.llGetAuthCode = llGetAuthCode;
    this.llPrivacy = llPrivacy;
    this.llVisitorMode = llVisitorMode;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static FragmentNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component from DataBindingUtil filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_normal_login against root. When attachToRoot is true the
    // new view is added to root; otherwise root only supplies layout parameters. The cast to this
    // type is unchecked, hence the suppression.
    return ViewDataBinding.<FragmentNormalLoginBinding>inflateInternal(inflater, R.layout.fragment_normal_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNormalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach. The
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalLoginBinding>inflateInternal(inflater, R.layout.fragment_normal_login, null, false, component);
  }

  @NonNull
  public static FragmentNormalLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_normal_login instead of inflating a new one,
    // again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentNormalLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind builds or finds the binding for this view and layout id; its general
    // return type is cast down to this class.
    return (FragmentNormalLoginBinding)bind(component, view, R.layout.fragment_normal_login);
  }
}
