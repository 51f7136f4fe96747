/*
 * Gives typed access to the four id-bearing views of activity_dialog_video: a close image, a
 * content frame with a background, a second frame and a YDPlayerView video player. Instances come
 * only from the static inflate and bind methods. Every path ends in ViewDataBinding with the
 * activity_dialog_video layout id. No variables are bound, so the caller drives these views
 * directly.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.course.player.R;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class ActivityDialogVideoBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout flContent;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final YDPlayerView playerView;

  /**
   * Arguments are in field declaration order: flContent, flWebContainer, ivClose, playerView.
   */
  protected ActivityDialogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout flContent, FrameLayout flWebContainer, ImageView ivClose,
      YDPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flWebContainer = flWebContainer;
    this.ivClose = ivClose;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component for the supplied parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is inflated with root's layout parameters but not added,
    // and the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityDialogVideoBinding>inflateInternal(inflater, R.layout.activity_dialog_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the result is a detached hierarchy whose root keeps no XML
    // layout parameters.
    return ViewDataBinding.<ActivityDialogVideoBinding>inflateInternal(inflater, R.layout.activity_dialog_video, null, false, component);
  }

  public static ActivityDialogVideoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dialog_video without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so the view must come from this exact layout.
    return (ActivityDialogVideoBinding)bind(component, view, R.layout.activity_dialog_video);
  }
}
