package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Binding for view_empty_or_net_error, a LinearLayout with an image, title and button title.
 */
public abstract class ViewEmptyOrNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvTitle;

  protected ViewEmptyOrNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LinearLayout llContainer, TextView tvBtnTitle, TextView tvTitle) {
    // The superclass is set up first; the four final view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvBtnTitle = tvBtnTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewEmptyOrNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which applies only if one was registered
    // earlier.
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
  public static ViewEmptyOrNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root, which then cannot be null.
    return ViewDataBinding.<ViewEmptyOrNetErrorBinding>inflateInternal(inflater, R.layout.view_empty_or_net_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyOrNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root view is not yet in any hierarchy.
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
  public static ViewEmptyOrNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives no parent layout params; the caller must attach the view.
    return ViewDataBinding.<ViewEmptyOrNetErrorBinding>inflateInternal(inflater, R.layout.view_empty_or_net_error, null, false, component);
  }

  public static ViewEmptyOrNetErrorBinding bind(@NonNull View view) {
    // The view passed in must be the root of a view_empty_or_net_error layout.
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
  public static ViewEmptyOrNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id picks this binding type.
    return (ViewEmptyOrNetErrorBinding)bind(component, view, R.layout.view_empty_or_net_error);
  }
}
