/*
 * Holds typed references to the views of the course item layout: a start button, the container,
 * two icons, a teacher list and three texts. Static inflate and bind overloads return the binding
 * for R.layout.adapter_ke_course_item, using DataBindingUtil.getDefaultComponent() when no
 * component is given. The fields are final and set only by the protected constructor, which a
 * concrete subclass calls with the views it found by id.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class AdapterKeCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartStudy;

  @NonNull
  public final ConstraintLayout clCourseItem;

  @NonNull
  public final ImageView ivCourseLiving;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final TextView tvCourseId;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * The eight views are stored in the order given. The subclass must pass them in this parameter
   * order.
   */
  protected AdapterKeCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStartStudy, ConstraintLayout clCourseItem, ImageView ivCourseLiving, ImageView ivCourseType, RecyclerView rvTeachers, TextView tvCourseId, TextView tvCourseTime, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartStudy = btnStartStudy;
    this.clCourseItem = clCourseItem;
    this.ivCourseLiving = ivCourseLiving;
    this.ivCourseType = ivCourseType;
    this.rvTeachers = rvTeachers;
    this.tvCourseId = tvCourseId;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public static AdapterKeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_ke_course_item and casts the binding to this class.
    return ViewDataBinding.<AdapterKeCourseItemBinding>inflateInternal(inflater, R.layout.adapter_ke_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterKeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so no container layout parameters apply.
    return ViewDataBinding.<AdapterKeCourseItemBinding>inflateInternal(inflater, R.layout.adapter_ke_course_item, null, false, component);
  }

  public static AdapterKeCourseItemBinding bind(@NonNull View view) {
    // Binds a view already built from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterKeCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id.
    return (AdapterKeCourseItemBinding)bind(component, view, R.layout.adapter_ke_course_item);
  }
}
