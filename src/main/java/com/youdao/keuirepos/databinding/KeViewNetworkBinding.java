/*
 * Exposes the two children of ke_view_network, a KELoadingView and a KENetFailView, as typed
 * fields. Instances come from inflating that layout through ViewDataBinding.inflateInternal, or
 * from wrapping an existing tree through ViewDataBinding.bind; both use the same layout id.
 * Overloads without a component argument fill in DataBindingUtil's default component before
 * delegating.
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

public abstract class KeViewNetworkBinding extends ViewDataBinding {
  @NonNull
  public final KELoadingView lvLoading;

  @NonNull
  public final KENetFailView nfvNetFail;

  /**
   * Stores the loading and failure views passed in by KeViewNetworkBindingImpl; the root itself is
   * not exposed here.
   */
  protected KeViewNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KELoadingView lvLoading, KENetFailView nfvNetFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLoading = lvLoading;
    this.nfvNetFail = nfvNetFail;
  }

  @NonNull
  public static KeViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout parameters; attachToRoot decides whether the new root
    // joins it.
    return ViewDataBinding.<KeViewNetworkBinding>inflateInternal(inflater, R.layout.ke_view_network, root, attachToRoot, component);
  }

  @NonNull
  public static KeViewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view.
    return ViewDataBinding.<KeViewNetworkBinding>inflateInternal(inflater, R.layout.ke_view_network, null, false, component);
  }

  public static KeViewNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeViewNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for a view inflated from ke_view_network, since the layout id
    // chooses the binding type.
    return (KeViewNetworkBinding)bind(component, view, R.layout.ke_view_network);
  }
}
