/*
 * Typed access to the views of the task_banner layout. The ten final fields are set once by the
 * constructor, which a subclass calls with the views it has looked up. The inflate overloads
 * create the layout and its binding in one call, and bind attaches a binding to a view tree
 * already inflated from that layout.
 */
package com.youdao.ydimtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydimtask.R;

public abstract class TaskBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout taskControl;

  @NonNull
  public final TextView taskControlFinish;

  @NonNull
  public final TextView taskControlNext;

  @NonNull
  public final LinearLayout taskStart;

  @NonNull
  public final TextView taskStartCollect;

  @NonNull
  public final TextView taskStartTag;

  @NonNull
  public final TextView taskStartTitle;

  @NonNull
  public final TextView taskStartTvGo;

  @NonNull
  public final LinearLayout taskUnstart;

  @NonNull
  public final Chronometer taskUnstartTime;

  /**
   * Each parameter is stored straight into the field of the same name, so the subclass must pass
   * the views in this order.
   */
  protected TaskBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout taskControl, TextView taskControlFinish, TextView taskControlNext, LinearLayout taskStart, TextView taskStartCollect, TextView taskStartTag, TextView taskStartTitle, TextView taskStartTvGo, LinearLayout taskUnstart, Chronometer taskUnstartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskControl = taskControl;
    this.taskControlFinish = taskControlFinish;
    this.taskControlNext = taskControlNext;
    this.taskStart = taskStart;
    this.taskStartCollect = taskStartCollect;
    this.taskStartTag = taskStartTag;
    this.taskStartTitle = taskStartTitle;
    this.taskStartTvGo = taskStartTvGo;
    this.taskUnstart = taskUnstart;
    this.taskUnstartTime = taskUnstartTime;
  }

  @NonNull
  public static TaskBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates task_banner under root and returns the binding for that layout. With attachToRoot
    // false the view is not added, but root still supplies its layout params.
    return ViewDataBinding.<TaskBannerBinding>inflateInternal(inflater, R.layout.task_banner, root, attachToRoot, component);
  }

  @NonNull
  public static TaskBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<TaskBannerBinding>inflateInternal(inflater, R.layout.task_banner, null, false, component);
  }

  public static TaskBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a task_banner layout, or the library cannot make this binding
    // for it.
    return (TaskBannerBinding)bind(component, view, R.layout.task_banner);
  }
}
