/*
 * Exposes the selected-marker image and the two region text views of the
 * adapter_ke_phone_region_item layout as public final fields, and provides inflate and bind
 * factories for it. The short overloads look up DataBindingUtil's default component and delegate
 * to the deprecated overloads that take a component explicitly. Those call ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterKePhoneRegionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelectedRegion;
  @NonNull
  public final android.widget.TextView tvPhoneRegionCode;
  @NonNull
  public final android.widget.TextView tvPhoneRegionName;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments are
   * stored as given after the super call.
   */
  protected AdapterKePhoneRegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivSelectedRegion
        , @NonNull android.widget.TextView tvPhoneRegionCode
        , @NonNull android.widget.TextView tvPhoneRegionName
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    this.ivSelectedRegion = ivSelectedRegion;
    this.tvPhoneRegionCode = tvPhoneRegionCode;
    this.tvPhoneRegionName = tvPhoneRegionName;
    }
  @NonNull
  public static AdapterKePhoneRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterKePhoneRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterKePhoneRegionItemBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_ke_phone_region_item, null, false, component);
  }


  @NonNull
  public static AdapterKePhoneRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     // When attachToRoot is true the inflated layout is added to root; when it is false, root only
     // supplies the layout params.
     return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterKePhoneRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterKePhoneRegionItemBinding>inflateInternal(inflater, com.youdao.square.R.layout.adapter_ke_phone_region_item, root, attachToRoot, component);
  }


  public static AdapterKePhoneRegionItemBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterKePhoneRegionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the result is cast to this abstract type.
    return (AdapterKePhoneRegionItemBinding)bind(component, view, com.youdao.square.R.layout.adapter_ke_phone_region_item);
  }

}
