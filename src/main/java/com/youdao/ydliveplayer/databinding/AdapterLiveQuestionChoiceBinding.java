/*
 * Declares the bindable state of the adapter_live_question_choice layout: two bound views and two
 * variables, grid and answer. Instances come from inflate or bind, which route through the
 * ViewDataBinding machinery with this layout's resource id. The concrete subclass supplies the
 * setters, which decide which layout views react to a change. The getters only return the last
 * stored value.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.view.LaTeXtView;

/**
 * Abstract because the setters and the binding logic live in the concrete subclass; code should
 * hold this type and create it through inflate or bind.
 */
public abstract class AdapterLiveQuestionChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LaTeXtView tvContent;

  @NonNull
  public final ImageView tvHintanswer;

  /**
   * Read by the concrete binding to choose the right margin of tvHintanswer.
   */
  @Bindable
  protected boolean mGrid;

  /**
   * Stored by setAnswer and returned by getAnswer; nothing in this class reads it.
   */
  @Bindable
  protected String mAnswer;

  /**
   * The two views are handed over already resolved by the subclass, and _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected AdapterLiveQuestionChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaTeXtView tvContent, ImageView tvHintanswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvHintanswer = tvHintanswer;
  }

  public abstract void setGrid(boolean grid);

  public boolean getGrid() {
    return mGrid;
  }

  public abstract void setAnswer(String answer);

  public String getAnswer() {
    return mAnswer;
  }

  @NonNull
  public static AdapterLiveQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a layout needing a custom component must use the
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLiveQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterLiveQuestionChoiceBinding>inflateInternal(inflater, com.youdao.ydliveplayer.R.layout.adapter_live_question_choice, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLiveQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLiveQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the view is neither attached nor given a container's
    // layout params.
    return ViewDataBinding.<AdapterLiveQuestionChoiceBinding>inflateInternal(inflater, com.youdao.ydliveplayer.R.layout.adapter_live_question_choice, null, false, component);
  }

  public static AdapterLiveQuestionChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLiveQuestionChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_live_question_choice; with another
    // layout the lookup yields a different binding type.
    return (AdapterLiveQuestionChoiceBinding)bind(component, view, com.youdao.ydliveplayer.R.layout.adapter_live_question_choice);
  }
}
