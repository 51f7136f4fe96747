/*
 * Exposes the views of ke_push_message_view: a RelativeLayout container, an image and an arrow
 * image, and a KESpanTextView for the content. The inflate overloads create a fresh tree through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * tree through ViewDataBinding.bind with the same id. Overloads without a component argument
 * supply DataBindingUtil's default component before delegating.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.textview.KESpanTextView;

public abstract class KePushMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final KESpanTextView tvContent;

  /**
   * Keeps the views, already found by a subclass, in final fields; the base class gets the
   * component, root and tracked-field count.
   */
  protected KePushMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivImg, RelativeLayout rlContainer, KESpanTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
  }

  @NonNull
  public static KePushMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so both inflate signatures produce the same tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KePushMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the returned root view
    // stays outside it.
    return ViewDataBinding.<KePushMessageViewBinding>inflateInternal(inflater, R.layout.ke_push_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static KePushMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KePushMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout parameters until it
    // is added.
    return ViewDataBinding.<KePushMessageViewBinding>inflateInternal(inflater, R.layout.ke_push_message_view, null, false, component);
  }

  public static KePushMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KePushMessageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from ke_push_message_view, because that layout id picks the
    // binding type being cast here.
    return (KePushMessageViewBinding)bind(component, view, R.layout.ke_push_message_view);
  }
}
