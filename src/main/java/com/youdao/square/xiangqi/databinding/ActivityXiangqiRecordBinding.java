/*
 * Gives typed access to the ten views of activity_xiangqi_record: two FrameLayouts and eight
 * ImageViews. The static inflate overloads inflate that layout and return its binding, and bind
 * wraps a view tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public abstract class ActivityXiangqiRecordBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it keeps referring to the
   * same view of the tree this binding was built on.
   */
  @NonNull
  public final FrameLayout flOtherTitle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattleRecord;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivOtherCollect;

  @NonNull
  public final ImageView ivOtherRecord;

  @NonNull
  public final ImageView ivOtherTitle;

  @NonNull
  public final ImageView ivPuzzleRecord;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Parameters follow the alphabetical order of the field names, so ivOtherCollect, ivOtherRecord
   * and ivOtherTitle sit between ivCollect and ivPuzzleRecord. A subclass must pass its views in
   * exactly this order, or fields end up holding the wrong views.
   */
  protected ActivityXiangqiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flOtherTitle, FrameLayout flTitle, ImageView ivBack, ImageView ivBattleRecord, ImageView ivCollect, ImageView ivOtherCollect, ImageView ivOtherRecord, ImageView ivOtherTitle, ImageView ivPuzzleRecord, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOtherTitle = flOtherTitle;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivBattleRecord = ivBattleRecord;
    this.ivCollect = ivCollect;
    this.ivOtherCollect = ivOtherCollect;
    this.ivOtherRecord = ivOtherRecord;
    this.ivOtherTitle = ivOtherTitle;
    this.ivPuzzleRecord = ivPuzzleRecord;
    this.ivTitle = ivTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only provides
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiRecordBinding>inflateInternal(inflater, R.layout.activity_xiangqi_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the top view's layout_ attributes from the XML are
   * not applied.
   */
  @NonNull
  public static ActivityXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiRecordBinding>inflateInternal(inflater, R.layout.activity_xiangqi_record, null, false, component);
  }

  /**
   * Wraps views that already exist rather than inflating new ones, so the given view must come
   * from activity_xiangqi_record.
   */
  public static ActivityXiangqiRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXiangqiRecordBinding)bind(component, view, R.layout.activity_xiangqi_record);
  }
}
