/*
 * Gives typed access to the chapter lesson list layout, whose one named child, a RecyclerView, is
 * held in a final field. The static methods either inflate
 * R.layout.view_ai_course_chapter_lesson_list or attach to a view tree already made from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin, which does the work through ViewDataBinding.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class ViewAiCourseChapterLessonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLessonList;

  /**
   * Only subclasses call this. The RecyclerView arrives already found in the inflated tree, and
   * the local field count is passed up unchanged.
   */
  protected ViewAiCourseChapterLessonListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLessonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLessonList = rvLessonList;
  }

  @NonNull
  public static ViewAiCourseChapterLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAiCourseChapterLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAiCourseChapterLessonListBinding>inflateInternal(inflater, R.layout.view_ai_course_chapter_lesson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAiCourseChapterLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAiCourseChapterLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return ViewDataBinding.<ViewAiCourseChapterLessonListBinding>inflateInternal(inflater, R.layout.view_ai_course_chapter_lesson_list, null, false, component);
  }

  public static ViewAiCourseChapterLessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAiCourseChapterLessonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this same layout, because the generic result is cast
    // to this class.
    return (ViewAiCourseChapterLessonListBinding)bind(component, view, R.layout.view_ai_course_chapter_lesson_list);
  }
}
