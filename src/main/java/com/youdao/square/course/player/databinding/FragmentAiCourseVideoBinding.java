/*
 * Exposes fourteen views of the fragment_ai_course_video layout as final fields: the root
 * ConstraintLayout, the player card and frames, the playback buttons, two time labels and a
 * progress Group. It also provides static inflate and bind factories. Both factories go through
 * ViewDataBinding with this layout id and return whatever concrete subclass the library creates.
 * Two subclasses in the document build this same type, so callers should rely only on these
 * fields. A subclass must pass the views to the protected constructor in field order.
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

public abstract class FragmentAiCourseVideoBinding extends ViewDataBinding {
  /**
   * The root container of the layout. A subclass clears its tag after the views are mapped.
   */
  @NonNull
  public final ConstraintLayout aiCourseVideo;

  @NonNull
  public final BLTextView btnPlayFromStart;

  @NonNull
  public final FrameLayout containerPush;

  /**
   * The card that wraps the player area. Its slot comes first in the subclasses' id tables, right
   * after the root.
   */
  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final FrameLayout flSectionList;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references together. Changing
   * this one view therefore shows or hides the whole progress set at once.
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
   * Typed as BLView, not ImageView, so ImageView methods cannot be called on it without a cast.
   */
  @NonNull
  public final BLView ivLock;

  /**
   * tvDuration and tvTime are separate labels. A subclass fills tvDuration from slot 12 and tvTime
   * from slot 11, so the later id comes first here.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoPlayer;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the id table.
   * That is why subclasses pass slot 8 (ivBackward) before slot 7 (ivChangePlayState).
   */
  protected FragmentAiCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiCourseVideo, BLTextView btnPlayFromStart, FrameLayout containerPush,
      CardView cvPlayer, FrameLayout flSectionList, Group groupProgress, ImageView ivBack,
      ImageView ivBackward, ImageView ivChangePlayState, ImageView ivForward, BLView ivLock,
      TextView tvDuration, TextView tvTime, FrameLayout videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCourseVideo = aiCourseVideo;
    this.btnPlayFromStart = btnPlayFromStart;
    this.containerPush = containerPush;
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
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller still has to add the
   * returned root to the container.
   */
  @NonNull
  public static FragmentAiCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which creates the binding subclass together with the
   * inflated views.
   */
  @NonNull
  @Deprecated
  public static FragmentAiCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCourseVideoBinding>inflateInternal(inflater, R.layout.fragment_ai_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCourseVideoBinding>inflateInternal(inflater, R.layout.fragment_ai_course_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ai_course_video. Nothing new is inflated.
   */
  public static FragmentAiCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiCourseVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAiCourseVideoBinding)bind(component, view, R.layout.fragment_ai_course_video);
  }
}
