/*
 * Gives typed access to the four views of the fragment_video_player layout: a cover ImageView, a
 * FrameLayout, an error TextView and a VideoPlayer from this module's layout package. Static
 * inflate overloads build the tree from R.layout.fragment_video_player, and bind wraps one already
 * inflated. The component-free overloads forward DataBindingUtil's default component, and all of
 * them end in a ViewDataBinding helper that returns the concrete subclass.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.layout.video.VideoPlayer;

import com.youdao.square.course.player.R;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final TextView tvError;

  /**
   * Typed as the module's own VideoPlayer; the subclass casts the mapped view to this class when
   * the binding is built.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Stores each view once; the _localFieldCount of 0 passed by the subclass means no observable
   * fields are tracked.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, FrameLayout layoutProgress, TextView tvError, VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layoutProgress = layoutProgress;
    this.tvError = tvError;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view's tag, or else builds one for
    // fragment_video_player.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
