/*
 * Gives typed access to the views of the time-limited task row: a root container, a progress bar,
 * an operation button and three text views. Instances come from inflating
 * R.layout.adapter_time_limited_task_item, or from binding an existing view that was built from
 * it. The inflate overloads without a component look up DataBindingUtil's default component. The
 * deprecated overloads with a component forward it to inflateInternal, or to the base bind, with
 * this layout id. A subclass must supply every view through the protected constructor, which
 * stores each one in a final field.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

public abstract class AdapterTimeLimitedTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnOperation;

  @NonNull
  public final ConstraintLayout clDailyTaskItem;

  @NonNull
  public final ProgressBar pbTaskProgress;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTaskDesc;

  /**
   * The views must arrive in parameter order: button, container, progress bar, then the three text
   * views. A subclass that reorders them would put views of the same type into the wrong fields.
   */
  protected AdapterTimeLimitedTaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnOperation, ConstraintLayout clDailyTaskItem,
      ProgressBar pbTaskProgress, TextView tvActiveCount, TextView tvProgress, TextView tvTaskDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperation = btnOperation;
    this.clDailyTaskItem = clDailyTaskItem;
    this.pbTaskProgress = pbTaskProgress;
    this.tvActiveCount = tvActiveCount;
    this.tvProgress = tvProgress;
    this.tvTaskDesc = tvTaskDesc;
  }

  @NonNull
  public static AdapterTimeLimitedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTimeLimitedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules: a non-null root supplies layout params,
    // and true also attaches the view.
    return ViewDataBinding.<AdapterTimeLimitedTaskItemBinding>inflateInternal(inflater, R.layout.adapter_time_limited_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTimeLimitedTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTimeLimitedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned row is free for a list adapter to place
    // itself.
    return ViewDataBinding.<AdapterTimeLimitedTaskItemBinding>inflateInternal(inflater, R.layout.adapter_time_limited_task_item, null, false, component);
  }

  public static AdapterTimeLimitedTaskItemBinding bind(@NonNull View view) {
    // Used for a view that is already inflated and only needs its typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTimeLimitedTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the task item layout id, and its result is cast to this type.
    return (AdapterTimeLimitedTaskItemBinding)bind(component, view, R.layout.adapter_time_limited_task_item);
  }
}
