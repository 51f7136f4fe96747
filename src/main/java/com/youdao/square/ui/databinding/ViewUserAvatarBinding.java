/*
 * Exposes the three child views of the view_user_avatar layout as final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated
 * Object-typed twin. Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_user_avatar. The data-binding mapper registered for that layout id then builds the
 * concrete subclass that fills the fields.
 */
package com.youdao.square.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.youdao.square.ui.R;

public abstract class ViewUserAvatarBinding extends ViewDataBinding {
  @NonNull
  public final View defaultAvatarBorder;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  /**
   * Stores child views that are already resolved. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass shown passes 0 because it observes no fields.
   */
  protected ViewUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defaultAvatarBorder, ShapeableImageView ivAvatar, ImageView ivAvatarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultAvatarBorder = defaultAvatarBorder;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
  }

  @NonNull
  public static ViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this binding type without
    // a cast, and the layout id is fixed, so callers cannot inflate any other layout through this
    // class.
    return ViewDataBinding.<ViewUserAvatarBinding>inflateInternal(inflater, R.layout.view_user_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ViewUserAvatarBinding>inflateInternal(inflater, R.layout.view_user_avatar, null, false, component);
  }

  @NonNull
  public static ViewUserAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUserAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_user_avatar, because the binding is looked
    // up by the layout id passed here rather than by the view's contents.
    return (ViewUserAvatarBinding)bind(component, view, R.layout.view_user_avatar);
  }
}
