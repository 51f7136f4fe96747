/*
 * Exposes the seven id-bearing views of dialog_change_user_sign, among them an EditText, a BLView
 * and five TextViews, and provides static factories to inflate that layout or bind to a tree
 * already inflated from it. Each factory resolves through ViewDataBinding with
 * R.layout.dialog_change_user_sign, and the binding returned assigns these final fields once in
 * the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLView;
import com.youdao.square.business.R;

/**
 * Abstract; obtain instances from inflate or bind.
 */
public abstract class DialogChangeUserSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  @NonNull
  public final EditText etUserSign;

  @NonNull
  public final BLView inputView;

  /**
   * Five fields share the TextView type, including ivTitle, so the subclass's argument order alone
   * decides which view each one holds.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvChangeUserSignNotice;

  @NonNull
  public final TextView tvInputCount;

  /**
   * Constructor parameters are in field-name order and must match the order of the subclass's
   * casts.
   */
  protected DialogChangeUserSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogNegative, TextView btnDialogPositive, EditText etUserSign,
      BLView inputView, TextView ivTitle, TextView tvChangeUserSignNotice, TextView tvInputCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.etUserSign = etUserSign;
    this.inputView = inputView;
    this.ivTitle = ivTitle;
    this.tvChangeUserSignNotice = tvChangeUserSignNotice;
    this.tvInputCount = tvInputCount;
  }

  @NonNull
  public static DialogChangeUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeUserSignBinding>inflateInternal(inflater, R.layout.dialog_change_user_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller is responsible for adding the returned root view.
    return ViewDataBinding.<DialogChangeUserSignBinding>inflateInternal(inflater, R.layout.dialog_change_user_sign, null, false, component);
  }

  @NonNull
  public static DialogChangeUserSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeUserSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Only for a view inflated from dialog_change_user_sign; the cast depends on that layout id.
    return (DialogChangeUserSignBinding)bind(component, view, R.layout.dialog_change_user_sign);
  }
}
