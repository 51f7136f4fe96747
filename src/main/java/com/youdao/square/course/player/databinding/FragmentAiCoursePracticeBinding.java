/*
 * Holds typed references to four views of the fragment_ai_course_practice layout, plus static
 * factories that either inflate that layout or attach to a view already built from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The concrete object therefore comes from the data binding
 * library, not from a constructor called here. A subclass fills the four final fields once,
 * through the protected constructor.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.course.player.R;

public abstract class FragmentAiCoursePracticeBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set only in the constructor, so it points at the same view for
   * the life of the binding.
   */
  @NonNull
  public final BLTextView btnSkip;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessonList;

  /**
   * The views arrive already resolved. A subclass passes them after the three library arguments,
   * in the same order as the fields.
   */
  protected FragmentAiCoursePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnSkip, FrameLayout flWebviewContainer, ImageView ivBack, ImageView ivLessonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.flWebviewContainer = flWebviewContainer;
    this.ivBack = ivBack;
    this.ivLessonList = ivLessonList;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters, and the caller adds the root view itself.
   */
  @NonNull
  public static FragmentAiCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCoursePracticeBinding>inflateInternal(inflater, R.layout.fragment_ai_course_practice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout parameters from a
   * container until one adds it.
   */
  @NonNull
  public static FragmentAiCoursePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiCoursePracticeBinding>inflateInternal(inflater, R.layout.fragment_ai_course_practice, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ai_course_practice instead of inflating a new
   * tree.
   */
  public static FragmentAiCoursePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiCoursePracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAiCoursePracticeBinding)bind(component, view, R.layout.fragment_ai_course_practice);
  }
}
