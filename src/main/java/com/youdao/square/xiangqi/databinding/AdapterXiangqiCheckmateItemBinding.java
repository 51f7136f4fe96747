/*
 * Holds the progress and title text views of a checkmate list row. inflate creates the row from
 * adapter_xiangqi_checkmate_item, and bind wraps a view already inflated from that layout. Each
 * non-deprecated overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload that calls into ViewDataBinding. Both fields are assigned once in the constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class AdapterXiangqiCheckmateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is progress first, then title, and it differs from the slot order used by
   * the implementation. Callers must follow this signature, not the slot numbers.
   */
  protected AdapterXiangqiCheckmateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterXiangqiCheckmateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the row is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiCheckmateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterXiangqiCheckmateItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_checkmate_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXiangqiCheckmateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiCheckmateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached row.
    return ViewDataBinding.<AdapterXiangqiCheckmateItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_checkmate_item, null, false, component);
  }

  public static AdapterXiangqiCheckmateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXiangqiCheckmateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from adapter_xiangqi_checkmate_item.
    return (AdapterXiangqiCheckmateItemBinding)bind(component, view, R.layout.adapter_xiangqi_checkmate_item);
  }
}
