/*
 * Exposes the three TextViews of the dialog_good_guide layout as public final fields, with static
 * entry points that either inflate that layout fresh or bind a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_good_guide, and
 * each bind ends in the library's bind with the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_good_guide; each field is the view with the matching id.
 */
public abstract class DialogGoodGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGoogComment;

  /**
   * Receives views already found in the inflated tree; callers must pass them in this exact order,
   * because nothing here checks which view is which.
   */
  protected DialogGoodGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvFeedback,
      TextView tvGoogComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFeedback = tvFeedback;
    this.tvGoogComment = tvGoogComment;
  }

  @NonNull
  public static DialogGoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater rules, root only lends layout parameters unless attachToRoot is true,
    // in which case the new tree is also added to root.
    return ViewDataBinding.<DialogGoodGuideBinding>inflateInternal(inflater, R.layout.dialog_good_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoodGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root detached, without layout
    // parameters taken from any container.
    return ViewDataBinding.<DialogGoodGuideBinding>inflateInternal(inflater, R.layout.dialog_good_guide, null, false, component);
  }

  public static DialogGoodGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_good_guide, since that layout id is what
    // the library uses to choose the binding class.
    return (DialogGoodGuideBinding)bind(component, view, R.layout.dialog_good_guide);
  }
}
