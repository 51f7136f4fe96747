/*
 * Declares the typed holder for the second portrait ratio-selection layout. It exposes two
 * non-null RecyclerView fields, rvLines and rvRatio, and no variables. The implementing class
 * passes both lists into the protected constructor after looking them up by id. The static inflate
 * overloads inflate R.layout.fragment_ratio_selection_portrait2, and bind attaches to an existing
 * view tree; overloads without a component argument forward DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydliveplayer.R;

public abstract class FragmentRatioSelectionPortrait2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * Stores the two lists after the base constructor has recorded the root; both stay final for the
   * binding's lifetime.
   */
  protected FragmentRatioSelectionPortrait2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLines,
      RecyclerView rvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLines = rvLines;
    this.rvRatio = rvRatio;
  }

  @NonNull
  public static FragmentRatioSelectionPortrait2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatioSelectionPortrait2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatioSelectionPortrait2Binding>inflateInternal(inflater, R.layout.fragment_ratio_selection_portrait2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatioSelectionPortrait2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatioSelectionPortrait2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached root.
    return ViewDataBinding.<FragmentRatioSelectionPortrait2Binding>inflateInternal(inflater, R.layout.fragment_ratio_selection_portrait2, null, false, component);
  }

  public static FragmentRatioSelectionPortrait2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatioSelectionPortrait2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, narrowed from the base
    // type.
    return (FragmentRatioSelectionPortrait2Binding)bind(component, view, R.layout.fragment_ratio_selection_portrait2);
  }
}
