/*
 * Gives typed access to the player view and toolbar of the activity_simple_video layout. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component to the overload that takes one. Both view fields are final and set once in the
 * constructor.
 */
package com.youdao.ydplayerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.R;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class ActivitySimpleVideoBinding extends ViewDataBinding {
  @NonNull
  public final YDPlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed fields the binding tracks. The implementation
   * passes 0, because this layout observes none.
   */
  protected ActivitySimpleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YDPlayerView playerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySimpleVideoBinding>inflateInternal(inflater, R.layout.activity_simple_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes from a
    // parent are not applied until the caller adds the view somewhere.
    return ViewDataBinding.<ActivitySimpleVideoBinding>inflateInternal(inflater, R.layout.activity_simple_video, null, false, component);
  }

  public static ActivitySimpleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_simple_video layout, because the lookup is tied to
    // that layout id.
    return (ActivitySimpleVideoBinding)bind(component, view, R.layout.activity_simple_video);
  }
}
