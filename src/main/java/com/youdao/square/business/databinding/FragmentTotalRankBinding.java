/*
 * Gives typed access to the fifteen views of the fragment_total_rank layout through public final
 * fields, including background-styled BL views, RankLeftView instances and two RecyclerView lists.
 * Static inflate and bind factories create instances. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the base
 * bind call, with DataBindingUtil.getDefaultComponent() used when no component is given. A
 * concrete subclass finds the views and hands them to the protected constructor, which stores them
 * once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.business.view.RankLeftView;

/**
 * Abstract, so instances come only from a subclass that resolves the views from an inflated
 * hierarchy; callers normally use the static factories.
 */
public abstract class FragmentTotalRankBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnNational;

  @NonNull
  public final BLTextView btnRegional;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flNationalList;

  @NonNull
  public final FrameLayout flRegionalList;

  @NonNull
  public final BLConstraintLayout flTotalWeekRight;

  @NonNull
  public final ImageView ivWeekRankRules;

  @NonNull
  public final Layer layerWeekRankRules;

  @NonNull
  public final BLLinearLayout llTotalRankTop;

  /**
   * Typed as the app's own RankLeftView, so the inflated view at this position must be that class
   * or a subclass, or the cast in the concrete binding fails at runtime.
   */
  @NonNull
  public final RankLeftView nationalTotalRankLeft;

  @NonNull
  public final RankLeftView regionTotalRankLeft;

  @NonNull
  public final RecyclerView rvNationalTotalRankList;

  @NonNull
  public final RecyclerView rvRegionalTotalRankList;

  @NonNull
  public final TextView tvLevelListDesc;

  @NonNull
  public final TextView tvWeekRankRules;

  /**
   * Parameters follow alphabetical field order rather than layout order. Several share a type (two
   * BLTextView, two FrameLayout, two RankLeftView, two RecyclerView, two TextView), so passing two
   * of them swapped would still compile but would bind the wrong view to each field.
   */
  protected FragmentTotalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnNational, BLTextView btnRegional, ConstraintLayout clContent,
      FrameLayout flNationalList, FrameLayout flRegionalList,
      BLConstraintLayout flTotalWeekRight, ImageView ivWeekRankRules, Layer layerWeekRankRules,
      BLLinearLayout llTotalRankTop, RankLeftView nationalTotalRankLeft,
      RankLeftView regionTotalRankLeft, RecyclerView rvNationalTotalRankList,
      RecyclerView rvRegionalTotalRankList, TextView tvLevelListDesc, TextView tvWeekRankRules) {
    // The base constructor must run before the fields are assigned; _localFieldCount sets how many
    // observable local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNational = btnNational;
    this.btnRegional = btnRegional;
    this.clContent = clContent;
    this.flNationalList = flNationalList;
    this.flRegionalList = flRegionalList;
    this.flTotalWeekRight = flTotalWeekRight;
    this.ivWeekRankRules = ivWeekRankRules;
    this.layerWeekRankRules = layerWeekRankRules;
    this.llTotalRankTop = llTotalRankTop;
    this.nationalTotalRankLeft = nationalTotalRankLeft;
    this.regionTotalRankLeft = regionTotalRankLeft;
    this.rvNationalTotalRankList = rvNationalTotalRankList;
    this.rvRegionalTotalRankList = rvRegionalTotalRankList;
    this.tvLevelListDesc = tvLevelListDesc;
    this.tvWeekRankRules = tvWeekRankRules;
  }

  @NonNull
  public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and gets no child; with true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast applied to the binding the inflation step creates for
    // fragment_total_rank.
    return ViewDataBinding.<FragmentTotalRankBinding>inflateInternal(inflater, R.layout.fragment_total_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result's root view is detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false is the only combination LayoutInflater
    // accepts without a container.
    return ViewDataBinding.<FragmentTotalRankBinding>inflateInternal(inflater, R.layout.fragment_total_rank, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of creating a new one.
   */
  public static FragmentTotalRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_total_rank; the layout id lets the base
    // bind pick the matching binding.
    return (FragmentTotalRankBinding)bind(component, view, R.layout.fragment_total_rank);
  }
}
