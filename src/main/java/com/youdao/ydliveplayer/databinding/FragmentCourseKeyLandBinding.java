/*
 * Typed handle onto the fragment_course_key_land layout, exposing its RecyclerView and a plain
 * View named whiteSpace. The static inflate overloads create the layout, optionally under a
 * parent, and the bind overloads wrap a view already inflated from it. All of them pass
 * R.layout.fragment_course_key_land to ViewDataBinding, which constructs the concrete subclass and
 * supplies both views through the constructor. The type has no variable setters.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydliveplayer.R;

public abstract class FragmentCourseKeyLandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourseKey;

  @NonNull
  public final View whiteSpace;

  protected FragmentCourseKeyLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCourseKey, View whiteSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourseKey = rvCourseKey;
    this.whiteSpace = whiteSpace;
  }

  @NonNull
  public static FragmentCourseKeyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseKeyLandBinding>inflateInternal(inflater, R.layout.fragment_course_key_land, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseKeyLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseKeyLandBinding>inflateInternal(inflater, R.layout.fragment_course_key_land, null, false, component);
  }

  public static FragmentCourseKeyLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseKeyLandBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_course_key_land. The view must
    // be that layout's root.
    return (FragmentCourseKeyLandBinding)bind(component, view, R.layout.fragment_course_key_land);
  }
}
