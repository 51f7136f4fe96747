/*
 * Exposes the sixteen id-bearing views of activity_ai_course_detail as public non-null fields.
 * These are image views, a scroll container holding a background image, a card with a text view
 * and a button, a Group, a Lottie-capable image view and a RecyclerView. Callers create an
 * instance through inflate or bind and then work with the views directly, since no variables are
 * bound. All creation paths end in the two overloads that take a component, which pass
 * R.layout.activity_ai_course_detail to ViewDataBinding.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.youdao.square.course.player.R;
import com.youdao.square.course.player.layout.LockableHorizontalScrollView;
import com.youdao.square.ui.LottieImageView;

public abstract class ActivityAiCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final BLTextView btnNotice;

  @NonNull
  public final CardView cvNotice;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies the same
   * visibility to every view it references, so individual views in it should not be toggled on
   * their own.
   */
  @NonNull
  public final Group groupNotice;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBattlePractice;

  @NonNull
  public final ImageView ivContactTeacher;

  @NonNull
  public final ImageView ivMyCourse;

  @NonNull
  public final ImageView ivSpecialPractice;

  @NonNull
  public final LottieImageView livBottomNotice;

  @NonNull
  public final RecyclerView rvChapters;

  /**
   * Custom horizontal scroll view type from this module. Its scrolling behaviour is defined in
   * that class, not here.
   */
  @NonNull
  public final LockableHorizontalScrollView svBackground;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter list follows field declaration order, alphabetical by field name. A subclass
   * must pass views in exactly this order, whatever slot they come from.
   */
  protected ActivityAiCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgTitle, BLTextView btnNotice, CardView cvNotice,
      Group groupNotice, View guideline, ImageView ivBack, ImageView ivBackground,
      ImageView ivBattlePractice, ImageView ivContactTeacher, ImageView ivMyCourse,
      ImageView ivSpecialPractice, LottieImageView livBottomNotice, RecyclerView rvChapters,
      LockableHorizontalScrollView svBackground, TextView tvNotice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.btnNotice = btnNotice;
    this.cvNotice = cvNotice;
    this.groupNotice = groupNotice;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBattlePractice = ivBattlePractice;
    this.ivContactTeacher = ivContactTeacher;
    this.ivMyCourse = ivMyCourse;
    this.ivSpecialPractice = ivSpecialPractice;
    this.livBottomNotice = livBottomNotice;
    this.rvChapters = rvChapters;
    this.svBackground = svBackground;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, possibly null, since the
    // layout uses no binding adapters needing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the returned binding's root is the inflated layout root, not the
    // parent passed in.
    return ViewDataBinding.<ActivityAiCourseDetailBinding>inflateInternal(inflater, R.layout.activity_ai_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for use as an activity content view or when
    // the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's layout_* attributes are not applied until the view is
    // added with explicit parameters.
    return ViewDataBinding.<ActivityAiCourseDetailBinding>inflateInternal(inflater, R.layout.activity_ai_course_detail, null, false, component);
  }

  public static ActivityAiCourseDetailBinding bind(@NonNull View view) {
    // For a view inflated without data binding, for example by setContentView with a layout id, so
    // the typed fields can still be used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_ai_course_detail.
    return (ActivityAiCourseDetailBinding)bind(component, view, R.layout.activity_ai_course_detail);
  }
}
