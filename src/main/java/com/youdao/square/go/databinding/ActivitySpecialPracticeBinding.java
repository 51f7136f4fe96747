/*
 * Typed handle on the activity_special_practice layout: six final fields hold its views, set once
 * in the constructor, which ActivitySpecialPracticeBindingImpl calls with views cast from its
 * bindings array. The static inflate methods go through ViewDataBinding.inflateInternal with this
 * layout's id, and the bind methods wrap a view already inflated from it; overloads without a
 * component use DataBindingUtil's default one.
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
import com.youdao.square.ui.SquareRecyclerView;

public abstract class ActivitySpecialPracticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectPracticeLevel;

  @NonNull
  public final RecyclerView rvKnowledgeCategory;

  /**
   * Typed as SquareRecyclerView while rvKnowledgeCategory is a plain RecyclerView, matching the
   * implementation's casts.
   */
  @NonNull
  public final SquareRecyclerView rvKnowledgeList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is the contract with the implementation, which passes slots 1 to 6 in this
   * order; both must change together.
   */
  protected ActivitySpecialPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flList, ImageView ivBack, LinearLayout llSelectPracticeLevel, RecyclerView rvKnowledgeCategory, SquareRecyclerView rvKnowledgeList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flList = flList;
    this.ivBack = ivBack;
    this.llSelectPracticeLevel = llSelectPracticeLevel;
    this.rvKnowledgeCategory = rvKnowledgeCategory;
    this.rvKnowledgeList = rvKnowledgeList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialPracticeBinding>inflateInternal(inflater, R.layout.activity_special_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root to a view tree itself.
    return ViewDataBinding.<ActivitySpecialPracticeBinding>inflateInternal(inflater, R.layout.activity_special_practice, null, false, component);
  }

  public static ActivitySpecialPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view.
    return (ActivitySpecialPracticeBinding)bind(component, view, R.layout.activity_special_practice);
  }
}
