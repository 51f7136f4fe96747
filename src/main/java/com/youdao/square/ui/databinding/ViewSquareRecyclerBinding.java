package com.youdao.square.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.ui.R;

/**
 * Binding for the view_square_recycler layout. Each field is a view resolved from the layout by id
 * when the binding is created, so the fields stay non-null for the binding's lifetime.
 */
public abstract class ViewSquareRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyDesc;

  protected ViewSquareRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, FrameLayout flEmpty, LinearLayout llLoadError, LinearLayout llLoading, RecyclerView recyclerView, TextView tvEmptyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.flEmpty = flEmpty;
    this.llLoadError = llLoadError;
    this.llLoading = llLoading;
    this.recyclerView = recyclerView;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @NonNull
  public static ViewSquareRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSquareRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSquareRecyclerBinding>inflateInternal(inflater, R.layout.view_square_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSquareRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSquareRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSquareRecyclerBinding>inflateInternal(inflater, R.layout.view_square_recycler, null, false, component);
  }

  @NonNull
  public static ViewSquareRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSquareRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSquareRecyclerBinding)bind(component, view, R.layout.view_square_recycler);
  }
}
