/*
 * Gives typed access to the views of the activity_animation_course layout. An instance comes
 * either from one of the inflate overloads or from bind on an already inflated view. Both routes
 * end in ViewDataBinding helpers that return the concrete subclass, and that subclass's
 * constructor fills the four final fields.
 */
package com.youdao.square.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.ui.LottieImageView;
import com.youdao.square.vip.R;

public abstract class ActivityAnimationCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Stores the views found by the subclass; _localFieldCount is how many observed fields the
   * binding tracks, which the subclass passes as zero.
   */
  protected ActivityAnimationCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivTitle,
      LottieImageView livBg,
      RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.rvVideo = rvVideo;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is added
   * under root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAnimationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnimationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnimationCourseBinding>inflateInternal(inflater, R.layout.activity_animation_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAnimationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnimationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnimationCourseBinding>inflateInternal(inflater, R.layout.activity_animation_course, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_animation_course, since the layout id passed
   * below selects the binding class.
   */
  public static ActivityAnimationCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnimationCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnimationCourseBinding)bind(component, view, R.layout.activity_animation_course);
  }
}
