/*
 * Declares the typed holder for the question-result layout, with four non-null views and no layout
 * variables. The protected constructor stores the views supplied by the implementing class after
 * the base constructor records the root. The inflate overloads build the view tree from
 * R.layout.fragment_live_question_result, and bind wraps a tree that already exists. The overloads
 * without a component parameter pass DataBindingUtil's default component to the deprecated ones
 * that accept it.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydliveplayer.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentLiveQuestionResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView correctRatio;

  @NonNull
  public final RecyclerView rvAnswerRes;

  @NonNull
  public final YDToolBar ydtoolbar;

  /**
   * The fields are final, so these views are fixed for the life of the binding and cannot be
   * swapped after construction.
   */
  protected FragmentLiveQuestionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView correctRatio,
      RecyclerView rvAnswerRes,
      YDToolBar ydtoolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.correctRatio = correctRatio;
    this.rvAnswerRes = rvAnswerRes;
    this.ydtoolbar = ydtoolbar;
  }

  @NonNull
  public static FragmentLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When it is non-null and attachToRoot is false, root still supplies layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveQuestionResultBinding>inflateInternal(inflater, R.layout.fragment_live_question_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveQuestionResultBinding>inflateInternal(inflater, R.layout.fragment_live_question_result, null, false, component);
  }

  public static FragmentLiveQuestionResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveQuestionResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view came from another inflater; the cast narrows the base binding returned
    // for this layout id.
    return (FragmentLiveQuestionResultBinding)bind(component, view, R.layout.fragment_live_question_result);
  }
}
