/*
 * Exposes the achievement-detail dialog's views as public final fields: a close icon, a content
 * panel, an achievement list, level, description and time text, wear and show-off buttons and two
 * Layer helpers. Static inflate and bind methods tie the binding to
 * R.layout.dialog_achievement_detail through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind. A concrete subclass supplies the views through the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.business.R;

public abstract class DialogAchievementDetailBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor from the views the subclass passes.
   */
  @NonNull
  public final TextView btnShowOff;

  @NonNull
  public final TextView btnWear;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * layerAchieved and layerBtn are ConstraintLayout Layer helpers, which apply transforms and
   * visibility to the views they reference as a group.
   */
  @NonNull
  public final Layer layerAchieved;

  @NonNull
  public final Layer layerBtn;

  @NonNull
  public final RecyclerView rvAchievementList;

  @NonNull
  public final TextView tvAchieveTime;

  @NonNull
  public final TextView tvCurLevel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * The parameters follow the alphabetical order of the field names. Four TextViews, two Layers
   * and two plain Views share types, so the argument order, not the type, decides which field each
   * view lands in.
   */
  protected DialogAchievementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnShowOff, TextView btnWear, ConstraintLayout clContent,
      ImageView ivClose, Layer layerAchieved, Layer layerBtn, RecyclerView rvAchievementList,
      TextView tvAchieveTime, TextView tvCurLevel, TextView tvDesc, View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowOff = btnShowOff;
    this.btnWear = btnWear;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.layerAchieved = layerAchieved;
    this.layerBtn = layerBtn;
    this.rvAchievementList = rvAchievementList;
    this.tvAchieveTime = tvAchieveTime;
    this.tvCurLevel = tvCurLevel;
    this.tvDesc = tvDesc;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @NonNull
  public static DialogAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload supplies DataBindingUtil.getDefaultComponent() and otherwise behaves like
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAchievementDetailBinding>inflateInternal(inflater, R.layout.dialog_achievement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the dialog tree comes back detached and without parent layout
    // params.
    return ViewDataBinding.<DialogAchievementDetailBinding>inflateInternal(inflater, R.layout.dialog_achievement_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialog_achievement_detail.
   */
  public static DialogAchievementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAchievementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a DialogAchievementDetailBinding.
    return (DialogAchievementDetailBinding)bind(component, view, R.layout.dialog_achievement_detail);
  }
}
