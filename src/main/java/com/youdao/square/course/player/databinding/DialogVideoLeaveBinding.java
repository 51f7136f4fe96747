/*
 * Holds the four views of the dialog_video_leave layout as final fields set once in the
 * constructor: continue and leave TextViews, a close ImageView and a message TextView. Static
 * inflate methods build the views from that layout, and bind wraps a tree that is already
 * inflated. Every path reaches a ViewDataBinding helper keyed by R.layout.dialog_video_leave,
 * which builds the concrete subclass.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class DialogVideoLeaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * Views arrive in the order btnContinue, btnLeave, ivClose, tvMessage; three of them are
   * TextViews, so swapping those arguments would still compile but wire the wrong views.
   */
  protected DialogVideoLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnContinue, TextView btnLeave, ImageView ivClose, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnLeave = btnLeave;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogVideoLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoLeaveBinding>inflateInternal(inflater, R.layout.dialog_video_leave, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one, and inflates with no
    // parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoLeaveBinding>inflateInternal(inflater, R.layout.dialog_video_leave, null, false, component);
  }

  public static DialogVideoLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag already holds a binding returns that instance; the cast expects the root of
    // dialog_video_leave.
    return (DialogVideoLeaveBinding)bind(component, view, R.layout.dialog_video_leave);
  }
}
