/*
 * Gives typed access to the practice-level list item layout: a FrameLayout container and two
 * TextViews, held in final fields that the constructor sets once. The inflate overloads create the
 * views from R.layout.adapter_practice_level_item through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap views that already exist. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class AdapterPracticeLevelItemBinding extends ViewDataBinding {
  /**
   * Inner container of the item, not the layout root; the subclass keeps the root privately.
   */
  @NonNull
  public final FrameLayout flPracticeLevelItem;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass passes in the views it has located; _localFieldCount is how many observable fields
   * it watches.
   */
  protected AdapterPracticeLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPracticeLevelItem, TextView tvLevel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPracticeLevelItem = flPracticeLevelItem;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  /**
   * In a list adapter, pass the parent as root with attachToRoot false, so the item gets the
   * parent's layout params without being added to it.
   */
  @NonNull
  public static AdapterPracticeLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPracticeLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPracticeLevelItemBinding>inflateInternal(inflater, R.layout.adapter_practice_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPracticeLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPracticeLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPracticeLevelItemBinding>inflateInternal(inflater, R.layout.adapter_practice_level_item, null, false, component);
  }

  public static AdapterPracticeLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPracticeLevelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPracticeLevelItemBinding)bind(component, view, R.layout.adapter_practice_level_item);
  }
}
