/*
 * Declares the typed view references for the AI-course video control layout and the static ways to
 * get a binding for it. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout. bind goes through the data-binding mapper, which checks the root view's tag. A subclass
 * passes the views found in the layout to the protected constructor. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.youdao.aicourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.aicourse.R;
import com.youdao.ydchatroom.view.PointSeekBar2;

public abstract class ViewVideoControlAiCourseBinding extends ViewDataBinding {
  /**
   * Each field is a view from the layout, found by its id and set once by the constructor.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBubbleTips;

  @NonNull
  public final ImageView ivLinesGuide;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivStartPause;

  @NonNull
  public final ImageView ivVideoLock;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final FrameLayout layConTop;

  @NonNull
  public final FrameLayout layControl;

  @NonNull
  public final LinearLayout layControlBottom;

  @NonNull
  public final PointSeekBar2 psbSeekBar;

  @NonNull
  public final TextView tvChangeResolution;

  @NonNull
  public final TextView tvChangeSpeed;

  @NonNull
  public final TextView tvCourseKey;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks; the
   * parameters after it are stored in the matching public fields.
   */
  protected ViewVideoControlAiCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView ivBubbleTips, ImageView ivLinesGuide, ImageView ivReport,
      ImageView ivStartPause, ImageView ivVideoLock, LinearLayout layButton,
      FrameLayout layConTop, FrameLayout layControl, LinearLayout layControlBottom,
      PointSeekBar2 psbSeekBar, TextView tvChangeResolution, TextView tvChangeSpeed,
      TextView tvCourseKey, TextView tvCourseTitle, TextView tvLiveTitle, TextView tvTimeCurrent,
      TextView tvTimeTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivBubbleTips = ivBubbleTips;
    this.ivLinesGuide = ivLinesGuide;
    this.ivReport = ivReport;
    this.ivStartPause = ivStartPause;
    this.ivVideoLock = ivVideoLock;
    this.layButton = layButton;
    this.layConTop = layConTop;
    this.layControl = layControl;
    this.layControlBottom = layControlBottom;
    this.psbSeekBar = psbSeekBar;
    this.tvChangeResolution = tvChangeResolution;
    this.tvChangeSpeed = tvChangeSpeed;
    this.tvCourseKey = tvCourseKey;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  @NonNull
  public static ViewVideoControlAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoControlAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters and, when attachToRoot is true, receives the
    // inflated view.
    return ViewDataBinding.<ViewVideoControlAiCourseBinding>inflateInternal(inflater, R.layout.view_video_control_ai_course, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVideoControlAiCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoControlAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<ViewVideoControlAiCourseBinding>inflateInternal(inflater, R.layout.view_video_control_ai_course, null, false, component);
  }

  @NonNull
  public static ViewVideoControlAiCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoControlAiCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the mapper built this layout's binding; a root view whose tag does
    // not match makes the mapper throw.
    return (ViewVideoControlAiCourseBinding)bind(component, view, R.layout.view_video_control_ai_course);
  }
}
