/*
 * Typed handle onto the new course-key item layout, holding ten of its views and a landScape flag.
 * The inflate and bind factories each pass R.layout.fragment_course_key_new_item to
 * ViewDataBinding, which builds the concrete subclass and fills the view fields through the
 * constructor. Callers set the flag through setLandScape. The subclass uses it to choose the
 * drawable behind the topDash and bottomDash views and leaves the other views for callers to fill.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class FragmentCourseKeyNewItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDash;

  @NonNull
  public final ImageView ivKeyStar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View keyDot;

  @NonNull
  public final LinearLayout llKeyCourse;

  @NonNull
  public final RelativeLayout rlCourseKey;

  @NonNull
  public final View topDash;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvKeyTime;

  @NonNull
  public final TextView tvKeyTitle;

  /**
   * Last value passed to setLandScape; false until it is set.
   */
  @Bindable
  protected boolean mLandScape;

  protected FragmentCourseKeyNewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDash, ImageView ivKeyStar, ImageView ivVideo, View keyDot,
      LinearLayout llKeyCourse, RelativeLayout rlCourseKey, View topDash, TextView tvDuration,
      TextView tvKeyTime, TextView tvKeyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDash = bottomDash;
    this.ivKeyStar = ivKeyStar;
    this.ivVideo = ivVideo;
    this.keyDot = keyDot;
    this.llKeyCourse = llKeyCourse;
    this.rlCourseKey = rlCourseKey;
    this.topDash = topDash;
    this.tvDuration = tvDuration;
    this.tvKeyTime = tvKeyTime;
    this.tvKeyTitle = tvKeyTitle;
  }

  /**
   * The subclass stores the flag, marks it dirty and schedules a rebind.
   */
  public abstract void setLandScape(boolean landScape);

  public boolean getLandScape() {
    return mLandScape;
  }

  @NonNull
  public static FragmentCourseKeyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. The root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCourseKeyNewItemBinding>inflateInternal(inflater, R.layout.fragment_course_key_new_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseKeyNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseKeyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseKeyNewItemBinding>inflateInternal(inflater, R.layout.fragment_course_key_new_item, null, false, component);
  }

  /**
   * Uses the default binding component, which is null unless one was registered with
   * DataBindingUtil.
   */
  public static FragmentCourseKeyNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseKeyNewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_course_key_new_item layout, and the result is cast
    // to this type.
    return (FragmentCourseKeyNewItemBinding)bind(component, view, R.layout.fragment_course_key_new_item);
  }
}
