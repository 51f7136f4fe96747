/*
 * Gives typed access to the views of one team-member row laid out by
 * nim_team_member_item_vertical: two swipe menus, a group title, a divider, a content group, a
 * head image, a mute icon, name, owner and admin labels, and a delete button. The static inflate
 * methods build the row from that layout. The bind methods wrap a view already inflated from it.
 * Both routes end in ViewDataBinding, which picks the concrete subclass for the layout id. Each
 * public field is final and set once in the constructor, so callers read views straight from the
 * fields instead of looking them up by id.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.team.ui.SwipeMenuLayout;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;

public abstract class NimTeamMemberItemVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView admin;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final HeadImageView imageViewHeader;

  @NonNull
  public final ImageView memberMute;

  @NonNull
  public final TextView owner;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final SwipeMenuLayout swipeMenuGroupTitle;

  @NonNull
  public final TextView textViewName;

  /**
   * Subclasses pass each view already cast to its type, in this exact order. _localFieldCount is
   * the number of observable fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected NimTeamMemberItemVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView admin, Button btnDelete, LinearLayout contentGroup,
      View divider, TextView groupTitle, HeadImageView imageViewHeader, ImageView memberMute,
      TextView owner, SwipeMenuLayout swipeMenu, SwipeMenuLayout swipeMenuGroupTitle,
      TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.btnDelete = btnDelete;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.groupTitle = groupTitle;
    this.imageViewHeader = imageViewHeader;
    this.memberMute = memberMute;
    this.owner = owner;
    this.swipeMenu = swipeMenu;
    this.swipeMenuGroupTitle = swipeMenuGroupTitle;
    this.textViewName = textViewName;
  }

  @NonNull
  public static NimTeamMemberItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point, using the app-wide default component. With attachToRoot false, root only
    // supplies layout params, and the caller must still add the row itself, for example from a
    // list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nim_team_member_item_vertical and returns the binding created for that layout. This
    // overload is for callers that still pass their own component.
    return ViewDataBinding.<NimTeamMemberItemVerticalBinding>inflateInternal(inflater, R.layout.nim_team_member_item_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamMemberItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMemberItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's own layout_width and layout_height are not turned into layout
    // params, so params must be set when the view is added somewhere.
    return ViewDataBinding.<NimTeamMemberItemVerticalBinding>inflateInternal(inflater, R.layout.nim_team_member_item_vertical, null, false, component);
  }

  public static NimTeamMemberItemVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamMemberItemVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from nim_team_member_item_vertical. The binding
    // returned for it is cast to this type.
    return (NimTeamMemberItemVerticalBinding)bind(component, view, R.layout.nim_team_member_item_vertical);
  }
}
