/*
 * Offers ways to obtain the binding for a checkmate-detail row that exposes no named views, so
 * callers reach the row only through the root view of ViewDataBinding. inflate builds the row from
 * adapter_xiangqi_checkmate_detail_item, and bind wraps a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to the deprecated overload that does the work.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class AdapterXiangqiCheckmateDetailItemBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, because the layout has no views with ids beyond its root.
   */
  protected AdapterXiangqiCheckmateDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterXiangqiCheckmateDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the row is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiCheckmateDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterXiangqiCheckmateDetailItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_checkmate_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXiangqiCheckmateDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiCheckmateDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row whose layout parameters come only from the
    // layout itself.
    return ViewDataBinding.<AdapterXiangqiCheckmateDetailItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_checkmate_detail_item, null, false, component);
  }

  public static AdapterXiangqiCheckmateDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXiangqiCheckmateDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, so the cast holds only for views inflated from
    // adapter_xiangqi_checkmate_detail_item.
    return (AdapterXiangqiCheckmateDetailItemBinding)bind(component, view, R.layout.adapter_xiangqi_checkmate_detail_item);
  }
}
