/*
 * Gives typed access to the views of the fragment_time_limited_task layout through ten public
 * final fields, and offers static inflate and bind factories that produce instances. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in the base bind call. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are set once by the protected constructor,
 * which a concrete subclass calls after it has located the views.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.business.R;

/**
 * Abstract, so instances come only from a subclass that resolves the views from an inflated
 * hierarchy; callers normally obtain one through the static factories below.
 */
public abstract class FragmentTimeLimitedTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Layer curActiveLayer;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ProgressBar pbTotalProgress;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvNewbieTitle;

  @NonNull
  public final TextView tvTodayActive;

  @NonNull
  public final TextView tvTodayActiveDesc;

  @NonNull
  public final TextView tvTotalTaskActive;

  /**
   * The view parameters arrive in alphabetical field order, not layout order. The subclass must
   * pass each view in exactly this position. Several share a type (two RecyclerView, four
   * TextView), so a swap would still compile but would wire a field to the wrong view.
   */
  protected FragmentTimeLimitedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Layer curActiveLayer, ImageView ivActive,
      ProgressBar pbTotalProgress, RecyclerView rvRewards, RecyclerView rvTasks,
      TextView tvNewbieTitle, TextView tvTodayActive, TextView tvTodayActiveDesc,
      TextView tvTotalTaskActive) {
    // The base constructor runs first; _localFieldCount tells it how many observable local fields
    // this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.curActiveLayer = curActiveLayer;
    this.ivActive = ivActive;
    this.pbTotalProgress = pbTotalProgress;
    this.rvRewards = rvRewards;
    this.rvTasks = rvTasks;
    this.tvNewbieTitle = tvNewbieTitle;
    this.tvTodayActive = tvTodayActive;
    this.tvTodayActiveDesc = tvTodayActiveDesc;
    this.tvTotalTaskActive = tvTotalTaskActive;
  }

  @NonNull
  public static FragmentTimeLimitedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and gets no new child; with
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLimitedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast applied to whatever binding the inflation step creates for
    // this layout id.
    return ViewDataBinding.<FragmentTimeLimitedTaskBinding>inflateInternal(inflater, R.layout.fragment_time_limited_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeLimitedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLimitedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeLimitedTaskBinding>inflateInternal(inflater, R.layout.fragment_time_limited_task, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, instead of inflating a new copy of the layout.
   */
  public static FragmentTimeLimitedTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeLimitedTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_time_limited_task; the layout id
    // is passed so the base bind can match it.
    return (FragmentTimeLimitedTaskBinding)bind(component, view, R.layout.fragment_time_limited_task);
  }
}
