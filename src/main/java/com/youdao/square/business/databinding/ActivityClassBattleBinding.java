/*
 * Exposes typed references to the views of the class battle layout, and offers static factories
 * that either inflate R.layout.activity_class_battle or attach to a view already inflated from it.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the overloads
 * that take a component. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass such as ActivityClassBattleBindingImpl locates the views and hands them to the
 * protected constructor. The left and right included sections are held as their own binding
 * objects, not as plain views, so their inner views are reached through those objects.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ActivityClassBattleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ClassBattleLeftViewBinding leftView;

  @NonNull
  public final LottieImageView livBg;

  @NonNull
  public final ClassBattleRightViewBinding rightView;

  @NonNull
  public final BLTextView tvBattleRules;

  @NonNull
  public final BLTextView tvRewardDesc;

  /**
   * Only stores references, so argument order is everything. Several parameters share a type (two
   * FrameLayouts, two ImageViews, two BLTextViews), so a swapped argument still compiles but wires
   * the wrong view to a field.
   */
  protected ActivityClassBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, FrameLayout flTitle, ImageView ivBack, ImageView ivTitle,
      ClassBattleLeftViewBinding leftView, LottieImageView livBg,
      ClassBattleRightViewBinding rightView, BLTextView tvBattleRules, BLTextView tvRewardDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.leftView = leftView;
    this.livBg = livBg;
    this.rightView = rightView;
    this.tvBattleRules = tvBattleRules;
    this.tvRewardDesc = tvRewardDesc;
  }

  @NonNull
  public static ActivityClassBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom binding component use this overload, which supplies the default
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the parent's layout params apply to the inflated root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityClassBattleBinding>inflateInternal(inflater, R.layout.activity_class_battle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload it calls passes a null parent and attachToRoot false, so the
    // caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassBattleBinding>inflateInternal(inflater, R.layout.activity_class_battle, null, false, component);
  }

  @NonNull
  public static ActivityClassBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassBattleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_class_battle layout; the base
    // result is cast to this type.
    return (ActivityClassBattleBinding)bind(component, view, R.layout.activity_class_battle);
  }
}
