/*
 * Gives typed access to the team-name screen laid out by nim_team_name_activity: the background
 * layout, a toolbar, an edit row, a text field for the team name, and a clear image. Instances
 * come from inflate or bind, both of which hand the layout id to ViewDataBinding. The constructor
 * then stores each view in a final field.
 */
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

public abstract class NimTeamNameActivityBinding extends ViewDataBinding {
  /**
   * This is the root of the layout. It is exposed as a field because the implementation fills it
   * from the root slot.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final EditText regularTeamName;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * Parameter order is background, clear icon, name field, edit row, toolbar. Subclasses must pass
   * matching slots.
   */
  protected NimTeamNameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, ImageView ivSearchClear, EditText regularTeamName,
      RelativeLayout rlSearchEdit, YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ivSearchClear = ivSearchClear;
    this.regularTeamName = regularTeamName;
    this.rlSearchEdit = rlSearchEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component entry point. Root provides layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nim_team_name_activity through ViewDataBinding, which returns the binding
    // registered for that layout id.
    return ViewDataBinding.<NimTeamNameActivityBinding>inflateInternal(inflater, R.layout.nim_team_name_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the background's layout_width and layout_height are not applied
    // until the view is placed.
    return ViewDataBinding.<NimTeamNameActivityBinding>inflateInternal(inflater, R.layout.nim_team_name_activity, null, false, component);
  }

  public static NimTeamNameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for this layout. The view must be that layout's root.
    return (NimTeamNameActivityBinding)bind(component, view, R.layout.nim_team_name_activity);
  }
}
