/*
 * Holds typed references to the views of the adapter_ai_course_chapter layout. It is built on a
 * ConstraintLayout with a cover image, index, title and unlock-time texts, a status icon, a lock
 * icon and a last-study hand marker. The static inflate overloads create the layout from its id,
 * and bind wraps an existing root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final fields through the
 * protected constructor, casting each view to the declared field type.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.youdao.square.course.player.R;

public abstract class AdapterAiCourseChapterBinding extends ViewDataBinding {
  /**
   * This is the root of the layout, cast from slot 0 by the subclass rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLastStudyHand;

  /**
   * Typed as BLImageView from the background library, so the view in the layout must be that class
   * or the subclass's cast fails.
   */
  @NonNull
  public final BLImageView ivLocked;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockTime;

  /**
   * The parameters follow alphabetical field order, and the subclass's casts must keep that order.
   */
  protected AdapterAiCourseChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivCover,
      ImageView ivLastStudyHand, BLImageView ivLocked, ImageView ivStatus, TextView tvIndex,
      TextView tvTitle, TextView tvUnlockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivLastStudyHand = ivLastStudyHand;
    this.ivLocked = ivLocked;
    this.ivStatus = ivStatus;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.tvUnlockTime = tvUnlockTime;
  }

  /**
   * With attachToRoot false, the parent supplies layout parameters and adding the view stays with
   * the caller. With true, the view is added to root at once.
   */
  @NonNull
  public static AdapterAiCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAiCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiCourseChapterBinding>inflateInternal(inflater, R.layout.adapter_ai_course_chapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static AdapterAiCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAiCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAiCourseChapterBinding>inflateInternal(inflater, R.layout.adapter_ai_course_chapter, null, false, component);
  }

  /**
   * The view must already be the root of this layout; the layout id passed on selects the binding
   * class.
   */
  public static AdapterAiCourseChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterAiCourseChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAiCourseChapterBinding)bind(component, view, R.layout.adapter_ai_course_chapter);
  }
}
