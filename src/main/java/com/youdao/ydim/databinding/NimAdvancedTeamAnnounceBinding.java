/*
 * Typed holder for the team announcement layout's fifteen views, among them an EditText, a
 * ScrollView, a HeadImageView and the toolbar. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete class for nim_advanced_team_announce and fills every
 * field through the protected constructor. Overloads without a component use DataBindingUtil's
 * default component. The deprecated overloads differ only in taking a component.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class NimAdvancedTeamAnnounceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView announceDeleteImg;

  @NonNull
  public final EditText announceEdit;

  @NonNull
  public final LinearLayout announceEditWrapper;

  @NonNull
  public final ImageView announceImage;

  @NonNull
  public final LinearLayout announceSelectImgGroup;

  @NonNull
  public final FrameLayout announceSelectedGroup;

  @NonNull
  public final ImageView announceSelectedImg;

  @NonNull
  public final TextView announceText;

  /**
   * The ScrollView around the announcement text is typed as such, so scrolling calls need no cast.
   */
  @NonNull
  public final ScrollView announceTextWrapper;

  @NonNull
  public final HeadImageView avatar;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final LinearLayout topGroup;

  /**
   * The fifteen views come in id order, the same order as slots 1 to 15 in the concrete class, so
   * adding a view means changing both lists together.
   */
  protected NimAdvancedTeamAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView announceDeleteImg, EditText announceEdit, LinearLayout announceEditWrapper, ImageView announceImage, LinearLayout announceSelectImgGroup, FrameLayout announceSelectedGroup, ImageView announceSelectedImg, TextView announceText, ScrollView announceTextWrapper, HeadImageView avatar, LinearLayout bottomGroup, TextView name, TextView time, YDToolBar toolbar, LinearLayout topGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announceDeleteImg = announceDeleteImg;
    this.announceEdit = announceEdit;
    this.announceEditWrapper = announceEditWrapper;
    this.announceImage = announceImage;
    this.announceSelectImgGroup = announceSelectImgGroup;
    this.announceSelectedGroup = announceSelectedGroup;
    this.announceSelectedImg = announceSelectedImg;
    this.announceText = announceText;
    this.announceTextWrapper = announceTextWrapper;
    this.avatar = avatar;
    this.bottomGroup = bottomGroup;
    this.name = name;
    this.time = time;
    this.toolbar = toolbar;
    this.topGroup = topGroup;
  }

  @NonNull
  public static NimAdvancedTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimAdvancedTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding class from the layout id and the component.
    return ViewDataBinding.<NimAdvancedTeamAnnounceBinding>inflateInternal(inflater, R.layout.nim_advanced_team_announce, root, attachToRoot, component);
  }

  @NonNull
  public static NimAdvancedTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root in XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimAdvancedTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimAdvancedTeamAnnounceBinding>inflateInternal(inflater, R.layout.nim_advanced_team_announce, null, false, component);
  }

  public static NimAdvancedTeamAnnounceBinding bind(@NonNull View view) {
    // The view must be the root of nim_advanced_team_announce.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimAdvancedTeamAnnounceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the shared bind method returns the base ViewDataBinding.
    return (NimAdvancedTeamAnnounceBinding)bind(component, view, R.layout.nim_advanced_team_announce);
  }
}
