/*
 * Wraps the adapter_live_question_result layout as a data binding that exposes its tv_index
 * TextView as tvIndex. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.adapter_live_question_result, and the library supplies the concrete binding class for
 * that layout. Callers either inflate a fresh view tree or attach to one that already exists.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class AdapterLiveQuestionResultBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it points at the same TextView for the
   * binding's whole life.
   */
  @NonNull
  public final TextView tvIndex;

  protected AdapterLiveQuestionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static AdapterLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was
    // installed with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLiveQuestionResultBinding>inflateInternal(inflater, R.layout.adapter_live_question_result, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return ViewDataBinding.<AdapterLiveQuestionResultBinding>inflateInternal(inflater, R.layout.adapter_live_question_result, null, false, component);
  }

  public static AdapterLiveQuestionResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLiveQuestionResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLiveQuestionResultBinding)bind(component, view, R.layout.adapter_live_question_result);
  }
}
