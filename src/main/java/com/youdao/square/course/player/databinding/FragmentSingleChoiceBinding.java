/*
 * Exposes the four views of the fragment_single_choice layout as final fields: two TextView
 * buttons, a FrameLayout and a RecyclerView of options. The protected constructor sets them once.
 * Static inflate methods create the tree from R.layout.fragment_single_choice, and bind attaches
 * to a tree already inflated; each reaches a ViewDataBinding helper that produces the concrete
 * subclass.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class FragmentSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAnswerSheet;

  @NonNull
  public final TextView btnPackUp;

  @NonNull
  public final FrameLayout flChoices;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Argument order is btnAnswerSheet, btnPackUp, flChoices, rvOptions; the two TextViews share a
   * type, so swapping them still compiles.
   */
  protected FragmentSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAnswerSheet, TextView btnPackUp, FrameLayout flChoices, RecyclerView rvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerSheet = btnAnswerSheet;
    this.btnPackUp = btnPackUp;
    this.flChoices = flChoices;
    this.rvOptions = rvOptions;
  }

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through DataBindingUtil, so the returned object is the concrete binding for
    // this layout with its views already located.
    return ViewDataBinding.<FragmentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_single_choice, null, false, component);
  }

  public static FragmentSingleChoiceBinding bind(@NonNull View view) {
    // Picks up the default component, which is null unless the app installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view's tag is reused rather than rebuilt.
    return (FragmentSingleChoiceBinding)bind(component, view, R.layout.fragment_single_choice);
  }
}
