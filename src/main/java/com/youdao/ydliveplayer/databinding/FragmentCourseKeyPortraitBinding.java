/*
 * Typed handle onto the portrait course-key layout, whose only exposed view is a RecyclerView. The
 * static inflate overloads create the layout, optionally inside a parent, and the bind overloads
 * wrap a view already inflated from it. Each passes R.layout.fragment_course_key_portrait to
 * ViewDataBinding, which builds the concrete subclass and hands the RecyclerView to the
 * constructor. The type has no variable setters, so callers only reach the list through
 * rvCourseKey.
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

public abstract class FragmentCourseKeyPortraitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourseKey;

  protected FragmentCourseKeyPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCourseKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourseKey = rvCourseKey;
  }

  @NonNull
  public static FragmentCourseKeyPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. When attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCourseKeyPortraitBinding>inflateInternal(inflater, R.layout.fragment_course_key_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseKeyPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root element are not applied.
    return ViewDataBinding.<FragmentCourseKeyPortraitBinding>inflateInternal(inflater, R.layout.fragment_course_key_portrait, null, false, component);
  }

  public static FragmentCourseKeyPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseKeyPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of a fragment_course_key_portrait layout, and the result is cast to
    // this type.
    return (FragmentCourseKeyPortraitBinding)bind(component, view, R.layout.fragment_course_key_portrait);
  }
}
