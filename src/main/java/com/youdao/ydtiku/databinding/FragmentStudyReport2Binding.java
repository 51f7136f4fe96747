/*
 * Holds typed references to the eleven views of fragment_study_report2, on top of ViewDataBinding.
 * These include a StudyReportView2, a WebView named wvGetQrCode and several share and background
 * image views, and the layout has no bound variable. The static inflate overloads build a new view
 * tree from the layout, and the bind overloads wrap a tree that already exists. Every overload
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_study_report2, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass finds the views and
 * passes them to the protected constructor.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.view.StudyReportView2;

public abstract class FragmentStudyReport2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomIconContainer;

  @NonNull
  public final ImageView ivChangeBg;

  @NonNull
  public final ImageView ivReportBack;

  @NonNull
  public final ImageView ivReportBackground;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final LinearLayout llFirstShow;

  @NonNull
  public final LinearLayout sharePyqContainer;

  @NonNull
  public final TextView tvFirstShow;

  @NonNull
  public final StudyReportView2 viewReport;

  @NonNull
  public final WebView wvGetQrCode;

  /**
   * Views arrive in field order and are stored unchanged; _localFieldCount is passed to
   * ViewDataBinding's own constructor.
   */
  protected FragmentStudyReport2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomIconContainer, ImageView ivChangeBg, ImageView ivReportBack,
      ImageView ivReportBackground, ImageView ivSharePyq, ImageView ivShareWechat,
      LinearLayout llFirstShow, LinearLayout sharePyqContainer, TextView tvFirstShow,
      StudyReportView2 viewReport, WebView wvGetQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIconContainer = bottomIconContainer;
    this.ivChangeBg = ivChangeBg;
    this.ivReportBack = ivReportBack;
    this.ivReportBackground = ivReportBackground;
    this.ivSharePyq = ivSharePyq;
    this.ivShareWechat = ivShareWechat;
    this.llFirstShow = llFirstShow;
    this.sharePyqContainer = sharePyqContainer;
    this.tvFirstShow = tvFirstShow;
    this.viewReport = viewReport;
    this.wvGetQrCode = wvGetQrCode;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, which may be
   * null, only supplies layout params.
   */
  @NonNull
  public static FragmentStudyReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads reach this method with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReport2Binding>inflateInternal(inflater, R.layout.fragment_study_report2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and stays
   * unattached.
   */
  @NonNull
  public static FragmentStudyReport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReport2Binding>inflateInternal(inflater, R.layout.fragment_study_report2, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_study_report2 instead of creating a new one.
   */
  public static FragmentStudyReport2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyReport2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view, and the cast assumes the view was built from that
    // layout.
    return (FragmentStudyReport2Binding)bind(component, view, R.layout.fragment_study_report2);
  }
}
