/*
 * Gives typed access to the one view with an id in the dialog_go_welcome layout, a plain View
 * stored in a final field by the constructor. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout, and binding to an existing tree goes through
 * the base bind method. Overloads that omit the component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class DialogGoWelcomeBinding extends ViewDataBinding {
  /**
   * Typed only as View, so listeners or visibility can be set on it, but widget-specific calls
   * need a cast.
   */
  @NonNull
  public final View viewStart;

  protected DialogGoWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStart = viewStart;
  }

  @NonNull
  public static DialogGoWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoWelcomeBinding>inflateInternal(inflater, R.layout.dialog_go_welcome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; it is the same as the component overload given
   * the default component.
   */
  @NonNull
  public static DialogGoWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoWelcomeBinding>inflateInternal(inflater, R.layout.dialog_go_welcome, null, false, component);
  }

  public static DialogGoWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGoWelcomeBinding)bind(component, view, R.layout.dialog_go_welcome);
  }
}
