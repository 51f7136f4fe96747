/*
 * Holds typed references to the views of the activity_offline_player layout: a player view, a
 * toolbar, and an adjust group made of an icon and a progress bar. A caller gets an instance in
 * one of two ways: an inflate overload builds the hierarchy from the layout id, or bind wraps a
 * root that is already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so every entry point ends in inflateInternal or the
 * protected bind with the same layout id. ViewDataBinding then picks the concrete subclass that
 * fills the final fields.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class ActivityOfflinePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llAdjustGroup;

  @NonNull
  public final ProgressBar pbAdjust;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final YDPlayerView playerView;

  /**
   * None of the views is looked up here. Each field holds exactly the view the subclass cast from
   * its mapped hierarchy and passed in.
   */
  protected ActivityOfflinePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdjust, LinearLayout llAdjustGroup, ProgressBar pbAdjust, Toolbar playerToolbar,
      YDPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdjust = ivAdjust;
    this.llAdjustGroup = llAdjustGroup;
    this.pbAdjust = pbAdjust;
    this.playerToolbar = playerToolbar;
    this.playerView = playerView;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflinePlayerBinding>inflateInternal(inflater, R.layout.activity_offline_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflinePlayerBinding>inflateInternal(inflater, R.layout.activity_offline_player, null, false, component);
  }

  /**
   * The view must be the root of an activity_offline_player hierarchy, because the layout id
   * passed on is what selects the binding class.
   */
  public static ActivityOfflinePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityOfflinePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflinePlayerBinding)bind(component, view, R.layout.activity_offline_player);
  }
}
