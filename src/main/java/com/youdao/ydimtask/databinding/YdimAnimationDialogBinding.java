/*
 * Typed access to the five views of the ydim_animation_dialog layout, among them a Lottie
 * animation view. The final fields are set once by the constructor from the views a subclass has
 * looked up. The inflate overloads create the layout and its binding together, and bind wraps a
 * tree already inflated from it.
 */
package com.youdao.ydimtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.ydimtask.R;

public abstract class YdimAnimationDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView crownCount;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final TextView title;

  /**
   * Each parameter is stored in the field of the same name, so callers must pass the views in
   * field order.
   */
  protected YdimAnimationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, LinearLayout contentGroup, TextView crownCount, TextView taskCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentGroup = contentGroup;
    this.crownCount = crownCount;
    this.taskCount = taskCount;
    this.title = title;
  }

  @NonNull
  public static YdimAnimationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdimAnimationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, but root still supplies its layout
    // params.
    return ViewDataBinding.<YdimAnimationDialogBinding>inflateInternal(inflater, R.layout.ydim_animation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static YdimAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdimAnimationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<YdimAnimationDialogBinding>inflateInternal(inflater, R.layout.ydim_animation_dialog, null, false, component);
  }

  public static YdimAnimationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YdimAnimationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ydim_animation_dialog layout for the library to make this
    // binding.
    return (YdimAnimationDialogBinding)bind(component, view, R.layout.ydim_animation_dialog);
  }
}
