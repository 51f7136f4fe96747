/*
 * Gives typed access to the seven id-bearing views of dialog_change_nickname, including the
 * nickname EditText, a clear-text icon and two Buttons, plus static entry points that inflate the
 * layout or bind a tree already inflated from it. Every entry point delegates to ViewDataBinding
 * keyed by R.layout.dialog_change_nickname, and the binding returned sets these final fields once
 * through the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;

/**
 * Abstract: reach it through inflate or bind only.
 */
public abstract class DialogChangeNicknameBinding extends ViewDataBinding {
  /**
   * btnCancel and btnConfirm share the Button type, so their relative order in the subclass's
   * super call alone keeps them apart.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final BLFrameLayout flInputNickname;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvNicknameHint;

  /**
   * Views arrive in field-name order; the super call runs first, handing the component, root and
   * local field count to ViewDataBinding before any field is set.
   */
  protected DialogChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, EditText etNickName, BLFrameLayout flInputNickname,
      ImageView ivClearText, LinearLayout llTitle, TextView tvNicknameHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etNickName = etNickName;
    this.flInputNickname = flInputNickname;
    this.ivClearText = ivClearText;
    this.llTitle = llTitle;
    this.tvNicknameHint = tvNicknameHint;
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeNicknameBinding>inflateInternal(inflater, R.layout.dialog_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller adds it to a container.
    return ViewDataBinding.<DialogChangeNicknameBinding>inflateInternal(inflater, R.layout.dialog_change_nickname, null, false, component);
  }

  @NonNull
  public static DialogChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_change_nickname; any other layout breaks the cast.
    return (DialogChangeNicknameBinding)bind(component, view, R.layout.dialog_change_nickname);
  }
}
