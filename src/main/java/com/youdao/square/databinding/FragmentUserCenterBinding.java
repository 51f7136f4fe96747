/*
 * Gives typed references to the views of R.layout.fragment_user_center and the static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind ends in ViewDataBinding.bind for a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds each view, casts it and passes it to the protected constructor, which
 * stores it once in a public final field. No variable setters are declared, so callers use the
 * object only to reach views.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.R;
import com.youdao.square.ui.UserAvatar;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  /**
   * One of four ConstraintLayout Layer helpers here, with huaweiLayer, nickNameLayer and
   * visitorLayer. A Layer passes its visibility and elevation on to the views it references, so
   * changing one of these shows or hides a whole group.
   */
  @NonNull
  public final Layer accountLayer;

  @NonNull
  public final BLLinearLayout bottomLayer;

  @NonNull
  public final TextView btnBindPhone;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnModifyPwd;

  @NonNull
  public final Button btnNickNameNotLogin;

  @NonNull
  public final AppCompatCheckBox cbHuaweiBind;

  @NonNull
  public final Layer huaweiLayer;

  @NonNull
  public final ImageView ivAvatarEditor;

  @NonNull
  public final ImageView ivNicknameEditor;

  @NonNull
  public final Layer nickNameLayer;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvBindPhoneDesc;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvHuaweiBind;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumHint;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final View viewHuaweiBind;

  @NonNull
  public final Layer visitorLayer;

  /**
   * Only the subclass calls this, passing views already cast from its bindings array in exactly
   * this parameter order. Adding, removing or reordering a parameter needs the same change in that
   * super call, or views land in the wrong fields or fail their casts.
   */
  protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Layer accountLayer, BLLinearLayout bottomLayer, TextView btnBindPhone, TextView btnCopy,
      TextView btnDeleteAccount, TextView btnLogout, TextView btnModifyPwd,
      Button btnNickNameNotLogin, AppCompatCheckBox cbHuaweiBind, Layer huaweiLayer,
      ImageView ivAvatarEditor, ImageView ivNicknameEditor, Layer nickNameLayer,
      TextView tvAccountHint, TextView tvBindPhoneDesc, TextView tvBindPhoneHint,
      TextView tvHuaweiBind, TextView tvNickName, TextView tvNoPhone, TextView tvPhoneNum,
      TextView tvPhoneNumHint, TextView tvPwdHint, UserAvatar userAvatar, View viewHuaweiBind,
      Layer visitorLayer) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so a binding keeps the same view references for its
    // whole life.
    this.accountLayer = accountLayer;
    this.bottomLayer = bottomLayer;
    this.btnBindPhone = btnBindPhone;
    this.btnCopy = btnCopy;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.btnModifyPwd = btnModifyPwd;
    this.btnNickNameNotLogin = btnNickNameNotLogin;
    this.cbHuaweiBind = cbHuaweiBind;
    this.huaweiLayer = huaweiLayer;
    this.ivAvatarEditor = ivAvatarEditor;
    this.ivNicknameEditor = ivNicknameEditor;
    this.nickNameLayer = nickNameLayer;
    this.tvAccountHint = tvAccountHint;
    this.tvBindPhoneDesc = tvBindPhoneDesc;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvHuaweiBind = tvHuaweiBind;
    this.tvNickName = tvNickName;
    this.tvNoPhone = tvNoPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumHint = tvPhoneNumHint;
    this.tvPwdHint = tvPwdHint;
    this.userAvatar = userAvatar;
    this.viewHuaweiBind = viewHuaweiBind;
    this.visitorLayer = visitorLayer;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater takes layout params from root
    // without adding the view to it; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_user_center through DataBindingUtil and returns the binding
    // created for that layout id, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from R.layout.fragment_user_center,
    // since binding is resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing a compile time dependency on
   * DataBindingComponent from the Data Binding definition class.
   */
  @Deprecated
  public static FragmentUserCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a plain ViewDataBinding, so the result is cast down to this
    // type.
    return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
  }
}
