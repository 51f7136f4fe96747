/*
 * Gives typed access to the views of dialog_new_medal: a show-off TextView, a close icon, the
 * medal image, a title TextView and a view named ownActivity. Callers inflate the layout through
 * the static overloads or bind an existing view. ViewDataBinding does the lookup and returns the
 * subclass that fills these final fields.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public abstract class DialogNewMedalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShowOff;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Declared as plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View ownActivity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored once and never reassigned; the parameter order is alphabetical by
   * field name.
   */
  protected DialogNewMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnShowOff, ImageView ivClose, ImageView ivMedal, View ownActivity, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowOff = btnShowOff;
    this.ivClose = ivClose;
    this.ivMedal = ivMedal;
    this.ownActivity = ownActivity;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewMedalBinding>inflateInternal(inflater, R.layout.dialog_new_medal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the root's layout_* attributes unapplied until the caller adds the
    // view to a container.
    return ViewDataBinding.<DialogNewMedalBinding>inflateInternal(inflater, R.layout.dialog_new_medal, null, false, component);
  }

  public static DialogNewMedalBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewMedalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewMedalBinding)bind(component, view, R.layout.dialog_new_medal);
  }
}
