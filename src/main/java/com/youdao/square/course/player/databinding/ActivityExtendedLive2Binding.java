/*
 * Wraps the activity_extended_live2 layout, whose only id-bearing view is the FrameLayout
 * flContainer. Static inflate and bind factories create the binding, and those without a component
 * argument forward to DataBindingUtil.getDefaultComponent().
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

import com.youdao.square.course.player.R;

public abstract class ActivityExtendedLive2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
   * watched.
   */
  protected ActivityExtendedLive2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityExtendedLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into or under root depending on attachToRoot, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtendedLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding ViewDataBinding builds.
    return ViewDataBinding.<ActivityExtendedLive2Binding>inflateInternal(inflater, R.layout.activity_extended_live2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtendedLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtendedLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view that keeps no XML layout parameters at
    // its root.
    return ViewDataBinding.<ActivityExtendedLive2Binding>inflateInternal(inflater, R.layout.activity_extended_live2, null, false, component);
  }

  public static ActivityExtendedLive2Binding bind(@NonNull View view) {
    // Binds an already inflated activity_extended_live2 view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtendedLive2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_extended_live2.
    return (ActivityExtendedLive2Binding)bind(component, view, R.layout.activity_extended_live2);
  }
}
