/*
 * Gives typed access to the views of ke_dialog_permission: one positive button, an image, and
 * title and subtitle text. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * tree through ViewDataBinding.bind. The two-argument and four-argument inflate methods, and the
 * one-argument bind, fill in DataBindingUtil's default component before delegating.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public abstract class KeDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button keBtPositive;

  @NonNull
  public final ImageView keIvImage;

  @NonNull
  public final TextView keTvSubTitle;

  @NonNull
  public final TextView keTvTitle;

  /**
   * Stores the four located views unchanged; the base class receives the component, the root and
   * the tracked-field count.
   */
  protected KeDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button keBtPositive, ImageView keIvImage, TextView keTvSubTitle, TextView keTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keBtPositive = keBtPositive;
    this.keIvImage = keIvImage;
    this.keTvSubTitle = keTvSubTitle;
    this.keTvTitle = keTvTitle;
  }

  @NonNull
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload with the default component, so both paths build the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for measuring parameters.
    return ViewDataBinding.<KeDialogPermissionBinding>inflateInternal(inflater, R.layout.ke_dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned detached.
    return ViewDataBinding.<KeDialogPermissionBinding>inflateInternal(inflater, R.layout.ke_dialog_permission, null, false, component);
  }

  public static KeDialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeDialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose tree came from ke_dialog_permission, because the layout id passed here
    // determines the binding type being cast.
    return (KeDialogPermissionBinding)bind(component, view, R.layout.ke_dialog_permission);
  }
}
