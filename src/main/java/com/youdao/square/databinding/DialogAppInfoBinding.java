/*
 * Holds the single RecyclerView of the dialog_app_info layout and provides inflate and bind
 * factories for it. Each factory delegates to ViewDataBinding with that layout id, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItem;

  protected DialogAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView rvItem
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    // Only the reference is stored here; no adapter or layout manager is set on the RecyclerView.
    this.rvItem = rvItem;
    }
  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to any view group.
    return ViewDataBinding.<DialogAppInfoBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_app_info, null, false, component);
  }


  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppInfoBinding>inflateInternal(inflater, com.youdao.square.R.layout.dialog_app_info, root, attachToRoot, component);
  }


  public static DialogAppInfoBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must be the root of
    // dialog_app_info.
    return (DialogAppInfoBinding)bind(component, view, com.youdao.square.R.layout.dialog_app_info);
  }

}
