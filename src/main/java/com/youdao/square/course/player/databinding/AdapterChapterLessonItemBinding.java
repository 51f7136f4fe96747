/*
 * Holds typed references to the views of the adapter_chapter_lesson_item layout: a content
 * container, a check button, a lesson-type icon, a status icon, title, subtitle and progress
 * texts, a selection view and a layout barrier. The static inflate overloads build the item from
 * the layout id, while bind wraps an existing root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() and end in the same base-class calls. A concrete subclass
 * chosen by ViewDataBinding supplies every view through the protected constructor, so each final
 * field holds exactly the view cast there.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public abstract class AdapterChapterLessonItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper view that positions other views and draws nothing, so
   * it has no content to set.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as BLTextView from the background library, so code reaching this field works with a
   * TextView subclass, not a Button.
   */
  @NonNull
  public final BLTextView btnCheck;

  /**
   * The container and viewSelected are both background-library types, BLConstraintLayout and
   * BLView, so the matching layout views must be those classes.
   */
  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivLessonType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewSelected;

  /**
   * The parameters follow alphabetical field order, and a subclass passing its mapped views must
   * keep that order.
   */
  protected AdapterChapterLessonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, BLTextView btnCheck, BLConstraintLayout clContent,
      ImageView ivLessonType, ImageView ivStatus, TextView tvProgress, TextView tvSubtitle,
      TextView tvTitle, BLView viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnCheck = btnCheck;
    this.clContent = clContent;
    this.ivLessonType = ivLessonType;
    this.ivStatus = ivStatus;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewSelected = viewSelected;
  }

  /**
   * With attachToRoot false, the parent supplies layout parameters only. With true, the inflated
   * view is also added to root.
   */
  @NonNull
  public static AdapterChapterLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterChapterLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChapterLessonItemBinding>inflateInternal(inflater, R.layout.adapter_chapter_lesson_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root itself.
   */
  @NonNull
  public static AdapterChapterLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterChapterLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChapterLessonItemBinding>inflateInternal(inflater, R.layout.adapter_chapter_lesson_item, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the layout id passed on selects the binding
   * class.
   */
  public static AdapterChapterLessonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterChapterLessonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterChapterLessonItemBinding)bind(component, view, R.layout.adapter_chapter_lesson_item);
  }
}
