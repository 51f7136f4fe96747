/*
 * Typed holder for one row of the team file list, whose nine views run from the swipe menu around
 * the row to its delete control and file texts. Rows come from the inflate methods, which inflate
 * item_team_file_list, or from bind, which wraps a row view already inflated from that layout.
 * ViewDataBinding picks the concrete class and fills the fields through the protected constructor.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.team.ui.SwipeMenuLayout;

public abstract class ItemTeamFileListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView cbDownload;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView fileFrom;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  /**
   * Argument order is alphabetical by view id and matches the slot order the concrete class casts.
   */
  protected ItemTeamFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, ImageView cbDownload, LinearLayout contentGroup, TextView fileFrom, ImageView fileIcon, TextView fileName, TextView fileSize, TextView fileTime, SwipeMenuLayout swipeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbDownload = cbDownload;
    this.contentGroup = contentGroup;
    this.fileFrom = fileFrom;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.swipeMenu = swipeMenu;
  }

  @NonNull
  public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root with attachToRoot false. The row then gets its layout
    // parameters without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeamFileListBinding>inflateInternal(inflater, R.layout.item_team_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout parameters from XML are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTeamFileListBinding>inflateInternal(inflater, R.layout.item_team_file_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_team_file_list, which must be that layout's root.
   */
  public static ItemTeamFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind method returns the base binding type.
    return (ItemTeamFileListBinding)bind(component, view, R.layout.item_team_file_list);
  }
}
