/*
 * Abstract binding for the dialog_share layout, holding seven views as final fields: five
 * FrameLayout containers, a close icon and an image view. Instances come from the static inflate
 * and bind factories, which pass this layout id to ViewDataBinding and return the concrete
 * subclass. That subclass gives the resolved views to the protected constructor in parameter
 * order. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * 分享弹窗
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  /**
   * The five FrameLayout fields share a type, so which view each holds depends entirely on the
   * argument order the subclass uses.
   */
  @NonNull
  public final FrameLayout flSaveImg;

  @NonNull
  public final FrameLayout flSharePyq;

  @NonNull
  public final FrameLayout flShareQq;

  @NonNull
  public final FrameLayout flShareQzone;

  @NonNull
  public final FrameLayout flShareWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareImg;

  /**
   * Assigns each view as given. A change in the order of these same-typed parameters that is not
   * mirrored in the subclass would still compile, but would wire the wrong containers.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSaveImg, FrameLayout flSharePyq, FrameLayout flShareQq, FrameLayout flShareQzone,
      FrameLayout flShareWechat, ImageView ivClose, ImageView ivShareImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSaveImg = flSaveImg;
    this.flSharePyq = flSharePyq;
    this.flShareQq = flShareQq;
    this.flShareQzone = flShareQzone;
    this.flShareWechat = flShareWechat;
    this.ivClose = ivClose;
    this.ivShareImg = ivShareImg;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_share under root, attaching only when attachToRoot is true, and
    // returns the binding for that tree.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout_ attributes are not applied until the view
    // is placed in a container.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View view) {
    // Default-component path, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout id, cast to this type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
