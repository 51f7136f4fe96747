package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;
import com.youdao.square.go.model.Go1v1TeachingItemModel;

public abstract class Go1v1TeachingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Go1v1TeachingItemModel mItem;

  protected Go1v1TeachingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLiving, TextView tvTeacherName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiving = ivLiving;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable Go1v1TeachingItemModel item);

  @Nullable
  public Go1v1TeachingItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static Go1v1TeachingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingItemBinding>inflateInternal(inflater, R.layout.item_go_1v1_teaching, root, attachToRoot, component);
  }

  @NonNull
  public static Go1v1TeachingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingItemBinding>inflateInternal(inflater, R.layout.item_go_1v1_teaching, null, false, component);
  }

  public static Go1v1TeachingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Go1v1TeachingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Go1v1TeachingItemBinding)bind(component, view, R.layout.item_go_1v1_teaching);
  }
}
