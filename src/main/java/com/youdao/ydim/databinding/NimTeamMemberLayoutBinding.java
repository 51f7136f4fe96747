/*
 * Gives typed access to the team-member screen built from nim_team_member_layout: a toolbar, a
 * RecyclerView list and a bubble scroller. Callers get an instance from inflate, to build new
 * views, or from bind, to wrap a view already inflated from that layout. They then use the three
 * final fields directly.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class NimTeamMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BubbleScroller bubbleScroller;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * Views arrive in the order bubble scroller, list, toolbar. Subclasses must pass their looked-up
   * slots in the same order.
   */
  protected NimTeamMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleScroller bubbleScroller, RecyclerView list, YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleScroller = bubbleScroller;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NimTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Root only supplies layout params unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding creates the concrete binding for this layout id, so the returned object is
    // already the right subtype.
    return ViewDataBinding.<NimTeamMemberLayoutBinding>inflateInternal(inflater, R.layout.nim_team_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout size attributes are dropped until the view is added
    // with new params.
    return ViewDataBinding.<NimTeamMemberLayoutBinding>inflateInternal(inflater, R.layout.nim_team_member_layout, null, false, component);
  }

  public static NimTeamMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated nim_team_member_layout. The result is cast to
    // this type.
    return (NimTeamMemberLayoutBinding)bind(component, view, R.layout.nim_team_member_layout);
  }
}
