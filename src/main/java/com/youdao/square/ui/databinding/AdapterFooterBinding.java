package com.youdao.square.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.ui.R;

/**
 * Binding for the adapter_footer layout. Each field is a view resolved from the layout by id
 * when the binding is created, so the fields stay non-null for the binding's lifetime.
 */
public abstract class AdapterFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingEnd;

  protected AdapterFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, TextView tvLoading, TextView tvLoadingEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.tvLoading = tvLoading;
    this.tvLoadingEnd = tvLoadingEnd;
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFooterBinding>inflateInternal(inflater, R.layout.adapter_footer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFooterBinding>inflateInternal(inflater, R.layout.adapter_footer, null, false, component);
  }

  @NonNull
  public static AdapterFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFooterBinding)bind(component, view, R.layout.adapter_footer);
  }
}
