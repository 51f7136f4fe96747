/*
 * Binds the activity_go_1v1_teaching layout: a RecyclerView held in a final field, plus a bindable
 * Go1v1TeachingActivity variable that the layout can refer to. setActivity is left abstract for a
 * subclass to implement, while getActivity here returns whatever is stored in mActivity. Views are
 * created by the inflate overloads through ViewDataBinding.inflateInternal or wrapped by the bind
 * overloads. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.go.activity.Go1v1TeachingActivity;
import com.youdao.square.go.R;

public abstract class Go1v1TeachingActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTeaching;

  @Bindable
  protected Go1v1TeachingActivity mActivity;

  protected Go1v1TeachingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTeaching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeaching = rvTeaching;
  }

  /**
   * Concrete subclasses decide how the activity is stored and whether the layout is refreshed; a
   * null argument is allowed.
   */
  public abstract void setActivity(@Nullable Go1v1TeachingActivity activity);

  @Nullable
  public Go1v1TeachingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static Go1v1TeachingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingActivityBinding>inflateInternal(inflater, R.layout.activity_go_1v1_teaching, root, attachToRoot, component);
  }

  @NonNull
  public static Go1v1TeachingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingActivityBinding>inflateInternal(inflater, R.layout.activity_go_1v1_teaching, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_go_1v1_teaching instead of inflating a new
   * one.
   */
  public static Go1v1TeachingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Go1v1TeachingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Go1v1TeachingActivityBinding)bind(component, view, R.layout.activity_go_1v1_teaching);
  }
}
