/*
 * Abstract binding type for the fragment_flutter layout, with static factories that inflate or
 * bind that layout and return the concrete binding. It declares no view fields of its own. Each
 * overload without a component argument delegates to the matching deprecated one, passing
 * DataBindingUtil's default component.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class FragmentFlutterBinding extends ViewDataBinding {
  protected FragmentFlutterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentFlutterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlutterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_flutter under root and builds the binding for it.
    return ViewDataBinding.<FragmentFlutterBinding>inflateInternal(inflater, R.layout.fragment_flutter, root, attachToRoot, component);
  }

  public static FragmentFlutterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlutterBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the view is inflated detached.
    return ViewDataBinding.<FragmentFlutterBinding>inflateInternal(inflater, R.layout.fragment_flutter, null, false, component);
  }

  public static FragmentFlutterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlutterBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from fragment_flutter.
    return (FragmentFlutterBinding)bind(component, view, R.layout.fragment_flutter);
  }
}
