/*
 * Holds typed references to the fifteen id views of the course comment layout, among them the
 * publish button, star rating bar, tag and image lists, comment text field with its counter, and
 * add-image frame. It also offers static factories for R.layout.activity_course_comment. Inflation
 * goes through ViewDataBinding.inflateInternal, and attaching to an existing view goes through
 * ViewDataBinding.bind. The shorter overloads fill in the default component. A subclass resolves
 * the fields by passing the located views into the protected constructor, whose parameters follow
 * the alphabetical order of the field names.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.ui.view.RatingBar;

public abstract class ActivityCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final EditText etUserComment;

  @NonNull
  public final BLFrameLayout flAddImg;

  @NonNull
  public final FrameLayout flInputView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final BLView inputView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieImageView livBg;

  /**
   * This RatingBar is the view class from the app's ui.view package, not the platform
   * android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar rbStars;

  /**
   * rvCommentImgs and rvCommentTags share a type, so their relative order in the constructor
   * decides which list each field gets.
   */
  @NonNull
  public final RecyclerView rvCommentImgs;

  @NonNull
  public final RecyclerView rvCommentTags;

  @NonNull
  public final BLTextView tvInputCount;

  @NonNull
  public final BLTextView tvStarDesc;

  /**
   * Parameters arrive in field-name order. Two FrameLayouts, two ImageViews, two RecyclerViews and
   * two BLTextViews share types, so a misordered argument compiles and silently wires the wrong
   * view.
   */
  protected ActivityCourseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPublish, BLConstraintLayout clContent,
      EditText etUserComment, BLFrameLayout flAddImg, FrameLayout flInputView, FrameLayout flTitle,
      BLView inputView, ImageView ivBack, ImageView ivTitle, LottieImageView livBg,
      RatingBar rbStars, RecyclerView rvCommentImgs, RecyclerView rvCommentTags,
      BLTextView tvInputCount, BLTextView tvStarDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.clContent = clContent;
    this.etUserComment = etUserComment;
    this.flAddImg = flAddImg;
    this.flInputView = flInputView;
    this.flTitle = flTitle;
    this.inputView = inputView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.livBg = livBg;
    this.rbStars = rbStars;
    this.rvCommentImgs = rvCommentImgs;
    this.rvCommentTags = rvCommentTags;
    this.tvInputCount = tvInputCount;
    this.tvStarDesc = tvStarDesc;
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component use this overload, which supplies the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the parent's layout params apply to the inflated root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, null, false, component);
  }

  @NonNull
  public static ActivityCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_course_comment layout; the base
    // result is cast to this type.
    return (ActivityCourseCommentBinding)bind(component, view, R.layout.activity_course_comment);
  }
}
