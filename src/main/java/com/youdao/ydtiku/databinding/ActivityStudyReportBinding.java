/*
 * Gives the study report screen typed access to its one view, a FrameLayout container, which the
 * constructor stores once. inflate() and bind() return the binding for
 * R.layout.activity_study_report through the default binding component.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.activity_study_report (written in the form the data-binding compiler leaves).
 */
public abstract class ActivityStudyReportBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's bindings array; the field is final, so it names the same view for the
   * binding's life.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected ActivityStudyReportBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityStudyReportBinding>inflateInternal(inflater, R.layout.activity_study_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityStudyReportBinding bind(@NonNull View view) {
    return (ActivityStudyReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_study_report);
  }
}
