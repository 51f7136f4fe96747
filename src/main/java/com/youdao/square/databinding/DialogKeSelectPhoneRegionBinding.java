/*
 * Gives typed entry points to the dialog_ke_select_phone_region layout. Its close text, the
 * RecyclerView for the region list and a top view are held as final fields. Every inflate overload
 * ends in inflateInternal with this layout id, and every bind overload ends in the framework bind
 * with it. The shortcut overloads fill in DataBindingUtil's default component.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.R;

public abstract class DialogKeSelectPhoneRegionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  /**
   * Holds the list view only; nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPhoneRegionList;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewTop;

  /**
   * The views arrive in slot order 1 to 3 from the concrete binding.
   */
  protected DialogKeSelectPhoneRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView ivClose
        , @NonNull androidx.recyclerview.widget.RecyclerView rvPhoneRegionList
        , @NonNull android.view.View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvPhoneRegionList = rvPhoneRegionList;
    this.viewTop = viewTop;
  }

  @NonNull
  public static DialogKeSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false it only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKeSelectPhoneRegionBinding>inflateInternal(inflater, R.layout.dialog_ke_select_phone_region, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKeSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogKeSelectPhoneRegionBinding>inflateInternal(inflater, R.layout.dialog_ke_select_phone_region, null, false, component);
  }

  public static DialogKeSelectPhoneRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKeSelectPhoneRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from this layout.
    return (DialogKeSelectPhoneRegionBinding)bind(component, view, R.layout.dialog_ke_select_phone_region);
  }
}
