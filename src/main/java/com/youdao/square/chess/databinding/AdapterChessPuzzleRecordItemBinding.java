/*
 * Gives typed access to the views of one puzzle record row: a review button and six TextViews for
 * consumption, Elo, id, speed award, step count and time. The static factories inflate the
 * adapter_chess_puzzle_record_item layout or bind an already inflated one, and each non-deprecated
 * form forwards DataBindingUtil's default component to its deprecated twin, which does the work.
 * Fields are final and set only in the constructor.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public abstract class AdapterChessPuzzleRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToPuzzleReview;

  @NonNull
  public final TextView tvPuzzleConsumption;

  @NonNull
  public final TextView tvPuzzleElo;

  @NonNull
  public final TextView tvPuzzleId;

  @NonNull
  public final TextView tvPuzzleSpeedAward;

  @NonNull
  public final TextView tvPuzzleStepCount;

  @NonNull
  public final TextView tvPuzzleTime;

  /**
   * Called by the subclass with views already looked up; the order of TextView parameters must
   * match the fields, since all seven share one type and a swap would still compile.
   */
  protected AdapterChessPuzzleRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnToPuzzleReview, TextView tvPuzzleConsumption, TextView tvPuzzleElo, TextView tvPuzzleId, TextView tvPuzzleSpeedAward, TextView tvPuzzleStepCount, TextView tvPuzzleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToPuzzleReview = btnToPuzzleReview;
    this.tvPuzzleConsumption = tvPuzzleConsumption;
    this.tvPuzzleElo = tvPuzzleElo;
    this.tvPuzzleId = tvPuzzleId;
    this.tvPuzzleSpeedAward = tvPuzzleSpeedAward;
    this.tvPuzzleStepCount = tvPuzzleStepCount;
    this.tvPuzzleTime = tvPuzzleTime;
  }

  @NonNull
  public static AdapterChessPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From a RecyclerView adapter the parent is usually passed with attachToRoot false, so the row
    // gets layout parameters from it without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChessPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChessPuzzleRecordItemBinding>inflateInternal(inflater, R.layout.adapter_chess_puzzle_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChessPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChessPuzzleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row receives no layout parameters from a parent.
    return ViewDataBinding.<AdapterChessPuzzleRecordItemBinding>inflateInternal(inflater, R.layout.adapter_chess_puzzle_record_item, null, false, component);
  }

  public static AdapterChessPuzzleRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChessPuzzleRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterChessPuzzleRecordItemBinding)bind(component, view, R.layout.adapter_chess_puzzle_record_item);
  }
}
