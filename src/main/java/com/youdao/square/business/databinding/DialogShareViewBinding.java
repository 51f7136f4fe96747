/*
 * Gives typed access to the eight id-bearing views of the dialog_share_view layout: six
 * FrameLayouts, a close ImageView and the shareBitmap ImageView. Static inflate overloads create
 * the tree, either attached or detached, and bind overloads wrap an existing tree. Every route
 * reaches ViewDataBinding with R.layout.dialog_share_view, and DataBindingUtil's default component
 * is used when none is passed.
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
 * Binding for R.layout.dialog_share_view; each field is the view with the matching id.
 */
public abstract class DialogShareViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSaveImg;

  @NonNull
  public final FrameLayout flSharePyq;

  @NonNull
  public final FrameLayout flShareQq;

  @NonNull
  public final FrameLayout flShareQzone;

  /**
   * flShareView is a FrameLayout like the other fl fields, even though it is not among the
   * fl_share_ ids the sibling fields use.
   */
  @NonNull
  public final FrameLayout flShareView;

  @NonNull
  public final FrameLayout flShareWechat;

  @NonNull
  public final ImageView ivClose;

  /**
   * An ImageView, not a Bitmap, so callers set its content through the ImageView.
   */
  @NonNull
  public final ImageView shareBitmap;

  /**
   * Parameters run in the field order above, which is alphabetical. A subclass must pass the views
   * in that order whatever slots they occupy.
   */
  protected DialogShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSaveImg,
      FrameLayout flSharePyq,
      FrameLayout flShareQq,
      FrameLayout flShareQzone,
      FrameLayout flShareView,
      FrameLayout flShareWechat,
      ImageView ivClose,
      ImageView shareBitmap) {
    // The fields are assigned only after ViewDataBinding's constructor returns, so none of them
    // can be read during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSaveImg = flSaveImg;
    this.flSharePyq = flSharePyq;
    this.flShareQq = flShareQq;
    this.flShareQzone = flShareQzone;
    this.flShareView = flShareView;
    this.flShareWechat = flShareWechat;
    this.ivClose = ivClose;
    this.shareBitmap = shareBitmap;
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls name R.layout.dialog_share_view. With attachToRoot true, the tree
    // is added to root.
    return ViewDataBinding.<DialogShareViewBinding>inflateInternal(inflater, R.layout.dialog_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its top-level layout_
    // attributes are not applied until it is added to a container.
    return ViewDataBinding.<DialogShareViewBinding>inflateInternal(inflater, R.layout.dialog_share_view, null, false, component);
  }

  public static DialogShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding returned for R.layout.dialog_share_view to this class.
    return (DialogShareViewBinding)bind(component, view, R.layout.dialog_share_view);
  }
}
