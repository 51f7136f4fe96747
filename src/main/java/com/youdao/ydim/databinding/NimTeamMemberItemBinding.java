/*
 * Typed binding for the nim_team_member_item layout, exposing the admin and owner labels, the name
 * text and a HeadImageView. A subclass finds these views and passes them to the constructor, which
 * keeps them in final fields. The inflate and bind overloads reach ViewDataBinding's
 * inflateInternal or bind with that layout id, defaulting the component through
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;

public abstract class NimTeamMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView admin;

  @NonNull
  public final HeadImageView imageViewHeader;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView textViewName;

  /**
   * Argument order matters: the subclass passes slots 1 to 4 of its mapped array in this order, so
   * reordering the parameters without its casts would mismatch the views.
   */
  protected NimTeamMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView admin, HeadImageView imageViewHeader, TextView owner, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.imageViewHeader = imageViewHeader;
    this.owner = owner;
    this.textViewName = textViewName;
  }

  @NonNull
  public static NimTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimTeamMemberItemBinding>inflateInternal(inflater, R.layout.nim_team_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the root in the XML are not applied.
    return ViewDataBinding.<NimTeamMemberItemBinding>inflateInternal(inflater, R.layout.nim_team_member_item, null, false, component);
  }

  public static NimTeamMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimTeamMemberItemBinding)bind(component, view, R.layout.nim_team_member_item);
  }
}
