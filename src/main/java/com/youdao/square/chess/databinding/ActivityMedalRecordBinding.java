/*
 * Exposes the views of the medal record screen as typed final fields: a retry button, a load-error
 * and a loading FrameLayout, a back ImageView and the medal RecyclerView. Every static inflate or
 * bind overload ends in a variant that takes a binding component, and the non-deprecated ones pass
 * DataBindingUtil's default component. The constructor only stores the views the subclass hands
 * it, so the fields stay fixed for the binding's lifetime.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.chess.R;

public abstract class ActivityMedalRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final FrameLayout flLoadError;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMedalRecord;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ActivityMedalRecordBindingImpl passes 0.
   */
  protected ActivityMedalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRetry, FrameLayout flLoadError, FrameLayout flLoading, ImageView ivBack, RecyclerView rvMedalRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.flLoadError = flLoadError;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.rvMedalRecord = rvMedalRecord;
  }

  @NonNull
  public static ActivityMedalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the new view to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalRecordBinding>inflateInternal(inflater, R.layout.activity_medal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must place getRoot() into a hierarchy itself.
    return ViewDataBinding.<ActivityMedalRecordBinding>inflateInternal(inflater, R.layout.activity_medal_record, null, false, component);
  }

  public static ActivityMedalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating; the result is cast to this type for the
    // activity_medal_record layout.
    return (ActivityMedalRecordBinding)bind(component, view, R.layout.activity_medal_record);
  }
}
