/*
 * Holds typed references to the course-key list layout's seven views: a toolbar, a
 * CourseKeyListRecyclerView, two ImageViews, two RelativeLayouts and a TextView. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. Overloads without a component use DataBindingUtil's default
 * component. The concrete subclass fills the fields from the views it finds by id.
 */
package com.youdao.course.emphasis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.course.emphasis.common.CourseKeyListRecyclerView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityCourseKeyListBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they stay tied to one inflated
   * layout.
   */
  @NonNull
  public final ImageView ivNoCourse;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final RelativeLayout llNoKeyCourse;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final CourseKeyListRecyclerView rvCourseKeyList;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final TextView tvReload;

  /**
   * The view parameters follow field-name order, not layout order, so a subclass must pass its
   * views in exactly this order.
   */
  protected ActivityCourseKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoCourse, ImageView ivNoNetwork, RelativeLayout llNoKeyCourse,
      RelativeLayout rlNoNetwork, CourseKeyListRecyclerView rvCourseKeyList, YDToolBar toolbar,
      TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoCourse = ivNoCourse;
    this.ivNoNetwork = ivNoNetwork;
    this.llNoKeyCourse = llNoKeyCourse;
    this.rlNoNetwork = rlNoNetwork;
    this.rvCourseKeyList = rvCourseKeyList;
    this.toolbar = toolbar;
    this.tvReload = tvReload;
  }

  @NonNull
  public static ActivityCourseKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: when true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseKeyListBinding>inflateInternal(inflater, com.youdao.course.emphasis.R.layout.activity_course_key_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseKeyListBinding>inflateInternal(inflater, com.youdao.course.emphasis.R.layout.activity_course_key_list, null, false, component);
  }

  public static ActivityCourseKeyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseKeyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id: the lookup goes through the view's tag, so the view must
    // come from this layout or the mapper throws.
    return (ActivityCourseKeyListBinding)bind(component, view, com.youdao.course.emphasis.R.layout.activity_course_key_list);
  }
}
