/*
 * Wraps ke_view_network_inner, exposing its KELoadingView and KENetFailView as typed fields. These
 * are the same view types held by KeViewNetworkBinding, but taken from a different layout id.
 * Inflate overloads build the tree through ViewDataBinding.inflateInternal, and bind overloads
 * attach to an existing tree through ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.neterror.KELoadingView;
import com.youdao.keuirepos.neterror.KENetFailView;

public abstract class KeViewNetworkInnerBinding extends ViewDataBinding {
  @NonNull
  public final KELoadingView lvLoading;

  @NonNull
  public final KENetFailView nfvNetFail;

  /**
   * Keeps the two child views found by KeViewNetworkInnerBindingImpl; the root stays inside the
   * subclass.
   */
  protected KeViewNetworkInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KELoadingView lvLoading, KENetFailView nfvNetFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLoading = lvLoading;
    this.nfvNetFail = nfvNetFail;
  }

  @NonNull
  public static KeViewNetworkInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetworkInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<KeViewNetworkInnerBinding>inflateInternal(inflater, R.layout.ke_view_network_inner, root, attachToRoot, component);
  }

  @NonNull
  public static KeViewNetworkInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetworkInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<KeViewNetworkInnerBinding>inflateInternal(inflater, R.layout.ke_view_network_inner, null, false, component);
  }

  public static KeViewNetworkInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeViewNetworkInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view from ke_view_network_inner; a view from ke_view_network would map to the other
    // binding class and fail this cast.
    return (KeViewNetworkInnerBinding)bind(component, view, R.layout.ke_view_network_inner);
  }
}
