/*
 * Gives typed access to the three views of the dialog_select_live_time layout: a confirm TextView,
 * a close ImageView and a RecyclerView of time options. It also offers static factories that build
 * a binding. The inflate overloads create the views from the layout, while bind wraps a view tree
 * that already exists. Both routes end in ViewDataBinding helpers keyed by
 * R.layout.dialog_select_live_time, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class DialogSelectLiveTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTimeOptions;

  /**
   * Only subclasses call this, after they have located the views; the count tells the base class
   * how many observable fields it must track.
   */
  protected DialogSelectLiveTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivClose, RecyclerView rvTimeOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvTimeOptions = rvTimeOptions;
  }

  @NonNull
  public static DialogSelectLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectLiveTimeBinding>inflateInternal(inflater, R.layout.dialog_select_live_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectLiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<DialogSelectLiveTimeBinding>inflateInternal(inflater, R.layout.dialog_select_live_time, null, false, component);
  }

  public static DialogSelectLiveTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectLiveTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's tag already holds a binding, that instance is returned; the cast expects the
    // view to be the root of dialog_select_live_time.
    return (DialogSelectLiveTimeBinding)bind(component, view, R.layout.dialog_select_live_time);
  }
}
