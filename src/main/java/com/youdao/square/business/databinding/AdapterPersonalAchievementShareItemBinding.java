/*
 * Gives typed access to the five views of the achievement share item layout and supplies the
 * inflate and bind entry points tied to R.layout.adapter_personal_achievement_share_item. It
 * declares the same field names and types as AdapterPersonalAchievementItemBinding. The two are
 * still unrelated types bound to different layout ids, so neither can stand in for the other.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding with the layout id; the views it locates then reach the
 * protected constructor.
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
public abstract class AdapterPersonalAchievementShareItemBinding extends ViewDataBinding {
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
   * The subclass relies on this parameter order. The two ImageViews share a type and so do the two
   * TextViews, so a swap between them would compile and assign the wrong view to each field.
   */
  protected AdapterPersonalAchievementShareItemBinding(Object _bindingComponent, View _root,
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
  public static AdapterPersonalAchievementShareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form for callers with no custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementShareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<AdapterPersonalAchievementShareItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPersonalAchievementShareItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPersonalAchievementShareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<AdapterPersonalAchievementShareItemBinding>inflateInternal(inflater, R.layout.adapter_personal_achievement_share_item, null, false, component);
  }

  public static AdapterPersonalAchievementShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPersonalAchievementShareItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding to build, and the cast assumes view was inflated from the
    // share item layout.
    return (AdapterPersonalAchievementShareItemBinding)bind(component, view, R.layout.adapter_personal_achievement_share_item);
  }
}
