/*
 * Gives typed access to a bottom dialog built from ydim_bottom_dialog: a title, a title group, and
 * negative and positive buttons that are TextViews. The inflate overloads build the dialog's
 * views, and the bind methods wrap existing ones. Both pass the layout id to ViewDataBinding,
 * which chooses the concrete binding. The constructor sets the four final fields once.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

public abstract class YdimBottomDialogBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, so any click handling is set directly on this view.
   */
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleGroup;

  /**
   * Order is negative, positive, title, title group. Subclasses must pass the views the same way.
   */
  protected YdimBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeBtn, TextView positiveBtn, TextView title, LinearLayout titleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
    this.titleGroup = titleGroup;
  }

  @NonNull
  public static YdimBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdimBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding ViewDataBinding creates for ydim_bottom_dialog, which is already a
    // subtype of this class.
    return ViewDataBinding.<YdimBottomDialogBinding>inflateInternal(inflater, R.layout.ydim_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static YdimBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdimBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the views with no parent, so the root's layout size attributes are not applied until
    // the view is placed.
    return ViewDataBinding.<YdimBottomDialogBinding>inflateInternal(inflater, R.layout.ydim_bottom_dialog, null, false, component);
  }

  public static YdimBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YdimBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated ydim_bottom_dialog. The result is cast to this
    // type.
    return (YdimBottomDialogBinding)bind(component, view, R.layout.ydim_bottom_dialog);
  }
}
