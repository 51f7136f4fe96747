/*
 * Holds typed, non-null references to the views of the activity_xiangqi_course layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate or bind overload without a component fills in DataBindingUtil's default component
 * and forwards the call. Every path therefore ends in inflateInternal or bind with the same layout
 * id. The concrete subclass finds the views and passes them to the protected constructor, and the
 * fields then stay fixed for the binding's lifetime.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.xiangqi.R;

/**
 * Abstract, so callers see only the view fields. The layout lookup and the rebind logic live in
 * the subclass that inflate and bind actually return.
 */
public abstract class ActivityXiangqiCourseBinding extends ViewDataBinding {
  @NonNull
  public final LottieImageView bg;

  @NonNull
  public final BLTextView btnForDetails;

  @NonNull
  public final FrameLayout flCourseCertificate;

  @NonNull
  public final FrameLayout flPlayVideo;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommentNotice;

  @NonNull
  public final ImageView ivCourseComment;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivFinishCourseCertificate;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ProgressBar pbCourseProgress;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive in
   * the order of these parameters, which is alphabetical by field name, and each is stored
   * unchanged.
   */
  protected ActivityXiangqiCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieImageView bg, BLTextView btnForDetails, FrameLayout flCourseCertificate,
      FrameLayout flPlayVideo, FrameLayout flTitle, ImageView ivBack, ImageView ivCommentNotice,
      ImageView ivCourseComment, ImageView ivCourseCover, ImageView ivCustomerService,
      ImageView ivFinishCourseCertificate, ImageView ivPlayVideo, ProgressBar pbCourseProgress,
      RecyclerView rvCourseList, TextView tvCourseTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnForDetails = btnForDetails;
    this.flCourseCertificate = flCourseCertificate;
    this.flPlayVideo = flPlayVideo;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivCommentNotice = ivCommentNotice;
    this.ivCourseComment = ivCourseComment;
    this.ivCourseCover = ivCourseCover;
    this.ivCustomerService = ivCustomerService;
    this.ivFinishCourseCertificate = ivFinishCourseCertificate;
    this.ivPlayVideo = ivPlayVideo;
    this.pbCourseProgress = pbCourseProgress;
    this.rvCourseList = rvCourseList;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSubTitle = tvSubTitle;
  }

  public static ActivityXiangqiCourseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiCourseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout params and the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityXiangqiCourseBinding>inflateInternal(inflater, R.layout.activity_xiangqi_course, root, attachToRoot, component);
  }

  public static ActivityXiangqiCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiCourseBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root view is attached nowhere, so the caller
    // must add binding.getRoot() to a window or container.
    return ViewDataBinding.<ActivityXiangqiCourseBinding>inflateInternal(inflater, R.layout.activity_xiangqi_course, null, false, component);
  }

  public static ActivityXiangqiCourseBinding bind(View view) {
    // Same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiCourseBinding bind(View view, Object component) {
    // Delegates with this layout id, so the view is expected to be the root of an inflated
    // activity_xiangqi_course layout.
    return (ActivityXiangqiCourseBinding) bind(component, view, R.layout.activity_xiangqi_course);
  }
}
