/*
 * Exposes fourteen views of the fragment_ai_course_video_hide layout as final fields. Static
 * inflate and bind factories pass this layout id to ViewDataBinding. The field set matches
 * FragmentAiCourseVideoBinding except that a webviewContainer frame replaces containerPush. The
 * two types share no parent other than ViewDataBinding, so code written against one cannot take
 * the other. A subclass supplies every view once, through the protected constructor, in field
 * order.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public abstract class FragmentAiCourseVideoHideBinding extends ViewDataBinding {
  /**
   * The root container. The subclass clears its tag after the views are mapped.
   */
  @NonNull
  public final ConstraintLayout aiCourseVideo;

  @NonNull
  public final BLTextView btnPlayFromStart;

  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final FrameLayout flSectionList;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references, so one change
   * shows or hides the whole progress set.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivChangePlayState;

  @NonNull
  public final ImageView ivForward;

  /**
   * Declared as BLView rather than ImageView, so image-specific calls need a cast.
   */
  @NonNull
  public final BLView ivLock;

  /**
   * tvDuration comes from slot 12 and tvTime from slot 11 in the subclass, so the field order does
   * not follow the slot order.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoPlayer;

  /**
   * A frame in the layout whose id, webview_container, is slot 4 in the subclass. It is the last
   * parameter of the constructor.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Parameters follow the alphabetical field order, with webviewContainer last. A subclass must
   * pass views in exactly this order or the casts will mismatch.
   */
  protected FragmentAiCourseVideoHideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aiCourseVideo, BLTextView btnPlayFromStart,
      CardView cvPlayer, FrameLayout flSectionList, Group groupProgress, ImageView ivBack,
      ImageView ivBackward, ImageView ivChangePlayState, ImageView ivForward, BLView ivLock,
      TextView tvDuration, TextView tvTime, FrameLayout videoPlayer, FrameLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCourseVideo = aiCourseVideo;
    this.btnPlayFromStart = btnPlayFromStart;
    this.cvPlayer = cvPlayer;
    this.flSectionList = flSectionList;
    this.groupProgress = groupProgress;
    this.ivBack = ivBack;
    this.ivBackward = ivBackward;
    this.ivChangePlayState = ivChangePlayState;
    this.ivForward = ivForward;
    this.ivLock = ivLock;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
    this.webviewContainer = webviewContainer;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller attaches the returned root.
   */
  @NonNull
  public static FragmentAiCourseVideoHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends the layout id to inflateInternal, which returns the binding subclass along with its
   * views.
   */
  @NonNull
  @Deprecated
  public static FragmentAiCourseVideoHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCourseVideoHideBinding>inflateInternal(inflater, R.layout.fragment_ai_course_video_hide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container resolves the root's layout parameters.
   */
  @NonNull
  public static FragmentAiCourseVideoHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCourseVideoHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCourseVideoHideBinding>inflateInternal(inflater, R.layout.fragment_ai_course_video_hide, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_ai_course_video_hide.
   */
  public static FragmentAiCourseVideoHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiCourseVideoHideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAiCourseVideoHideBinding)bind(component, view, R.layout.fragment_ai_course_video_hide);
  }
}
