/*
 * Declares the typed holder for the portrait ratio-selection layout: a RelativeLayout ratio group,
 * two RecyclerViews and one @Bindable boolean, land. getLand reads the protected field, while
 * setLand is abstract so the implementing class can store the value, raise its dirty bit and
 * request a rebind. The inflate and bind overloads resolve
 * R.layout.fragment_ratio_selection_portrait through ViewDataBinding. The component-free forms
 * forward DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydliveplayer.R;

public abstract class FragmentRatioSelectionPortraitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ratioGroup;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * A primitive, so it reads false until setLand is called.
   */
  @Bindable
  protected boolean mLand;

  protected FragmentRatioSelectionPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ratioGroup,
      RecyclerView rvLines,
      RecyclerView rvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioGroup = ratioGroup;
    this.rvLines = rvLines;
    this.rvRatio = rvRatio;
  }

  /**
   * Takes a primitive, so a Boolean passed in through setVariable is unboxed before this runs.
   */
  public abstract void setLand(boolean land);

  public boolean getLand() {
    return mLand;
  }

  @NonNull
  public static FragmentRatioSelectionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatioSelectionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot true adds the tree to root.
    return ViewDataBinding.<FragmentRatioSelectionPortraitBinding>inflateInternal(inflater, R.layout.fragment_ratio_selection_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatioSelectionPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatioSelectionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached.
    return ViewDataBinding.<FragmentRatioSelectionPortraitBinding>inflateInternal(inflater, R.layout.fragment_ratio_selection_portrait, null, false, component);
  }

  public static FragmentRatioSelectionPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatioSelectionPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and narrows the result to this type.
    return (FragmentRatioSelectionPortraitBinding)bind(component, view, R.layout.fragment_ratio_selection_portrait);
  }
}
