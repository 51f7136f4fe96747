/*
 * Holds the views of a finished-course dialog: confirm and share buttons, a certificate container,
 * a close icon, three separate date fields for day, month and year, and a nickname label. inflate
 * builds the dialog content from dialog_finished_course, and bind wraps a view already inflated
 * from that layout. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to a deprecated overload that calls ViewDataBinding. The fields are final
 * and are set only in the constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class DialogFinishedCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout flCertificate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFinishedDay;

  @NonNull
  public final TextView tvFinishedMonth;

  @NonNull
  public final TextView tvFinishedYear;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Subclasses must keep this parameter order. Six of the eight parameters are TextViews, so
   * swapping two of them, such as the day and month fields, would compile and silently fill the
   * wrong field.
   */
  protected DialogFinishedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, TextView btnShare, FrameLayout flCertificate, ImageView ivClose, TextView tvFinishedDay, TextView tvFinishedMonth, TextView tvFinishedYear, TextView tvUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnShare = btnShare;
    this.flCertificate = flCertificate;
    this.ivClose = ivClose;
    this.tvFinishedDay = tvFinishedDay;
    this.tvFinishedMonth = tvFinishedMonth;
    this.tvFinishedYear = tvFinishedYear;
    this.tvUserNickname = tvUserNickname;
  }

  @NonNull
  public static DialogFinishedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the content is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding produced here belongs to dialog_finished_course.
    return ViewDataBinding.<DialogFinishedCourseBinding>inflateInternal(inflater, R.layout.dialog_finished_course, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the content detached, ready to be placed into a dialog
    // window.
    return ViewDataBinding.<DialogFinishedCourseBinding>inflateInternal(inflater, R.layout.dialog_finished_course, null, false, component);
  }

  public static DialogFinishedCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishedCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_finished_course, since the layout
    // id selects the binding class.
    return (DialogFinishedCourseBinding)bind(component, view, R.layout.dialog_finished_course);
  }
}
