/*
 * Holds the views of a game-record row: two UserAvatar views, a review button, and text fields for
 * the result, the round number, the time and the type. inflate builds the row from
 * adapter_xiangqi_record_item, and bind wraps an already inflated view of that layout. Each
 * non-deprecated overload passes DataBindingUtil's default component to a deprecated overload,
 * which performs the inflate or bind through ViewDataBinding. The fields are final and are set
 * once in the constructor.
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
import com.youdao.square.ui.UserAvatar;
import com.youdao.square.xiangqi.R;

public abstract class AdapterXiangqiRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatar blackUserAvatar;

  @NonNull
  public final TextView btnToReview;

  @NonNull
  public final UserAvatar redUserAvatar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRoundNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Subclasses must follow this order exactly. The two UserAvatar parameters, and likewise the
   * four trailing TextViews, can be swapped with each other without any compile error.
   */
  protected AdapterXiangqiRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, UserAvatar blackUserAvatar, TextView btnToReview, UserAvatar redUserAvatar, TextView tvResult, TextView tvRoundNum, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackUserAvatar = blackUserAvatar;
    this.btnToReview = btnToReview;
    this.redUserAvatar = redUserAvatar;
    this.tvResult = tvResult;
    this.tvRoundNum = tvRoundNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterXiangqiRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the row is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding produced here belongs to
    // adapter_xiangqi_record_item.
    return ViewDataBinding.<AdapterXiangqiRecordItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXiangqiRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiangqiRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds a detached row.
    return ViewDataBinding.<AdapterXiangqiRecordItemBinding>inflateInternal(inflater, R.layout.adapter_xiangqi_record_item, null, false, component);
  }

  public static AdapterXiangqiRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXiangqiRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from adapter_xiangqi_record_item.
    return (AdapterXiangqiRecordItemBinding)bind(component, view, R.layout.adapter_xiangqi_record_item);
  }
}
