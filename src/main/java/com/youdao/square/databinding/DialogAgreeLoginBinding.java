/*
 * Typed access to the views of the dialog_agree_login layout: two text views, a LinearLayout for
 * extra content, two buttons and two plain divider views. Instances come from the static inflate
 * and bind factories, which all end in ViewDataBinding calls carrying that layout id. The
 * overloads without a component fill in DataBindingUtil's default component. The fields are public
 * and final, so callers read them directly and a binding keeps pointing at the views of the layout
 * it was built for.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreeLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout customView;
  @NonNull
  public final android.widget.Button keBtNegative;
  @NonNull
  public final android.widget.Button keBtPositive;
  /**
   * This field is typed as a plain View, as is keVTwoDivider, so only generic View operations are
   * available on it without a cast.
   */
  @NonNull
  public final android.view.View keHorizontalDivider;
  @NonNull
  public final android.widget.TextView keTvSubTitle;
  @NonNull
  public final android.widget.TextView keTvTitle;
  @NonNull
  public final android.view.View keVTwoDivider;

  /**
   * Takes the seven views in field declaration order and stores each one after the super call; the
   * subclass decides which mapped view fills each argument.
   */
  protected DialogAgreeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout customView
        , @NonNull android.widget.Button keBtNegative
        , @NonNull android.widget.Button keBtPositive
        , @NonNull android.view.View keHorizontalDivider
        , @NonNull android.widget.TextView keTvSubTitle
        , @NonNull android.widget.TextView keTvTitle
        , @NonNull android.view.View keVTwoDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    this.customView = customView;
    this.keBtNegative = keBtNegative;
    this.keBtPositive = keBtPositive;
    this.keHorizontalDivider = keHorizontalDivider;
    this.keTvSubTitle = keTvSubTitle;
    this.keTvTitle = keTvTitle;
    this.keVTwoDivider = keVTwoDivider;
    }
  @NonNull
  public static DialogAgreeLoginBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogAgreeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreeLoginBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_agree_login, null, false, component);
  }


  @NonNull
  public static DialogAgreeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogAgreeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates the layout with the given
    // component and returns the binding for the inflated root.
    return ViewDataBinding.<DialogAgreeLoginBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_agree_login, root, attachToRoot, component);
  }


  public static DialogAgreeLoginBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreeLoginBinding)bind(component, view, com.youdao.square.R.layout.dialog_agree_login);
  }

}
