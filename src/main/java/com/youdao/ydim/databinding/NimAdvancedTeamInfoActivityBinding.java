/*
 * Declares the typed view holder for the team info layout: each public final field holds one view
 * or one nested divider-item binding, and a subclass constructor fills them once from views the
 * data binding library has already located. Callers get an instance from the static inflate
 * methods, which inflate R.layout.nim_advanced_team_info_activity, or from bind, which wraps a
 * view already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, so every entry point reaches the
 * library's inflateInternal or bind by one path.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class NimAdvancedTeamInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView announceArrow;

  @NonNull
  public final TextView announceDetail;

  @NonNull
  public final RelativeLayout announceGroup;

  @NonNull
  public final TextView announceTitle;

  /**
   * Nested binding for one included divider-item row, which exposes that row's title and switch.
   * The subclass passes in a child binding it has already built, not a raw view;
   * messageNotification, mute, sticky and taskNotification below are built the same way.
   */
  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding clearHistory;

  @NonNull
  public final TextView courseDetail;

  @NonNull
  public final RelativeLayout courseGroup;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final ImageView fileArrow;

  @NonNull
  public final TextView fileDetail;

  @NonNull
  public final RelativeLayout fileGroup;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView idDetail;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView memberDetail;

  @NonNull
  public final RelativeLayout memberGroup;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding messageNotification;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding mute;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final RelativeLayout nameGroup;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView noticeDetail;

  @NonNull
  public final RelativeLayout noticeGroup;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding sticky;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding taskNotification;

  @NonNull
  public final HeadImageView teamHeadImage;

  @NonNull
  public final RelativeLayout teamInfoHeader;

  @NonNull
  public final RecyclerView teamMemberListView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamNameEdit;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * Receives every view already cast to its type by the subclass, and passes _localFieldCount to
   * the base class, which sizes its table of observed fields by it. All parameters are positional
   * and many share a type, so the caller's argument order must match this list exactly; a swapped
   * pair would still compile but bind the wrong view.
   */
  protected NimAdvancedTeamInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView announceArrow, TextView announceDetail,
      RelativeLayout announceGroup, TextView announceTitle,
      NimAdvancedTeamInfoDividerItemBinding clearHistory, TextView courseDetail,
      RelativeLayout courseGroup, TextView courseTitle, ImageView fileArrow, TextView fileDetail,
      RelativeLayout fileGroup, TextView fileTitle, TextView idDetail, TextView idTitle,
      TextView memberDetail, RelativeLayout memberGroup, TextView memberTitle,
      NimAdvancedTeamInfoDividerItemBinding messageNotification,
      NimAdvancedTeamInfoDividerItemBinding mute, TextView nameDetail, RelativeLayout nameGroup,
      TextView nameTitle, TextView noticeDetail, RelativeLayout noticeGroup, TextView noticeTitle,
      ScrollView scrollView, NimAdvancedTeamInfoDividerItemBinding sticky,
      NimAdvancedTeamInfoDividerItemBinding taskNotification, HeadImageView teamHeadImage,
      RelativeLayout teamInfoHeader, RecyclerView teamMemberListView, TextView teamName,
      ImageView teamNameEdit, YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announceArrow = announceArrow;
    this.announceDetail = announceDetail;
    this.announceGroup = announceGroup;
    this.announceTitle = announceTitle;
    this.clearHistory = clearHistory;
    // Registers this binding as the container of the child, so rebind requests the child makes are
    // routed through this binding. The same call follows each of the five divider-item fields.
    setContainedBinding(this.clearHistory);
    this.courseDetail = courseDetail;
    this.courseGroup = courseGroup;
    this.courseTitle = courseTitle;
    this.fileArrow = fileArrow;
    this.fileDetail = fileDetail;
    this.fileGroup = fileGroup;
    this.fileTitle = fileTitle;
    this.idDetail = idDetail;
    this.idTitle = idTitle;
    this.memberDetail = memberDetail;
    this.memberGroup = memberGroup;
    this.memberTitle = memberTitle;
    this.messageNotification = messageNotification;
    setContainedBinding(this.messageNotification);
    this.mute = mute;
    setContainedBinding(this.mute);
    this.nameDetail = nameDetail;
    this.nameGroup = nameGroup;
    this.nameTitle = nameTitle;
    this.noticeDetail = noticeDetail;
    this.noticeGroup = noticeGroup;
    this.noticeTitle = noticeTitle;
    this.scrollView = scrollView;
    this.sticky = sticky;
    setContainedBinding(this.sticky);
    this.taskNotification = taskNotification;
    setContainedBinding(this.taskNotification);
    this.teamHeadImage = teamHeadImage;
    this.teamInfoHeader = teamInfoHeader;
    this.teamMemberListView = teamMemberListView;
    this.teamName = teamName;
    this.teamNameEdit = teamNameEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and delegates to the deprecated overload below, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied to the
    // new root. The generic inflateInternal returns the concrete binding already typed.
    return ViewDataBinding.<NimAdvancedTeamInfoActivityBinding>inflateInternal(inflater, R.layout.nim_advanced_team_info_activity, null, false, component);
  }

  @NonNull
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to inflation unchanged, following LayoutInflater's rules for a
    // parent and for attaching to it.
    return ViewDataBinding.<NimAdvancedTeamInfoActivityBinding>inflateInternal(inflater, R.layout.nim_advanced_team_info_activity, root, attachToRoot, component);
  }

  public static NimAdvancedTeamInfoActivityBinding bind(@NonNull View view) {
    // Same delegation as inflate: the default component goes to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use dataBinding. If you are using DataBinding in your project and using this method caused compilation error, please cast it as DataBindingComponent.
   */
  @Deprecated
  public static NimAdvancedTeamInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class registered for this layout id and builds it over the
    // existing view. The cast relies on the view having been inflated from this layout.
    return (NimAdvancedTeamInfoActivityBinding)bind(component, view, R.layout.nim_advanced_team_info_activity);
  }
}
