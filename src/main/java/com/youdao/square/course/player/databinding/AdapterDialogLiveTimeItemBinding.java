/*
 * Wraps the single time text view of the live time dialog item layout. Static inflate and bind
 * methods create or find the binding for R.layout.adapter_dialog_live_time_item, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The text view reaches the public
 * field only through the protected constructor, which a concrete subclass calls after locating it.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class AdapterDialogLiveTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * tvTime is stored as given. _localFieldCount passes through to ViewDataBinding unchanged.
   */
  protected AdapterDialogLiveTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterDialogLiveTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. When attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogLiveTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id adapter_dialog_live_time_item and returns the binding typed as this
    // class.
    return ViewDataBinding.<AdapterDialogLiveTimeItemBinding>inflateInternal(inflater, R.layout.adapter_dialog_live_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDialogLiveTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogLiveTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AdapterDialogLiveTimeItemBinding>inflateInternal(inflater, R.layout.adapter_dialog_live_time_item, null, false, component);
  }

  public static AdapterDialogLiveTimeItemBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogLiveTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root. The result is cast from ViewDataBinding.
    return (AdapterDialogLiveTimeItemBinding)bind(component, view, R.layout.adapter_dialog_live_time_item);
  }
}
