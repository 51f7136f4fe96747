/*
 * Declares typed view references for the course schedule detail item layout, plus static ways to
 * get them by inflating the layout anew or by binding a view that already holds it. Every inflate
 * and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.adapter_course_schedule_detail_item. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Field values arrive only through the protected
 * constructor, which a concrete subclass calls with the views it found by id.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class AdapterCourseScheduleDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View endMargin;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View startMargin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as passed, so the subclass decides which view goes into which field.
   */
  protected AdapterCourseScheduleDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgTop, ConstraintLayout clBg, View endMargin, RecyclerView rvItems, View startMargin, TextView tvDate, TextView tvTitle, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTop = bgTop;
    this.clBg = clBg;
    this.endMargin = endMargin;
    this.rvItems = rvItems;
    this.startMargin = startMargin;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static AdapterCourseScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding found for it, typed through the generic
    // argument.
    return ViewDataBinding.<AdapterCourseScheduleDetailItemBinding>inflateInternal(inflater, R.layout.adapter_course_schedule_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdapterCourseScheduleDetailItemBinding>inflateInternal(inflater, R.layout.adapter_course_schedule_detail_item, null, false, component);
  }

  public static AdapterCourseScheduleDetailItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCourseScheduleDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The general result of bind is cast down to this
    // class.
    return (AdapterCourseScheduleDetailItemBinding)bind(component, view, R.layout.adapter_course_schedule_detail_item);
  }
}
