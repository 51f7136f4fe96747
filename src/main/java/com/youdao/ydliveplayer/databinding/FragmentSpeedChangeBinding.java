/*
 * Exposes the five speed-option text views of the fragment_speed_change layout as final fields.
 * The static inflate and bind overloads delegate to ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass supplies the views in
 * tvSpeed1 to tvSpeed5 order. There are no bindable variables, so the binding only gives typed
 * view access.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class FragmentSpeedChangeBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor; each field is final.
   */
  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  @NonNull
  public final TextView tvSpeed5;

  protected FragmentSpeedChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4, TextView tvSpeed5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.tvSpeed5 = tvSpeed5;
  }

  @NonNull
  public static FragmentSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the root view is not
    // added to it.
    return ViewDataBinding.<FragmentSpeedChangeBinding>inflateInternal(inflater, R.layout.fragment_speed_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root comes back detached without parent layout
    // params.
    return ViewDataBinding.<FragmentSpeedChangeBinding>inflateInternal(inflater, R.layout.fragment_speed_change, null, false, component);
  }

  public static FragmentSpeedChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_speed_change.
    return (FragmentSpeedChangeBinding)bind(component, view, R.layout.fragment_speed_change);
  }
}
