/*
 * Holds typed references to the views of the activity_purchase_record layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every inflate
 * or bind overload ends in a ViewDataBinding library call keyed by
 * R.layout.activity_purchase_record. That call builds a concrete subclass, which locates the views
 * and passes them to the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.mall.R;

/**
 * Abstract, with no view lookup or rebind logic of its own; the twelve public fields are the only
 * view handles it exposes.
 */
public abstract class ActivityPurchaseRecordBinding extends ViewDataBinding {
  /**
   * Each final field is assigned once in the constructor and marked non-null, so callers can use
   * it without checks once inflate or bind returns.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout flLoadError;

  @NonNull
  public final LinearLayout flLoading;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RelativeLayout rlPurchaseRecordList;

  @NonNull
  public final RecyclerView rvPurchaseRecordList;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * Arguments arrive in field order, and _localFieldCount goes to the base class unchanged; the
   * subclass passes 0 because it observes no fields.
   */
  protected ActivityPurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, LinearLayout flLoadError, LinearLayout flLoading, FrameLayout flTitle,
      ImageView ivClose, ImageView ivNotice, ImageView ivTitle, LinearLayout llTop,
      LottieAnimationView lottieLoader, RelativeLayout rlPurchaseRecordList,
      RecyclerView rvPurchaseRecordList, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.flLoadError = flLoadError;
    this.flLoading = flLoading;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.ivNotice = ivNotice;
    this.ivTitle = ivTitle;
    this.llTop = llTop;
    this.lottieLoader = lottieLoader;
    this.rlPurchaseRecordList = rlPurchaseRecordList;
    this.rvPurchaseRecordList = rvPurchaseRecordList;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the deprecated overload below inflates with null and false and returns
    // a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_purchase_record, null, false, component);
  }

  public static ActivityPurchaseRecordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchaseRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast; this relies on view
    // having come from activity_purchase_record.
    return (ActivityPurchaseRecordBinding)bind(component, view, R.layout.activity_purchase_record);
  }
}
