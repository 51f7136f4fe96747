/*
 * Gives typed access to the two buttons of the finish dialog layout, an exit button and a
 * next-lesson button, through public final fields set by the protected constructor. Static inflate
 * and bind overloads return the binding for R.layout.dialog_ai_video_finish. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class DialogAiVideoFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnNextLesson;

  /**
   * Buttons are stored in the order given: exit first, then next lesson.
   */
  protected DialogAiVideoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExit, TextView btnNextLesson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnNextLesson = btnNextLesson;
  }

  @NonNull
  public static DialogAiVideoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiVideoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_ai_video_finish and returns its binding typed as this class.
    return ViewDataBinding.<DialogAiVideoFinishBinding>inflateInternal(inflater, R.layout.dialog_ai_video_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiVideoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiVideoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters.
    return ViewDataBinding.<DialogAiVideoFinishBinding>inflateInternal(inflater, R.layout.dialog_ai_video_finish, null, false, component);
  }

  public static DialogAiVideoFinishBinding bind(@NonNull View view) {
    // Binds an already-inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiVideoFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding found for this layout id.
    return (DialogAiVideoFinishBinding)bind(component, view, R.layout.dialog_ai_video_finish);
  }
}
