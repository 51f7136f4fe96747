/*
 * Exposes the two views of the fragment_daily_task layout, a RecyclerView and a loading TextView,
 * as final fields. It offers static factories that inflate or bind that layout through
 * ViewDataBinding using the fixed layout id. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves both views from the inflated
 * tree and hands them to the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDailyTaskBinding extends ViewDataBinding {
  /**
   * Stays empty until an adapter and a layout manager are attached to it.
   */
  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final TextView tvLoading;

  /**
   * Both views must be non-null and are stored once; the subclass passes 0 as _localFieldCount.
   */
  protected FragmentDailyTaskBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvDailyTask, @NonNull TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDailyTask = rvDailyTask;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyTaskBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached from any container.
    return ViewDataBinding.<FragmentDailyTaskBinding>inflateInternal(inflater, com.youdao.square.business.R.layout.fragment_daily_task, null, false, component);
  }

  @NonNull
  public static FragmentDailyTaskBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_daily_task layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed decides which binding class is built.
    return (FragmentDailyTaskBinding)bind(component, view, com.youdao.square.business.R.layout.fragment_daily_task);
  }
}
