/*
 * Typed access to the nineteen views of the dialog_binding_phone layout: text views, two
 * EditTexts, a CheckBox, image views, and several frame, linear and constraint containers. The
 * constructor stores each view it is handed. The static inflate and bind factories produce
 * instances by calling ViewDataBinding with that layout id, and they take DataBindingUtil's
 * default component unless one is passed. Callers work through the public final fields, since this
 * class declares no variables to bind.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingPhoneBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, as btnGetAuthCode below is too.
   */
  @NonNull
  public final android.widget.TextView btnBind;
  @NonNull
  public final android.widget.TextView btnGetAuthCode;
  @NonNull
  public final android.widget.CheckBox cbLoginAccept;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;
  @NonNull
  public final android.widget.EditText etAuthCode;
  /**
   * etAuthCode and etPhoneNumber are the layout's two EditTexts; the binding itself neither reads
   * nor writes their text.
   */
  @NonNull
  public final android.widget.EditText etPhoneNumber;
  @NonNull
  public final android.widget.FrameLayout flLoginAccept;
  /**
   * flPhone and llGetAuthCode use the BLFrameLayout and BLLinearLayout types from the
   * com.noober.background library, so code that touches them needs that library on the classpath.
   */
  @NonNull
  public final com.noober.background.view.BLFrameLayout flPhone;
  @NonNull
  public final android.widget.FrameLayout flPhoneRegion;
  @NonNull
  public final android.widget.ImageView ivClearPhoneNum;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.ImageView ivLeft;
  @NonNull
  public final android.widget.ImageView ivRight;
  @NonNull
  public final com.noober.background.view.BLLinearLayout llGetAuthCode;
  @NonNull
  public final android.widget.LinearLayout llPrivacy;
  @NonNull
  public final android.widget.TextView tvBindPhoneNotice;
  @NonNull
  public final android.widget.TextView tvPhoneRegion;
  @NonNull
  public final android.widget.TextView tvPrivacy;
  /**
   * tvTitle is an ImageView, so it takes image calls, not setText.
   */
  @NonNull
  public final android.widget.ImageView tvTitle;

  /**
   * The nineteen view parameters arrive in field declaration order and are stored unchanged after
   * the super call; the subclass supplies them from its mapped views.
   */
  protected DialogBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnBind
        , @NonNull android.widget.TextView btnGetAuthCode
        , @NonNull android.widget.CheckBox cbLoginAccept
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout clContent
        , @NonNull android.widget.EditText etAuthCode
        , @NonNull android.widget.EditText etPhoneNumber
        , @NonNull android.widget.FrameLayout flLoginAccept
        , @NonNull com.noober.background.view.BLFrameLayout flPhone
        , @NonNull android.widget.FrameLayout flPhoneRegion
        , @NonNull android.widget.ImageView ivClearPhoneNum
        , @NonNull android.widget.ImageView ivClose
        , @NonNull android.widget.ImageView ivLeft
        , @NonNull android.widget.ImageView ivRight
        , @NonNull com.noober.background.view.BLLinearLayout llGetAuthCode
        , @NonNull android.widget.LinearLayout llPrivacy
        , @NonNull android.widget.TextView tvBindPhoneNotice
        , @NonNull android.widget.TextView tvPhoneRegion
        , @NonNull android.widget.TextView tvPrivacy
        , @NonNull android.widget.ImageView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    this.btnBind = btnBind;
    this.btnGetAuthCode = btnGetAuthCode;
    this.cbLoginAccept = cbLoginAccept;
    this.clContent = clContent;
    this.etAuthCode = etAuthCode;
    this.etPhoneNumber = etPhoneNumber;
    this.flLoginAccept = flLoginAccept;
    this.flPhone = flPhone;
    this.flPhoneRegion = flPhoneRegion;
    this.ivClearPhoneNum = ivClearPhoneNum;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llGetAuthCode = llGetAuthCode;
    this.llPrivacy = llPrivacy;
    this.tvBindPhoneNotice = tvBindPhoneNotice;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    }
  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates without a parent, so the root gets no parent layout params until it is added to a
     // view group.
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBindingPhoneBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_binding_phone, null, false, component);
  }


  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates dialog_binding_phone with the
    // given component and returns its binding.
    return ViewDataBinding.<DialogBindingPhoneBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_binding_phone, root, attachToRoot, component);
  }


  public static DialogBindingPhoneBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_binding_phone for this cast to hold.
    return (DialogBindingPhoneBinding)bind(component, view, com.youdao.square.R.layout.dialog_binding_phone);
  }

}
