/*
 * Abstract base for the dialog layout's binding, holding the title, content and two button
 * TextViews as final fields that a subclass constructor fills once. The static inflate and bind
 * methods are the entry points. The short overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those pass R.layout.square_dialog to
 * ViewDataBinding.inflateInternal or bind, so the library can pick the concrete binding class for
 * that layout.
 */
package com.youdao.square.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.ui.R;

/**
 * Binding for R.layout.square_dialog; each field is the view with the matching id.
 */
public abstract class SquareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observable fields the binding tracks; SquareDialogBindingImpl
   * passes 0.
   */
  protected SquareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogNegative,
      TextView btnDialogPositive,
      TextView tvDialogContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.tvDialogContent = tvDialogContent;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new view; with true, the
   * view is also added to it.
   */
  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SquareDialogBinding>inflateInternal(inflater, R.layout.square_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SquareDialogBinding>inflateInternal(inflater, R.layout.square_dialog, null, false, component);
  }

  /**
   * view must be the root of an inflated square_dialog layout.
   */
  public static SquareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SquareDialogBinding)bind(component, view, R.layout.square_dialog);
  }
}
