/*
 * Gives typed access to the two id-bearing views of the dialog_no_location layout and provides
 * static factories that produce the binding. Every inflate and bind overload passes through
 * ViewDataBinding with R.layout.dialog_no_location. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_no_location; each field is the view with the matching id.
 */
public abstract class DialogNoLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final ImageView ivClose;

  protected DialogNoLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWrite,
      ImageView ivClose) {
    // The view fields are final and are set only here, so a binding's view references cannot
    // change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWrite = btnWrite;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top element, and root may be null.
    return ViewDataBinding.<DialogNoLocationBinding>inflateInternal(inflater, R.layout.dialog_no_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout_ attributes on the top element have nothing to resolve
    // against, and the caller must attach the returned root itself.
    return ViewDataBinding.<DialogNoLocationBinding>inflateInternal(inflater, R.layout.dialog_no_location, null, false, component);
  }

  public static DialogNoLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast narrows the general binding returned for
    // R.layout.dialog_no_location to this type.
    return (DialogNoLocationBinding)bind(component, view, R.layout.dialog_no_location);
  }
}
