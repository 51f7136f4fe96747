/*
 * Holds the two ImageViews of the dialog_home_ad layout as public final fields and offers static
 * inflate and bind methods for that layout. Every inflate path reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_home_ad, and every bind path reaches the
 * library's bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which can be null when no default was set.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_home_ad; each field is the view with the matching id.
 */
public abstract class DialogHomeAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivClose;

  /**
   * The order here is ivAds then ivClose, and the subclass must pass its views in that order.
   */
  protected DialogHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAds,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAds = ivAds;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogHomeAdBinding>inflateInternal(inflater, R.layout.dialog_home_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached and gets no container layout
    // parameters.
    return ViewDataBinding.<DialogHomeAdBinding>inflateInternal(inflater, R.layout.dialog_home_ad, null, false, component);
  }

  public static DialogHomeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_home_ad yields an instance of this type; the cast relies on
    // that layout id.
    return (DialogHomeAdBinding)bind(component, view, R.layout.dialog_home_ad);
  }
}
