/*
 * Typed holder for the six views of activity_ke_course_detail: three TextViews, a ComposeView, a
 * FrameLayout and an ImageView, each final and set once by the constructor. The inflate overloads
 * all end in inflateInternal with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those taking one are deprecated. bind looks up the
 * binding of an already inflated view instead of inflating. The concrete subclass finds the views
 * and passes them in.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class ActivityKeCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMyCourse;

  @NonNull
  public final TextView btnRefresh;

  /**
   * Its content is set through Compose; this binding only holds the view and puts nothing into it.
   */
  @NonNull
  public final ComposeView composeScheduleList;

  @NonNull
  public final FrameLayout flScheduleDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvKeTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityKeCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMyCourse, TextView btnRefresh, ComposeView composeScheduleList, FrameLayout flScheduleDetail, ImageView ivBack, TextView tvKeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyCourse = btnMyCourse;
    this.btnRefresh = btnRefresh;
    this.composeScheduleList = composeScheduleList;
    this.flScheduleDetail = flScheduleDetail;
    this.ivBack = ivBack;
    this.tvKeTitle = tvKeTitle;
  }

  @NonNull
  public static ActivityKeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeCourseDetailBinding>inflateInternal(inflater, R.layout.activity_ke_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root element's layout_ attributes have no parent to build
    // params from.
    return ViewDataBinding.<ActivityKeCourseDetailBinding>inflateInternal(inflater, R.layout.activity_ke_course_detail, null, false, component);
  }

  public static ActivityKeCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityKeCourseDetailBinding)bind(component, view, R.layout.activity_ke_course_detail);
  }
}
