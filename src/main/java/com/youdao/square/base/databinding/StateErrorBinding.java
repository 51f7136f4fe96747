/*
 * Abstract binding for the state_error layout, holding its retry Button and its error
 * LinearLayout. Each inflate and bind factory passes R.layout.state_error to ViewDataBinding, and
 * the one-argument forms fill in DataBindingUtil.getDefaultComponent(). The object returned is a
 * StateErrorBindingImpl, which DataBinderMapperImpl creates once the layout id and the view tag
 * match.
 */
package com.youdao.square.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.base.R;

public abstract class StateErrorBinding extends ViewDataBinding {
  /**
   * Both view fields are set once in the constructor from views that the subclass finds and casts,
   * and they cannot be reassigned.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llLoadError;

  /**
   * _localFieldCount is the number of observed fields, and StateErrorBindingImpl passes 0.
   */
  protected StateErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, LinearLayout llLoadError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.llLoadError = llLoadError;
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<StateErrorBinding>inflateInternal(inflater, R.layout.state_error, root, attachToRoot, component);
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<StateErrorBinding>inflateInternal(inflater, R.layout.state_error, null, false, component);
  }

  public static StateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StateErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper: for a view whose layout tag is wrong, DataBinderMapperImpl
    // throws instead of returning some other binding.
    return (StateErrorBinding)bind(component, view, R.layout.state_error);
  }
}
