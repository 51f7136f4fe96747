package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Binding for view_empty_inner, a FrameLayout root holding an image, two titles and a button text.
 */
public abstract class ViewEmptyInnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView tvBoldTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  protected ViewEmptyInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, FrameLayout llContainer, TextView tvBoldTitle, TextView tvBtn,
      TextView tvTitle) {
    // The base constructor runs before the five final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvBoldTitle = tvBoldTitle;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewEmptyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, registered beforehand if needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewEmptyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, so root must then be non-null.
    return ViewDataBinding.<ViewEmptyInnerBinding>inflateInternal(inflater, R.layout.view_empty_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewEmptyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no layout params come from a container; the caller attaches the view.
    return ViewDataBinding.<ViewEmptyInnerBinding>inflateInternal(inflater, R.layout.view_empty_inner, null, false, component);
  }

  public static ViewEmptyInnerBinding bind(@NonNull View view) {
    // The given view must be the root of a view_empty_inner layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  public static ViewEmptyInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds.
    return (ViewEmptyInnerBinding)bind(component, view, R.layout.view_empty_inner);
  }
}
