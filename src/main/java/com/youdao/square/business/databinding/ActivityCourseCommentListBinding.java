/*
 * Holds typed references to the course comment list layout: the title bar, back and title images,
 * background animation view, container frame and comment RecyclerView. It also offers static
 * factories for R.layout.activity_course_comment_list. The overloads without a component supply
 * DataBindingUtil's default one and delegate to the overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass fills the fields through the
 * protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ActivityCourseCommentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  @NonNull
  public final BLFrameLayout llContainer;

  @NonNull
  public final RecyclerView rvCommentList;

  /**
   * Parameters follow field-name order. ivBack and ivTitle share a type, so swapping them compiles
   * but exchanges the two images.
   */
  protected ActivityCourseCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTitle, ImageView ivBack, ImageView ivTitle,
      LottieImageView livBg, BLFrameLayout llContainer, RecyclerView rvCommentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.llContainer = llContainer;
    this.rvCommentList = rvCommentList;
  }

  @NonNull
  public static ActivityCourseCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component use this overload, which supplies the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the parent's layout params apply to the inflated root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityCourseCommentListBinding>inflateInternal(inflater, R.layout.activity_course_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseCommentListBinding>inflateInternal(inflater, R.layout.activity_course_comment_list, null, false, component);
  }

  @NonNull
  public static ActivityCourseCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_course_comment_list layout; the
    // base result is cast to this type.
    return (ActivityCourseCommentListBinding)bind(component, view, R.layout.activity_course_comment_list);
  }
}
