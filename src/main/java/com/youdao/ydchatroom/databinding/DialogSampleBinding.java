/*
 * Entry points that turn the dialog_sample layout into a typed binding. Each overload without a
 * component supplies DataBindingUtil's default component and forwards to its deprecated twin,
 * which inflates or binds R.layout.dialog_sample through ViewDataBinding. The layout exposes no
 * id'd child views and declares no variables, so the class adds no fields of its own.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for dialog_sample; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class DialogSampleBinding extends ViewDataBinding {
  /**
   * The local field count tells ViewDataBinding how many observed fields to track; the
   * implementation passes 0.
   */
  protected DialogSampleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<DialogSampleBinding>inflateInternal(inflater, R.layout.dialog_sample, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DialogSampleBinding>inflateInternal(inflater, R.layout.dialog_sample, null, false, component);
  }

  @NonNull
  public static DialogSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the cast holds only for
    // a view inflated from dialog_sample.
    return (DialogSampleBinding)bind(component, view, R.layout.dialog_sample);
  }
}
