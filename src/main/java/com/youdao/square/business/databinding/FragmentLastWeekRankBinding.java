/*
 * Exposes the two views of the fragment_last_week_rank layout, a RankLeftView and a RecyclerView,
 * as public final fields, and offers static factories that inflate the layout or bind an already
 * inflated root. Factories without a component argument pass DataBindingUtil's default component
 * to their deprecated twins, which delegate to ViewDataBinding's helpers. The subclass they return
 * fills both fields through the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;
import com.youdao.square.business.view.RankLeftView;

/**
 * Binding for R.layout.fragment_last_week_rank; each field is the view with the matching id.
 */
public abstract class FragmentLastWeekRankBinding extends ViewDataBinding {
  @NonNull
  public final RankLeftView lastWeekRankLeft;

  @NonNull
  public final RecyclerView rvWeekRankList;

  /**
   * Meant for subclasses; the arguments arrive in field order and are stored once, so the fields
   * never point at other views later.
   */
  protected FragmentLastWeekRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RankLeftView lastWeekRankLeft,
      RecyclerView rvWeekRankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastWeekRankLeft = lastWeekRankLeft;
    this.rvWeekRankList = rvWeekRankList;
  }

  @NonNull
  public static FragmentLastWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLastWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLastWeekRankBinding>inflateInternal(inflater, R.layout.fragment_last_week_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLastWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLastWeekRankBinding>inflateInternal(inflater, R.layout.fragment_last_week_rank, null, false, component);
  }

  public static FragmentLastWeekRankBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_last_week_rank hierarchy, since the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastWeekRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLastWeekRankBinding)bind(component, view, R.layout.fragment_last_week_rank);
  }
}
