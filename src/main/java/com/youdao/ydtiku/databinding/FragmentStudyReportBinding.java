/*
 * Holds typed references to the ten views of fragment_study_report, on top of ViewDataBinding.
 * These include a StudyReportView, a WebView named wvGetQrCode, an ivFirstShow image and the share
 * and background image views, and the layout has no bound variable. The static inflate overloads
 * build a new tree from the layout, and the bind overloads wrap an existing one. Each overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_study_report, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass locates the views
 * and passes them to the protected constructor.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.view.StudyReportView;

public abstract class FragmentStudyReportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomIconContainer;

  @NonNull
  public final ImageView ivChangeBg;

  @NonNull
  public final ImageView ivFirstShow;

  @NonNull
  public final ImageView ivReportBack;

  @NonNull
  public final ImageView ivReportBackground;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final LinearLayout sharePyqContainer;

  @NonNull
  public final StudyReportView viewReport;

  @NonNull
  public final WebView wvGetQrCode;

  /**
   * Views arrive in field order and are stored unchanged; _localFieldCount is handed to
   * ViewDataBinding's own constructor.
   */
  protected FragmentStudyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomIconContainer, ImageView ivChangeBg, ImageView ivFirstShow,
      ImageView ivReportBack, ImageView ivReportBackground, ImageView ivSharePyq,
      ImageView ivShareWechat, LinearLayout sharePyqContainer, StudyReportView viewReport,
      WebView wvGetQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIconContainer = bottomIconContainer;
    this.ivChangeBg = ivChangeBg;
    this.ivFirstShow = ivFirstShow;
    this.ivReportBack = ivReportBack;
    this.ivReportBackground = ivReportBackground;
    this.ivSharePyq = ivSharePyq;
    this.ivShareWechat = ivShareWechat;
    this.sharePyqContainer = sharePyqContainer;
    this.viewReport = viewReport;
    this.wvGetQrCode = wvGetQrCode;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, which may be
   * null, only supplies layout params.
   */
  @NonNull
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads reach this method with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReportBinding>inflateInternal(inflater, R.layout.fragment_study_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReportBinding>inflateInternal(inflater, R.layout.fragment_study_report, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_study_report.
   */
  public static FragmentStudyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id travels with the view, and the cast assumes the view was built from
    // fragment_study_report.
    return (FragmentStudyReportBinding)bind(component, view, R.layout.fragment_study_report);
  }
}
