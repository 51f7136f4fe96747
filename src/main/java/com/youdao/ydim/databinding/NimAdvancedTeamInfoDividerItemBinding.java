package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

/**
 * Binding for nim_advanced_team_info_divider_item, a title TextView and a Switch. The activity
 * includes it five times.
 */
public abstract class NimAdvancedTeamInfoDividerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final Switch switchButton;

  /**
   * The argument order must match the Impl's slot reads: slot 1 is itemTitle and slot 2 is
   * switchButton.
   */
  protected NimAdvancedTeamInfoDividerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTitle, Switch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.switchButton = switchButton;
  }

  @NonNull
  public static NimAdvancedTeamInfoDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NimAdvancedTeamInfoDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is unattached, so the caller must add it to a parent.
    return ViewDataBinding.<NimAdvancedTeamInfoDividerItemBinding>inflateInternal(inflater, R.layout.nim_advanced_team_info_divider_item, null, false, component);
  }

  @NonNull
  public static NimAdvancedTeamInfoDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NimAdvancedTeamInfoDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated views are added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<NimAdvancedTeamInfoDividerItemBinding>inflateInternal(inflater, R.layout.nim_advanced_team_info_divider_item, root, attachToRoot, component);
  }

  public static NimAdvancedTeamInfoDividerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @Deprecated
  public static NimAdvancedTeamInfoDividerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from nim_advanced_team_info_divider_item.
    return (NimAdvancedTeamInfoDividerItemBinding)bind(component, view, R.layout.nim_advanced_team_info_divider_item);
  }
}
