/*
 * Typed holder for the four views of activity_ke_video_list: a FrameLayout, a RecyclerView, a
 * YDToolBar and a YDPlayerView, each final and set once by the constructor. Every inflate overload
 * ends in inflateInternal with that layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking it are deprecated. bind returns the
 * binding of a view inflated earlier rather than inflating a new one.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydtoolbar.YDToolBar;

import com.youdao.square.course.player.R;

public abstract class ActivityKeVideoListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * Player and toolbar are only held here; the binding neither configures nor releases them.
   */
  @NonNull
  public final YDPlayerView videoPlayerView;

  protected ActivityKeVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout playerContainer, RecyclerView rvVideoList, YDToolBar toolbar, YDPlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.rvVideoList = rvVideoList;
    this.toolbar = toolbar;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public static ActivityKeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeVideoListBinding>inflateInternal(inflater, R.layout.activity_ke_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityKeVideoListBinding>inflateInternal(inflater, R.layout.activity_ke_video_list, null, false, component);
  }

  public static ActivityKeVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding already associated with view for this layout id and casts it.
    return (ActivityKeVideoListBinding)bind(component, view, R.layout.activity_ke_video_list);
  }
}
