/*
 * Declares the typed holder for the question-correction layout. It exposes eight non-null views
 * plus two @Bindable variables: the question model shown and the correction fragment. Getters read
 * the protected fields directly, while the setters are abstract so the implementing class can both
 * store the value and mark the binding dirty. The inflate and bind overloads resolve
 * R.layout.fragment_live_question_correction through ViewDataBinding. The shorter forms pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.fragment.CorrectionFragment;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.view.LaTeXtView;

public abstract class FragmentLiveQuestionCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout cvNextQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final TextView tvAnswerYours;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LaTeXtView wvContent;

  /**
   * Written by setCorrection in the implementing class; null until set, and getCorrection returns
   * it as is.
   */
  @Bindable
  protected QuestionModel mCorrection;

  /**
   * Same pattern for the fragment: set through setFragment and null before that.
   */
  @Bindable
  protected CorrectionFragment mFragment;

  protected FragmentLiveQuestionCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext,
      FrameLayout cvNextQuestion,
      RecyclerView recyclerView,
      RelativeLayout rlAnswer,
      TextView tvAnswerCorrect,
      TextView tvAnswerYours,
      TextView tvType,
      LaTeXtView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cvNextQuestion = cvNextQuestion;
    this.recyclerView = recyclerView;
    this.rlAnswer = rlAnswer;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvAnswerYours = tvAnswerYours;
    this.tvType = tvType;
    this.wvContent = wvContent;
  }

  /**
   * Implemented to store the value, raise its dirty bit, notify observers of BR.correction and
   * schedule a rebind.
   */
  public abstract void setCorrection(@Nullable QuestionModel correction);

  @Nullable
  public QuestionModel getCorrection() {
    return mCorrection;
  }

  public abstract void setFragment(@Nullable CorrectionFragment fragment);

  @Nullable
  public CorrectionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentLiveQuestionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for the freshly inflated view tree; attachToRoot decides whether that tree
    // is added to root.
    return ViewDataBinding.<FragmentLiveQuestionCorrectionBinding>inflateInternal(inflater, R.layout.fragment_live_question_correction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveQuestionCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller places it in a
    // container.
    return ViewDataBinding.<FragmentLiveQuestionCorrectionBinding>inflateInternal(inflater, R.layout.fragment_live_question_correction, null, false, component);
  }

  public static FragmentLiveQuestionCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveQuestionCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one. The result is cast because
    // ViewDataBinding.bind returns the base type.
    return (FragmentLiveQuestionCorrectionBinding)bind(component, view, R.layout.fragment_live_question_correction);
  }
}
