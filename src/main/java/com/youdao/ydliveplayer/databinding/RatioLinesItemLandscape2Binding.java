/*
 * Typed handle for the ratio_lines_item_landscape2 layout and its title text view. All inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.ratio_lines_item_landscape2, and
 * both bind overloads pass that id to ViewDataBinding.bind. In each case the library returns the
 * binding for that layout, and the forms without a component take the default from
 * DataBindingUtil.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

/**
 * Binding for the ratio_lines_item_landscape2 layout, a line or ratio name in the picker list. It has no variables; the adapter inflates the layout itself and looks the title up.
 */
public abstract class RatioLinesItemLandscape2Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps to tv_ratio_title.
   */
  @NonNull
  public final android.widget.TextView tvRatioTitle;

  protected RatioLinesItemLandscape2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRatioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRatioTitle = tvRatioTitle;
  }

  @NonNull
  public static RatioLinesItemLandscape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout params and the new root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatioLinesItemLandscape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatioLinesItemLandscape2Binding>inflateInternal(inflater, R.layout.ratio_lines_item_landscape2, root, attachToRoot, component);
  }

  @NonNull
  public static RatioLinesItemLandscape2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatioLinesItemLandscape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return ViewDataBinding.<RatioLinesItemLandscape2Binding>inflateInternal(inflater, R.layout.ratio_lines_item_landscape2, null, false, component);
  }

  /**
   * Expects the root view of a ratio_lines_item_landscape2 tree, because the layout id passed on
   * decides which binding is made.
   */
  public static RatioLinesItemLandscape2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatioLinesItemLandscape2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (RatioLinesItemLandscape2Binding)bind(component, view, R.layout.ratio_lines_item_landscape2);
  }
}
