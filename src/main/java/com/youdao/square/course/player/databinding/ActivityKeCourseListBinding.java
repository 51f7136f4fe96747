/*
 * Typed holder for the ten views of activity_ke_course_list: two TextViews, three ImageViews, two
 * FrameLayouts, two RecyclerViews and a LottieImageView, each final and assigned once by the
 * constructor. Static inflate overloads call inflateInternal with that layout id, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent(). bind wraps a view that was
 * already inflated. A subclass locates the views and passes them to the constructor, which only
 * stores them.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.ui.LottieImageView;

import com.youdao.square.course.player.R;

public abstract class ActivityKeCourseListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExpiredCourse;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnNotExpiredCourse;

  @NonNull
  public final FrameLayout flAllCourse;

  @NonNull
  public final FrameLayout flAllExpiredCourse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  /**
   * The binding sets neither adapter nor layout manager on the RecyclerViews; code using the
   * binding must do that.
   */
  @NonNull
  public final RecyclerView rvAllCourse;

  @NonNull
  public final RecyclerView rvAllExpiredCourse;

  /**
   * Parameters follow the order in which the subclass reads its slots, which is alphabetical by
   * id. Swapping two parameters of the same type, such as the two RecyclerViews, would still
   * compile.
   */
  protected ActivityKeCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExpiredCourse, ImageView btnMore, TextView btnNotExpiredCourse, FrameLayout flAllCourse, FrameLayout flAllExpiredCourse, ImageView ivBack, ImageView ivTitle, LottieImageView livBg, RecyclerView rvAllCourse, RecyclerView rvAllExpiredCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpiredCourse = btnExpiredCourse;
    this.btnMore = btnMore;
    this.btnNotExpiredCourse = btnNotExpiredCourse;
    this.flAllCourse = flAllCourse;
    this.flAllExpiredCourse = flAllExpiredCourse;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.rvAllCourse = rvAllCourse;
    this.rvAllExpiredCourse = rvAllExpiredCourse;
  }

  @NonNull
  public static ActivityKeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeCourseListBinding>inflateInternal(inflater, R.layout.activity_ke_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not turned into params here.
    return ViewDataBinding.<ActivityKeCourseListBinding>inflateInternal(inflater, R.layout.activity_ke_course_list, null, false, component);
  }

  public static ActivityKeCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under this layout id and casts it to this type.
    return (ActivityKeCourseListBinding)bind(component, view, R.layout.activity_ke_course_list);
  }
}
