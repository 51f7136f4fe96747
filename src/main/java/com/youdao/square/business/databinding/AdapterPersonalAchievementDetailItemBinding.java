/*
 * Holds typed references to the two views of the achievement detail item layout and offers two
 * ways to get a binding: the inflate overloads build a new view tree from
 * R.layout.adapter_personal_achievement_detail_item, and bind wraps a tree that already exists.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones. Those hand the layout id to ViewDataBinding, which produces the binding whose constructor
 * receives the views it found. The fields are final, so they stay fixed once the binding exists.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLView;
import com.youdao.square.business.R;

@SuppressWarnings("unused")
public abstract class AdapterPersonalAchievementDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final BLView divider;

  @NonNull
  public final ImageView ivMedal;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0 because
   * this layout has no observable fields.
   */
  protected AdapterPersonalAchievementDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLView divider, ImageView ivMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivMedal = ivMedal;
  }

  @NonNull
  public static AdapterPersonalAchievementDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<AdapterPersonalAchievementDetailItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPersonalAchievementDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, and the root's layout
    // params are not resolved against any container.
    return ViewDataBinding.<AdapterPersonalAchievementDetailItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_detail_item, null, false, component);
  }

  public static AdapterPersonalAchievementDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPersonalAchievementDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast assumes
    // view was inflated from this layout.
    return (AdapterPersonalAchievementDetailItemBinding)bind(component, view, R.layout.adapter_personal_achievement_detail_item);
  }
}
