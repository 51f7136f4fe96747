/*
 * Typed holder for the three views of the phone-region list item layout, with static factories
 * that either inflate that layout or attach to a view that is already inflated. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with the adapter_item_phone_region layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterItemPhoneRegionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelected;
  @NonNull
  public final android.widget.TextView tvRegionCode;
  @NonNull
  public final android.widget.TextView tvRegionName;

  /**
   * Subclasses pass in the views found in the layout; the super call must come first, and then
   * each reference is stored once and never changes.
   */
  protected AdapterItemPhoneRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivSelected
        , @NonNull android.widget.TextView tvRegionCode
        , @NonNull android.widget.TextView tvRegionName
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    this.ivSelected = ivSelected;
    this.tvRegionCode = tvRegionCode;
    this.tvRegionName = tvRegionName;
    }
  @NonNull
  public static AdapterItemPhoneRegionBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterItemPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // parent and is not added to any view group.
    return ViewDataBinding.<AdapterItemPhoneRegionBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_item_phone_region, null, false, component);
  }


  @NonNull
  public static AdapterItemPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterItemPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPhoneRegionBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_item_phone_region, root, attachToRoot, component);
  }


  public static AdapterItemPhoneRegionBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPhoneRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the phone-region item layout.
    return (AdapterItemPhoneRegionBinding)bind(component, view, com.youdao.square.R.layout.adapter_item_phone_region);
  }

}
