package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;
import com.youdao.ydtoolbar.YDToolBar;

/**
 * Binding for nim_advanced_team_nickname_activity. It holds five views with ids and has no
 * includes.
 */
public abstract class NimAdvancedTeamNicknameActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final EditText regularTeamNickname;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * The argument order is fixed by the generated Impl. Reordering arguments of the same type would
   * assign the wrong views without any error.
   */
  protected NimAdvancedTeamNicknameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, ImageView ivSearchClear,
      EditText regularTeamNickname, RelativeLayout rlSearchEdit, YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ivSearchClear = ivSearchClear;
    this.regularTeamNickname = regularTeamNickname;
    this.rlSearchEdit = rlSearchEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller owns attaching the root.
    return ViewDataBinding.<NimAdvancedTeamNicknameActivityBinding>inflateInternal(inflater, R.layout.nim_advanced_team_nickname_activity, null, false, component);
  }

  @NonNull
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views are added to root. A null root means no layout params come
    // from a parent.
    return ViewDataBinding.<NimAdvancedTeamNicknameActivityBinding>inflateInternal(inflater, R.layout.nim_advanced_team_nickname_activity, root, attachToRoot, component);
  }

  public static NimAdvancedTeamNicknameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @Deprecated
  public static NimAdvancedTeamNicknameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from nim_advanced_team_nickname_activity.
    return (NimAdvancedTeamNicknameActivityBinding)bind(component, view, R.layout.nim_advanced_team_nickname_activity);
  }
}
