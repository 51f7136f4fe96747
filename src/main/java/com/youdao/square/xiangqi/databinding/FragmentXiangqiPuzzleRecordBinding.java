/*
 * Exposes the single RecyclerView of the puzzle-record fragment layout and static factories to
 * inflate or bind it. The inflate overloads end in inflateInternal with
 * R.layout.fragment_xiangqi_puzzle_record, and the shorter ones pass DataBindingUtil's default
 * component. The concrete subclass hands the list view to the protected constructor, which keeps
 * it in rvPuzzleRecord.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.xiangqi.R;

public abstract class FragmentXiangqiPuzzleRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPuzzleRecord;

  /**
   * _localFieldCount is 0 from the subclass. rvPuzzleRecord is the only child view stored.
   */
  protected FragmentXiangqiPuzzleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPuzzleRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPuzzleRecord = rvPuzzleRecord;
  }

  @NonNull
  public static FragmentXiangqiPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiangqiPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the fragment's container with attachToRoot false gives container layout params
    // without adding the view.
    return ViewDataBinding.<FragmentXiangqiPuzzleRecordBinding>inflateInternal(inflater, R.layout.fragment_xiangqi_puzzle_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXiangqiPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiangqiPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentXiangqiPuzzleRecordBinding>inflateInternal(inflater, R.layout.fragment_xiangqi_puzzle_record, null, false, component);
  }

  public static FragmentXiangqiPuzzleRecordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiangqiPuzzleRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_xiangqi_puzzle_record.
    return (FragmentXiangqiPuzzleRecordBinding)bind(component, view, R.layout.fragment_xiangqi_puzzle_record);
  }
}
