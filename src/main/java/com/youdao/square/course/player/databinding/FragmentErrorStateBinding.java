/*
 * Holds the four views of the fragment_error_state layout as final fields: back and lesson-list
 * ImageViews plus title and message TextViews. Static inflate overloads create the views from
 * R.layout.fragment_error_state, and bind wraps an existing tree. The overloads without a
 * component forward DataBindingUtil's default one, so every path ends in a ViewDataBinding helper
 * that returns the concrete subclass.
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

import com.youdao.square.course.player.R;

public abstract class FragmentErrorStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessonList;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * tvErrorMsg comes before tvErrorTitle, and both are TextViews, so the compiler cannot catch the
   * two being swapped.
   */
  protected FragmentErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLessonList, TextView tvErrorMsg, TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLessonList = ivLessonList;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
  }

  @NonNull
  public static FragmentErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorStateBinding>inflateInternal(inflater, R.layout.fragment_error_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<FragmentErrorStateBinding>inflateInternal(inflater, R.layout.fragment_error_state, null, false, component);
  }

  public static FragmentErrorStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already on the view's tag; the cast expects the root of
    // fragment_error_state.
    return (FragmentErrorStateBinding)bind(component, view, R.layout.fragment_error_state);
  }
}
