/*
 * Abstract binding for the create room item option layout, holding one TextView for the option.
 * The static inflate and bind methods build the concrete binding through ViewDataBinding with
 * R.layout.adapter_create_room_item_option. They fall back to DataBindingUtil's default component
 * when none is given.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.adapter_create_room_item_option; each field is the view with the matching id.
 */
public abstract class AdapterCreateRoomItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemOption;

  protected AdapterCreateRoomItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemOption) {
    // ViewDataBinding receives the local field count; the TextView is whatever the subclass mapped
    // for tv_item_option.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemOption = tvItemOption;
  }

  @NonNull
  public static AdapterCreateRoomItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root, which may
    // be null, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCreateRoomItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCreateRoomItemOptionBinding>inflateInternal(inflater, R.layout.adapter_create_room_item_option, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCreateRoomItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCreateRoomItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the view is inflated without parent layout
    // params.
    return ViewDataBinding.<AdapterCreateRoomItemOptionBinding>inflateInternal(inflater, R.layout.adapter_create_room_item_option, null, false, component);
  }

  public static AdapterCreateRoomItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCreateRoomItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of adapter_create_room_item_option.
    return (AdapterCreateRoomItemOptionBinding)bind(component, view, R.layout.adapter_create_room_item_option);
  }
}
