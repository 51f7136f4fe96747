/*
 * Typed binding for the nim_team_member_ait layout, with no view fields. The inflate overloads go
 * to ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding's bind, all with
 * that layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;

public abstract class NimTeamMemberAitBinding extends ViewDataBinding {
  protected NimTeamMemberAitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimTeamMemberAitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberAitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do for LayoutInflater.inflate.
    return ViewDataBinding.<NimTeamMemberAitBinding>inflateInternal(inflater, R.layout.nim_team_member_ait, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamMemberAitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberAitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimTeamMemberAitBinding>inflateInternal(inflater, R.layout.nim_team_member_ait, null, false, component);
  }

  public static NimTeamMemberAitBinding bind(@NonNull View view) {
    // Wraps an already inflated view; it must be this layout's root, since the layout id is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamMemberAitBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimTeamMemberAitBinding)bind(component, view, R.layout.nim_team_member_ait);
  }
}
