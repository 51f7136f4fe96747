/*
 * Gives typed access to the four views of the daily-task item layout. It builds the binding either
 * by inflating R.layout.adapter_daily_task_item or by wrapping a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper given that layout id. The concrete subclass finds
 * the views and passes them up through the protected constructor, which stores each one once in a
 * final field.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.adapter_daily_task_item; each field is the view with the matching id.
 */
public abstract class AdapterDailyTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOperation;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Subclasses must supply the views in exactly this parameter order. _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected AdapterDailyTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOperation,
      ImageView ivNew,
      TextView tvCoinCount,
      TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperation = btnOperation;
    this.ivNew = ivNew;
    this.tvCoinCount = tvCoinCount;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Passes the default binding component on. root supplies layout parameters, and attachToRoot
   * decides whether the inflated view is also added to root.
   */
  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDailyTaskItemBinding>inflateInternal(inflater, R.layout.adapter_daily_task_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout parameters from
   * a container until it is added somewhere.
   */
  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDailyTaskItemBinding>inflateInternal(inflater, R.layout.adapter_daily_task_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static AdapterDailyTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDailyTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDailyTaskItemBinding)bind(component, view, R.layout.adapter_daily_task_item);
  }
}
