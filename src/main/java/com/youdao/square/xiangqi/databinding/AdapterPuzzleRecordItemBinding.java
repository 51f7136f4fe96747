/*
 * Holds the six text views of a puzzle-record row and offers the two ways to obtain them. inflate
 * builds a fresh row from adapter_puzzle_record_item, and bind wraps a view that was already
 * inflated from that layout. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which does the real work. The view
 * fields are set once in the constructor and never reassigned.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class AdapterPuzzleRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToReview;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvQuestionCostTime;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionSteps;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Subclasses must pass the views in exactly this parameter order. All six are TextViews, so a
   * swapped pair would compile and silently put a view into the wrong field.
   */
  protected AdapterPuzzleRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnToReview, TextView tvAnswerTime, TextView tvQuestionCostTime, TextView tvQuestionNum, TextView tvQuestionSteps, TextView tvQuestionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToReview = btnToReview;
    this.tvAnswerTime = tvAnswerTime;
    this.tvQuestionCostTime = tvQuestionCostTime;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionSteps = tvQuestionSteps;
    this.tvQuestionType = tvQuestionType;
  }

  @NonNull
  public static AdapterPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new row, and the
    // row is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id, so the returned binding always matches
    // adapter_puzzle_record_item.
    return ViewDataBinding.<AdapterPuzzleRecordItemBinding>inflateInternal(inflater, R.layout.adapter_puzzle_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is built detached and without parent layout
    // parameters.
    return ViewDataBinding.<AdapterPuzzleRecordItemBinding>inflateInternal(inflater, R.layout.adapter_puzzle_record_item, null, false, component);
  }

  public static AdapterPuzzleRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPuzzleRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_puzzle_record_item; the layout
    // id is passed so that the matching binding type is produced.
    return (AdapterPuzzleRecordItemBinding)bind(component, view, R.layout.adapter_puzzle_record_item);
  }
}
