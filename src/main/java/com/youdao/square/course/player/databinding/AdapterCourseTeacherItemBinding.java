/*
 * Exposes the avatar image and name text of the course teacher item layout as public final fields,
 * set once by the protected constructor. Static inflate and bind overloads return an instance tied
 * to R.layout.adapter_course_teacher_item. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads take a component directly and
 * call into ViewDataBinding.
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

public abstract class AdapterCourseTeacherItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * A subclass passes the two views it located, in avatar-then-name order.
   */
  protected AdapterCourseTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTeacherAvatar, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static AdapterCourseTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_course_teacher_item and casts the resulting binding to this type.
    return ViewDataBinding.<AdapterCourseTeacherItemBinding>inflateInternal(inflater, R.layout.adapter_course_teacher_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root gets no container layout parameters.
    return ViewDataBinding.<AdapterCourseTeacherItemBinding>inflateInternal(inflater, R.layout.adapter_course_teacher_item, null, false, component);
  }

  public static AdapterCourseTeacherItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCourseTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id, then narrows the type.
    return (AdapterCourseTeacherItemBinding)bind(component, view, R.layout.adapter_course_teacher_item);
  }
}
