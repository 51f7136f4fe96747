/*
 * Holds final references to a container, a RecyclerView and a title label from the
 * fragment_course_schedule layout, plus static factories for them. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches
 * ViewDataBinding.bind, so the library creates the concrete instance. A subclass must supply the
 * three views to the protected constructor in field order.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.course.player.R;

public abstract class FragmentCourseScheduleBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor.
   */
  @NonNull
  public final BLLinearLayout llContainer;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager have to be
   * attached elsewhere.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views follow the library arguments, in the same order as the fields: llContainer,
   * rvItem, tvTitle.
   */
  protected FragmentCourseScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLLinearLayout llContainer, RecyclerView rvItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the root to the
   * container.
   */
  @NonNull
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseScheduleBinding>inflateInternal(inflater, R.layout.fragment_course_schedule, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout parameters stay unresolved until it is added to a
   * container.
   */
  @NonNull
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseScheduleBinding>inflateInternal(inflater, R.layout.fragment_course_schedule, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_course_schedule rather than inflating a new one.
   */
  public static FragmentCourseScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseScheduleBinding)bind(component, view, R.layout.fragment_course_schedule);
  }
}
