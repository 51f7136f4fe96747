/*
 * Gives typed access to the negative and positive buttons of the dialog_notification layout, along
 * with factories that create the binding. The inflate overloads either attach the tree to a given
 * parent or return a detached tree. The bind overloads wrap a view that is already inflated. Each
 * path reaches ViewDataBinding with R.layout.dialog_notification and, when no component is given,
 * DataBindingUtil's default component.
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
 * Binding for R.layout.dialog_notification; each field is the view with the matching id.
 */
public abstract class DialogNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  protected DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogNegative,
      TextView btnDialogPositive) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. With a non-null root, it also supplies
    // layout parameters for the top element of the inflated tree.
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container, and the top
    // element's layout_ attributes are not applied until it is added.
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, null, false, component);
  }

  public static DialogNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component, or the default one through the overload above, and casts the
    // general binding to this layout's type.
    return (DialogNotificationBinding)bind(component, view, R.layout.dialog_notification);
  }
}
