/*
 * Holds typed references to the course-key detail layout's views: a toolbar, a swipe-refresh
 * container and a RecyclerView. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component use DataBindingUtil's default component. The concrete subclass fills the
 * three fields from the views it finds by id.
 */
package com.youdao.course.emphasis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityCourseKeyDetailBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they point at the views of one
   * inflated layout for the binding's whole life.
   */
  @NonNull
  public final RecyclerView rvCourseKeyDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the detail
   * implementation passes 0.
   */
  protected ActivityCourseKeyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCourseKeyDetail, SwipeRefreshLayout swipeRefresh, YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourseKeyDetail = rvCourseKeyDetail;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCourseKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: when true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseKeyDetailBinding>inflateInternal(inflater, com.youdao.course.emphasis.R.layout.activity_course_key_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseKeyDetailBinding>inflateInternal(inflater, com.youdao.course.emphasis.R.layout.activity_course_key_detail, null, false, component);
  }

  public static ActivityCourseKeyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseKeyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id: the lookup goes through the view's tag, so the view must
    // come from this layout or the mapper throws.
    return (ActivityCourseKeyDetailBinding)bind(component, view, com.youdao.course.emphasis.R.layout.activity_course_key_detail);
  }
}
