/*
 * Gives typed access to the fragment_week_rank layout through public final fields. Two of the
 * fields are child bindings of type ViewWeekRankBottomBinding, one for the national list and one
 * for the regional list, rather than views. Static inflate and bind factories create instances.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in the base bind call, falling back to DataBindingUtil.getDefaultComponent().
 * A concrete subclass locates the views and child bindings and passes them once to the protected
 * constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.business.view.WeekRankLeftView;

/**
 * Abstract, so only a subclass that resolves the views and nested bindings from an inflated
 * hierarchy can build it.
 */
public abstract class FragmentWeekRankBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnNational;

  @NonNull
  public final BLTextView btnRegional;

  @NonNull
  public final FrameLayout flNationalList;

  @NonNull
  public final FrameLayout flRegionList;

  @NonNull
  public final BLFrameLayout flRegionTab;

  @NonNull
  public final ImageView ivWeekRankRules;

  @NonNull
  public final Layer layerWeekRankRules;

  @NonNull
  public final BLLinearLayout llWeekRankTop;

  /**
   * Holds a nested binding, not a view, so the caller reaches that part's views through this
   * object's own fields.
   */
  @NonNull
  public final ViewWeekRankBottomBinding nationalViewWeekRankBottom;

  /**
   * Must be the app's WeekRankLeftView at runtime, or the cast in the concrete binding fails.
   */
  @NonNull
  public final WeekRankLeftView nationalWeekRankLeft;

  @NonNull
  public final WeekRankLeftView regionWeekRankLeft;

  @NonNull
  public final ViewWeekRankBottomBinding regionalViewWeekRankBottom;

  @NonNull
  public final RecyclerView rvNationalWeekRankList;

  @NonNull
  public final RecyclerView rvRegionalWeekRankList;

  @NonNull
  public final TextView tvWeekRankRules;

  /**
   * Parameters are in alphabetical field order. Pairs of the same type (two BLTextView, two
   * FrameLayout, two ViewWeekRankBottomBinding, two WeekRankLeftView, two RecyclerView) mean a
   * swapped argument would compile but would attach the national and regional parts to the wrong
   * fields.
   */
  protected FragmentWeekRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnNational, BLTextView btnRegional, FrameLayout flNationalList,
      FrameLayout flRegionList, BLFrameLayout flRegionTab, ImageView ivWeekRankRules,
      Layer layerWeekRankRules, BLLinearLayout llWeekRankTop,
      ViewWeekRankBottomBinding nationalViewWeekRankBottom, WeekRankLeftView nationalWeekRankLeft,
      WeekRankLeftView regionWeekRankLeft, ViewWeekRankBottomBinding regionalViewWeekRankBottom,
      RecyclerView rvNationalWeekRankList, RecyclerView rvRegionalWeekRankList,
      TextView tvWeekRankRules) {
    // The base constructor must run first; _localFieldCount tells it how many local fields to
    // observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNational = btnNational;
    this.btnRegional = btnRegional;
    this.flNationalList = flNationalList;
    this.flRegionList = flRegionList;
    this.flRegionTab = flRegionTab;
    this.ivWeekRankRules = ivWeekRankRules;
    this.layerWeekRankRules = layerWeekRankRules;
    this.llWeekRankTop = llWeekRankTop;
    this.nationalViewWeekRankBottom = nationalViewWeekRankBottom;
    this.nationalWeekRankLeft = nationalWeekRankLeft;
    this.regionWeekRankLeft = regionWeekRankLeft;
    this.regionalViewWeekRankBottom = regionalViewWeekRankBottom;
    this.rvNationalWeekRankList = rvNationalWeekRankList;
    this.rvRegionalWeekRankList = rvRegionalWeekRankList;
    this.tvWeekRankRules = tvWeekRankRules;
  }

  @NonNull
  public static FragmentWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast applied to the binding created for fragment_week_rank.
    return ViewDataBinding.<FragmentWeekRankBinding>inflateInternal(inflater, R.layout.fragment_week_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view without adding it to any
    // container.
    return ViewDataBinding.<FragmentWeekRankBinding>inflateInternal(inflater, R.layout.fragment_week_rank, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new copy.
   */
  public static FragmentWeekRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_week_rank; the layout id selects the
    // matching binding.
    return (FragmentWeekRankBinding)bind(component, view, R.layout.fragment_week_rank);
  }
}
