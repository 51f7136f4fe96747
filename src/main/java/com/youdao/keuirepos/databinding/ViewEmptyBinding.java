package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Binding for view_empty, which has a back icon, an image, two titles and a button text over a
 * ConstraintLayout root.
 */
public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvBoldTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivImg, ConstraintLayout llContainer, TextView tvBoldTitle,
      TextView tvBtn, TextView tvTitle) {
    // The superclass is set up before the six view fields are stored; every field is final and
    // non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvBoldTitle = tvBoldTitle;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, which may be null if
    // none was set.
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
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new view to root, which then must not be null.
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root view carries no layout params from a parent.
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
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached; adding it to a parent is up to the caller.
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, null, false, component);
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    // The view must be the root of a view_empty layout or binding fails.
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
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, which is why the downcast is valid.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
  }
}
