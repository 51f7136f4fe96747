/*
 * Gives typed access to the lock image of the view_divide_video layout through the data binding
 * library. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.view_divide_video. The library then builds the concrete subclass for that
 * layout, which passes the ImageView it found up to this constructor. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, so both routes share one path.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class ViewDivideVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoLock;

  protected ViewDivideVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoLock = ivVideoLock;
  }

  @NonNull
  public static ViewDivideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root can still supply layout parameters to the inflated view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewDivideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDivideVideoBinding>inflateInternal(inflater, R.layout.view_divide_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDivideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewDivideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root view gets no layout parameters until the caller adds
    // it to a container.
    return ViewDataBinding.<ViewDivideVideoBinding>inflateInternal(inflater, R.layout.view_divide_video, null, false, component);
  }

  public static ViewDivideVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewDivideVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_divide_video layout, since the library's
    // bind looks up the binding class by the layout id given here.
    return (ViewDivideVideoBinding)bind(component, view, R.layout.view_divide_video);
  }
}
