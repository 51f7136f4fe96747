/*
 * Typed handle onto the landscape course-key item layout. It holds four of the layout's child
 * views and the CourseKey the item shows. Its static factories either inflate the layout or wrap a
 * view already inflated from it, and each passes R.layout.fragment_course_key_item_land to
 * ViewDataBinding, which builds the concrete subclass and fills the view fields through the
 * constructor. Callers then pass a CourseKey to setCourseKey, and the subclass turns it into
 * texts, colors and drawables.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.model.CourseKey;
import com.youdao.ydliveplayer.view.RoundRectImageView;

public abstract class FragmentCourseKeyItemLandBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView ivCourseKey;

  @NonNull
  public final TextView tvCourseKeyCollect;

  @NonNull
  public final TextView tvCourseKeyNum;

  @NonNull
  public final TextView tvCourseKeyTime;

  /**
   * Last value passed to setCourseKey. It may be null, and then the subclass shows a count of 0, a
   * time of 0 ms and the unmarked look.
   */
  @Bindable
  protected CourseKey mCourseKey;

  protected FragmentCourseKeyItemLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView ivCourseKey, TextView tvCourseKeyCollect,
      TextView tvCourseKeyNum, TextView tvCourseKeyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseKey = ivCourseKey;
    this.tvCourseKeyCollect = tvCourseKeyCollect;
    this.tvCourseKeyNum = tvCourseKeyNum;
    this.tvCourseKeyTime = tvCourseKeyTime;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted.
   */
  public abstract void setCourseKey(@Nullable CourseKey courseKey);

  @Nullable
  public CourseKey getCourseKey() {
    return mCourseKey;
  }

  @NonNull
  public static FragmentCourseKeyItemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyItemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseKeyItemLandBinding>inflateInternal(inflater, R.layout.fragment_course_key_item_land, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseKeyItemLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyItemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentCourseKeyItemLandBinding>inflateInternal(inflater, R.layout.fragment_course_key_item_land, null, false, component);
  }

  public static FragmentCourseKeyItemLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseKeyItemLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_course_key_item_land layout, and the result is cast
    // to this type.
    return (FragmentCourseKeyItemLandBinding)bind(component, view, R.layout.fragment_course_key_item_land);
  }
}
