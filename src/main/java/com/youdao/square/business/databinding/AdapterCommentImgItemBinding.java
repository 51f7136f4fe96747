/*
 * Holds the two image views of the adapter_comment_img_item layout and provides static factories
 * that inflate that layout or bind a view already inflated from it. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated ones. The deprecated
 * overloads pass the layout id to ViewDataBinding.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public abstract class AdapterCommentImgItemBinding extends ViewDataBinding {
  /**
   * Both fields are final views supplied by the concrete subclass after it finds them by id.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  protected AdapterCommentImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  @NonNull
  public static AdapterCommentImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentImgItemBinding>inflateInternal(inflater, R.layout.adapter_comment_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a root view that has no parent and no layout parameters from
    // a parent.
    return ViewDataBinding.<AdapterCommentImgItemBinding>inflateInternal(inflater, R.layout.adapter_comment_img_item, null, false, component);
  }

  public static AdapterCommentImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of adapter_comment_img_item; the layout id decides which binding
    // class is created.
    return (AdapterCommentImgItemBinding)bind(component, view, R.layout.adapter_comment_img_item);
  }
}
