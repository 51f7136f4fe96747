/*
 * Wraps the course_rec_teacher_item layout as a data binding exposing the avatar CircleImageView
 * and the teacher-name TextView. All inflate and bind overloads route to ViewDataBinding calls
 * keyed by R.layout.course_rec_teacher_item, where the library resolves the concrete class. The
 * two view fields are fixed in the constructor and never change afterwards.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;
import com.youdao.keuirepos.image.CircleImageView;

public abstract class CourseRecTeacherItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The two views must arrive in this order, because the concrete class pulls them from mapped
   * slots 1 and 2 in that sequence.
   */
  protected CourseRecTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgUserAvatar, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserAvatar = imgUserAvatar;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static CourseRecTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseRecTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library. When root is given, it supplies layout params, and the view is
    // attached to it only if attachToRoot is true.
    return ViewDataBinding.<CourseRecTeacherItemBinding>inflateInternal(inflater, R.layout.course_rec_teacher_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseRecTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseRecTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseRecTeacherItemBinding>inflateInternal(inflater, R.layout.course_rec_teacher_item, null, false, component);
  }

  public static CourseRecTeacherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseRecTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type for the item layout.
    return (CourseRecTeacherItemBinding)bind(component, view, R.layout.course_rec_teacher_item);
  }
}
