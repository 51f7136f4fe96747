/*
 * Holds typed references to the four id-bearing views of the activity_ai_course_chapter_detail
 * layout. Its static factories either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts give the layout id to ViewDataBinding,
 * which returns one of the concrete subclasses. The two subclasses differ only in the type of the
 * root view.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;
import com.youdao.square.course.player.layout.ChapterLessonListView;

public abstract class ActivityAiCourseChapterDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLessonContainer;

  @NonNull
  public final BLFrameLayout flLessonList;

  @NonNull
  public final ChapterLessonListView lessonList;

  @NonNull
  public final BLView viewShadow;

  /**
   * _localFieldCount is how many observable fields the subclass watches; both subclasses pass 0.
   */
  protected ActivityAiCourseChapterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLessonContainer, BLFrameLayout flLessonList,
      ChapterLessonListView lessonList, BLView viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLessonContainer = flLessonContainer;
    this.flLessonList = flLessonList;
    this.lessonList = lessonList;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ActivityAiCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true the new root is added to root, when
    // false root only supplies layout parameters.
    return ViewDataBinding.<ActivityAiCourseChapterDetailBinding>inflateInternal(inflater, R.layout.activity_ai_course_chapter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCourseChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_* attributes have no container to be resolved against,
    // so the caller must give layout parameters when adding the view.
    return ViewDataBinding.<ActivityAiCourseChapterDetailBinding>inflateInternal(inflater, R.layout.activity_ai_course_chapter_detail, null, false, component);
  }

  public static ActivityAiCourseChapterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCourseChapterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_ai_course_chapter_detail, because the
    // result is cast straight to this type.
    return (ActivityAiCourseChapterDetailBinding)bind(component, view, R.layout.activity_ai_course_chapter_detail);
  }
}
