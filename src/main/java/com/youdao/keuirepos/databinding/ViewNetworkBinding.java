package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.neterror.network.EmptyView;
import com.youdao.keuirepos.neterror.network.LoadingView;
import com.youdao.keuirepos.neterror.network.NetErrorView;
import com.youdao.keuirepos.neterror.network.NetFailView;

/**
 * Binding for view_network, holding the empty, loading, net error and net fail views of one
 * layout.
 */
public abstract class ViewNetworkBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView lvEmpty;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NetErrorView nevNetError;

  @NonNull
  public final NetFailView nfvNetFail;

  protected ViewNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView lvEmpty, LoadingView lvLoading, NetErrorView nevNetError, NetFailView nfvNetFail) {
    // The base constructor runs before the four final view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvEmpty = lvEmpty;
    this.lvLoading = lvLoading;
    this.nevNetError = nevNetError;
    this.nfvNetFail = nfvNetFail;
  }

  @NonNull
  public static ViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root, so root must be given.
    return ViewDataBinding.<ViewNetworkBinding>inflateInternal(inflater, R.layout.view_network, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the view must be added later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned view has no parent or parent layout
    // params.
    return ViewDataBinding.<ViewNetworkBinding>inflateInternal(inflater, R.layout.view_network, null, false, component);
  }

  public static ViewNetworkBinding bind(@NonNull View view) {
    // The view must be the root of a view_network layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  public static ViewNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the layout id makes this cast to ViewNetworkBinding valid.
    return (ViewNetworkBinding)bind(component, view, R.layout.view_network);
  }
}
