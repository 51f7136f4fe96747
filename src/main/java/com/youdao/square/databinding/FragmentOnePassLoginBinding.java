/*
 * Gives typed, non-null handles to the views of fragment_one_pass_login: a phone-number text, a
 * login button, the privacy checkbox with its frame and text, and a control to change login type.
 * Every static inflate and bind method passes this layout's id to the data binding library.
 * FragmentOnePassLoginBindingImpl then hands the matched views to the constructor, which stores
 * each one in a final field for the binding's lifetime.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public abstract class FragmentOnePassLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbLoginAccept;

  @NonNull
  public final FrameLayout flLoginAccept;

  /**
   * The root view, filled from slot 0 of the subclass's array; llLogin sits at slot 1 below it.
   */
  @NonNull
  public final FrameLayout flOnePassLogin;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout llLogin;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The subclass must pass views in this order. Here btnLogin is a TextView, not the Button used
   * by the normal login binding, so code shared by the two screens can't treat that field as one
   * type.
   */
  protected FragmentOnePassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, CheckBox cbLoginAccept, FrameLayout flLoginAccept,
      FrameLayout flOnePassLogin, ImageView ivRightArrow, ConstraintLayout llLogin,
      TextView tvChangeLoginType, TextView tvPhoneNum, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbLoginAccept = cbLoginAccept;
    this.flLoginAccept = flLoginAccept;
    this.flOnePassLogin = flOnePassLogin;
    this.ivRightArrow = ivRightArrow;
    this.llLogin = llLogin;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static FragmentOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_one_pass_login against root and adds it only when attachToRoot is true;
    // the unchecked cast is why the warning is suppressed.
    return ViewDataBinding.<FragmentOnePassLoginBinding>inflateInternal(inflater, R.layout.fragment_one_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnePassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOnePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePassLoginBinding>inflateInternal(inflater, R.layout.fragment_one_pass_login, null, false, component);
  }

  @NonNull
  public static FragmentOnePassLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_one_pass_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOnePassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding type, which is cast to this class.
    return (FragmentOnePassLoginBinding)bind(component, view, R.layout.fragment_one_pass_login);
  }
}
