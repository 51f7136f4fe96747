/*
 * Holds the achievement dialog's two buttons, medal and close images, and three text views as
 * public final fields that the constructor sets once. Instances come from the static inflate
 * overloads for R.layout.dialog_get_achievement or from bind on an existing view. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that do the work.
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
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_get_achievement; each field is the view with the matching id.
 */
public abstract class DialogGetAchievementBinding extends ViewDataBinding {
  /**
   * Both buttons are TextViews, so click handling and text are set by callers on these fields. The
   * binding itself assigns no listeners.
   */
  @NonNull
  public final TextView btnApplyAchievement;

  @NonNull
  public final TextView btnShowOff;

  /**
   * The medal image gets no source from this binding. Whoever shows the dialog must set it.
   */
  @NonNull
  public final ImageView ivAchievementMedal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAchievementLevel;

  @NonNull
  public final TextView tvAchievementTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * The parameters are in alphabetical field order, not layout order. The subclass maps each one
   * from its slot, e.g. btnApplyAchievement from slot 6.
   */
  protected DialogGetAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyAchievement,
      TextView btnShowOff,
      ImageView ivAchievementMedal,
      ImageView ivClose,
      TextView tvAchievementLevel,
      TextView tvAchievementTitle,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyAchievement = btnApplyAchievement;
    this.btnShowOff = btnShowOff;
    this.ivAchievementMedal = ivAchievementMedal;
    this.ivClose = ivClose;
    this.tvAchievementLevel = tvAchievementLevel;
    this.tvAchievementTitle = tvAchievementTitle;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogGetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params for it.
    return ViewDataBinding.<DialogGetAchievementBinding>inflateInternal(inflater, R.layout.dialog_get_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is detached.
    return ViewDataBinding.<DialogGetAchievementBinding>inflateInternal(inflater, R.layout.dialog_get_achievement, null, false, component);
  }

  public static DialogGetAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_get_achievement.
    return (DialogGetAchievementBinding)bind(component, view, R.layout.dialog_get_achievement);
  }
}
