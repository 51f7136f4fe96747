/*
 * Base binding for view_holder_info, a layout with no id'd views and no variables, so it holds
 * nothing but the root. It offers the same inflate and bind entry points as the other bindings
 * here. The non-deprecated ones supply DataBindingUtil's default component and forward to
 * overloads that pass R.layout.view_holder_info to ViewDataBinding.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for view_holder_info; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class ViewHolderInfoBinding extends ViewDataBinding {
  /**
   * No view parameters, because the layout exposes no views.
   */
  protected ViewHolderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag go unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects ViewHolderInfoBindingImpl as the class to build.
    return ViewDataBinding.<ViewHolderInfoBinding>inflateInternal(inflater, R.layout.view_holder_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view detached.
    return ViewDataBinding.<ViewHolderInfoBinding>inflateInternal(inflater, R.layout.view_holder_info, null, false, component);
  }

  @NonNull
  public static ViewHolderInfoBinding bind(@NonNull View view) {
    // For a view_holder_info view that was inflated some other way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of this layout.
    return (ViewHolderInfoBinding)bind(component, view, R.layout.view_holder_info);
  }
}
