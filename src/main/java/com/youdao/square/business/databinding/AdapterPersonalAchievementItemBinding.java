/*
 * Exposes the five bound views of the personal achievement item layout as final fields and
 * provides the static entry points that produce a binding for
 * R.layout.adapter_personal_achievement_item. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart delegates to ViewDataBinding with this layout id. The views arrive through the
 * protected constructor, and the subclass must match its parameter order: ivInUse, ivMedal,
 * llPersonalMedalItem, tvAchievementLevel, tvAchievementTitle.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.business.R;

@SuppressWarnings("unused")
public abstract class AdapterPersonalAchievementItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInUse;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final BLLinearLayout llPersonalMedalItem;

  @NonNull
  public final TextView tvAchievementLevel;

  @NonNull
  public final TextView tvAchievementTitle;

  /**
   * Swapping two arguments of the same type, such as the two TextViews, would still compile but
   * point each field at the wrong view; _localFieldCount is 0 from the subclass.
   */
  protected AdapterPersonalAchievementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInUse, ImageView ivMedal, BLLinearLayout llPersonalMedalItem,
      TextView tvAchievementLevel, TextView tvAchievementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInUse = ivInUse;
    this.ivMedal = ivMedal;
    this.llPersonalMedalItem = llPersonalMedalItem;
    this.tvAchievementLevel = tvAchievementLevel;
    this.tvAchievementTitle = tvAchievementTitle;
  }

  @NonNull
  public static AdapterPersonalAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for callers that use no custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only lends layout
    // params and the caller must add the view.
    return ViewDataBinding.<AdapterPersonalAchievementItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPersonalAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is returned detached.
    return ViewDataBinding.<AdapterPersonalAchievementItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_item, null, false, component);
  }

  public static AdapterPersonalAchievementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPersonalAchievementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build for view, and the cast assumes view was
    // inflated from this layout.
    return (AdapterPersonalAchievementItemBinding)bind(component, view, R.layout.adapter_personal_achievement_item);
  }
}
