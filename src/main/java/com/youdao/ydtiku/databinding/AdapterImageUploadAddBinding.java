/*
 * Binding for the add-image cell layout, which exposes no named views: callers get only the root
 * through getRoot(). inflate() and bind() produce the binding with the default binding component.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.adapter_image_upload_add (written in the form the data-binding compiler leaves).
 */
public abstract class AdapterImageUploadAddBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, as the layout has no views with ids to store.
   */
  protected AdapterImageUploadAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterImageUploadAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterImageUploadAddBinding>inflateInternal(inflater, R.layout.adapter_image_upload_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static AdapterImageUploadAddBinding bind(@NonNull View view) {
    return (AdapterImageUploadAddBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_image_upload_add);
  }
}
