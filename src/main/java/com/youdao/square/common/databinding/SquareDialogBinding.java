/*
 * Abstract binding type for the square_dialog layout that exposes four views: negative and
 * positive buttons, a content TextView and an ImageView field named tvDialogTitle. A subclass
 * supplies the views to the constructor, which stores them in these final fields. Static inflate
 * and bind overloads create the binding; each one lacking a component argument forwards to the
 * deprecated overload with DataBindingUtil's default component.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class SquareDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Typed as ImageView, not TextView, despite the field name.
   */
  @NonNull
  public final ImageView tvDialogTitle;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them.
   */
  protected SquareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogNegative, Button btnDialogPositive, TextView tvDialogContent,
      ImageView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.square_dialog under root and builds the binding for it.
    return ViewDataBinding.<SquareDialogBinding>inflateInternal(inflater, R.layout.square_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached.
    return ViewDataBinding.<SquareDialogBinding>inflateInternal(inflater, R.layout.square_dialog, null, false, component);
  }

  public static SquareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from square_dialog.
    return (SquareDialogBinding)bind(component, view, R.layout.square_dialog);
  }
}
