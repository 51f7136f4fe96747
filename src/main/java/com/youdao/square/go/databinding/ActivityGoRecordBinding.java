/*
 * Gives typed access to the fourteen views with ids in the activity_go_record layout, and offers
 * static factories that either inflate that layout or attach to a copy that is already inflated. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in a public final field. Every factory calls a ViewDataBinding helper with
 * R.layout.activity_go_record. The plain overloads supply the default binding component, and the
 * deprecated overloads accept one directly.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.go.R;

public abstract class ActivityGoRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGoCollectList;

  @NonNull
  public final FrameLayout flGoRecordList;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCollect and ivRecord are typed as plain View despite their prefix, so callers get only View
   * methods through these fields.
   */
  @NonNull
  public final View ivCollect;

  @NonNull
  public final View ivRecord;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llReviewHelp;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final RecyclerView rvGoCollectList;

  @NonNull
  public final RecyclerView rvGoRecordList;

  @NonNull
  public final TextView tvAiReviewCount;

  @NonNull
  public final TextView tvAiReviewDesc;

  /**
   * The parameters are sorted by field name. The subclass must pass its views in exactly this
   * order, or the fields will refer to the wrong views.
   */
  protected ActivityGoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGoCollectList, FrameLayout flGoRecordList, FrameLayout flTitle,
      FrameLayout flTop, ImageView ivBack, View ivCollect, View ivRecord, ImageView ivTitle,
      LinearLayout llReviewHelp, LinearLayout llTopTitle, RecyclerView rvGoCollectList,
      RecyclerView rvGoRecordList, TextView tvAiReviewCount, TextView tvAiReviewDesc) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flGoCollectList = flGoCollectList;
    this.flGoRecordList = flGoRecordList;
    this.flTitle = flTitle;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivRecord = ivRecord;
    this.ivTitle = ivTitle;
    this.llReviewHelp = llReviewHelp;
    this.llTopTitle = llTopTitle;
    this.rvGoCollectList = rvGoCollectList;
    this.rvGoRecordList = rvGoRecordList;
    this.tvAiReviewCount = tvAiReviewCount;
    this.tvAiReviewDesc = tvAiReviewDesc;
  }

  @NonNull
  public static ActivityGoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the remaining arguments to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater, so the new views are added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityGoRecordBinding>inflateInternal(inflater, R.layout.activity_go_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and no parent provides its
    // layout parameters.
    return ViewDataBinding.<ActivityGoRecordBinding>inflateInternal(inflater, R.layout.activity_go_record, null, false, component);
  }

  public static ActivityGoRecordBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of a copy of activity_go_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for activity_go_record and builds it over the given
    // view.
    return (ActivityGoRecordBinding)bind(component, view, R.layout.activity_go_record);
  }
}
