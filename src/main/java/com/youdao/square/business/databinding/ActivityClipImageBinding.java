/*
 * Gives typed access to the cancel button, clip button and clipping image view of the clip image
 * layout. It also provides static factories that inflate R.layout.activity_clip_image or bind to a
 * view already inflated from it. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the ones that take it.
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
import com.youdao.square.ui.ClipImageView;

public abstract class ActivityClipImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClip;

  @NonNull
  public final ClipImageView clipImageView;

  /**
   * The two TextView parameters come first and share a type, so swapping them would compile but
   * exchange the cancel and clip buttons.
   */
  protected ActivityClipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnClip, ClipImageView clipImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClip = btnClip;
    this.clipImageView = clipImageView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the parent's layout params apply to the inflated root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, null, false, component);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, with the base result cast
    // to this type.
    return (ActivityClipImageBinding)bind(component, view, R.layout.activity_clip_image);
  }
}
