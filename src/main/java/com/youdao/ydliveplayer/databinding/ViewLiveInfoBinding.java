/*
 * Declares the data-binding surface of the view_live_info layout: nine view references and two
 * bindable variables, a LessonInfo lesson and a TagInfo teacher. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with R.layout.view_live_info. The library
 * then builds the concrete subclass, which implements the abstract setters. Those setters store
 * into mLesson and mTeacher, and the getters here read the same fields back, so a getter returns
 * whatever the last setter stored, including null.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.model.LessonInfo;
import com.youdao.ydliveplayer.model.TagInfo;
import com.youdao.keuirepos.image.CircleImageView;

public abstract class ViewLiveInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final LinearLayout llCourseInfo;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final LinearLayout teacherGroup;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected LessonInfo mLesson;

  /**
   * Read by the subclass to drive the teacher name, the visibility of the teacher group and follow
   * icon, and the subscription text.
   */
  @Bindable
  protected TagInfo mTeacher;

  protected ViewLiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFollow, CircleImageView ivTeacherAvatar, LinearLayout llCourseInfo,
      RelativeLayout rlFollow, LinearLayout teacherGroup, TextView tvCourseTitle,
      TextView tvSubTitle, TextView tvTeacherName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFollow = ivFollow;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.llCourseInfo = llCourseInfo;
    this.rlFollow = rlFollow;
    this.teacherGroup = teacherGroup;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  /**
   * The concrete subclass stores the value, marks the lesson part dirty and schedules a rebind, so
   * the views update on the next binding pass rather than at once.
   */
  public abstract void setLesson(@Nullable LessonInfo lesson);

  @Nullable
  public LessonInfo getLesson() {
    return mLesson;
  }

  public abstract void setTeacher(@Nullable TagInfo teacher);

  @Nullable
  public TagInfo getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveInfoBinding>inflateInternal(inflater, R.layout.view_live_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveInfoBinding>inflateInternal(inflater, R.layout.view_live_info, null, false, component);
  }

  public static ViewLiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewLiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_live_info layout.
    return (ViewLiveInfoBinding)bind(component, view, R.layout.view_live_info);
  }
}
