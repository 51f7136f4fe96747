/*
 * Holds the views of a lesson row: two text buttons, a cover image and a lock image, an action
 * container, and two labels. inflate builds the row from adapter_xiangqi_lesson_item, and bind
 * wraps a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which calls
 * ViewDataBinding. All fields are final and are assigned only in the constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class AdapterXiangqiLessonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHomework;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter types mix TextView, ImageView and LinearLayout, but neighbouring parameters of
   * the same type can still be swapped without a compile error, for example btnHomework with
   * btnVideo. Subclasses must keep this order.
   */
  protected AdapterXiangqiLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnHomework, TextView btnVideo, ImageView ivCover, ImageView ivLock, LinearLayout llActions, TextView tvFree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomework = btnHomework;
    this.btnVideo = btnVideo;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.llActions = llActions;
    this.tvFree = tvFree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterXiangqiLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every binding produced here to adapter_xiangqi_lesson_item.
    return ViewDataBinding.<AdapterXiangqiLessonItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_lesson_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXiangqiLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row.
    return ViewDataBinding.<AdapterXiangqiLessonItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_lesson_item, null, false, component);
  }

  public static AdapterXiangqiLessonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXiangqiLessonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from adapter_xiangqi_lesson_item, since the layout id selects
    // the binding class.
    return (AdapterXiangqiLessonItemBinding)bind(component, view, R.layout.adapter_xiangqi_lesson_item);
  }
}
