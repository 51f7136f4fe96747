/*
 * Holds the views of the view_vertical_control layout: a FrameLayout root and twenty child views,
 * including a KEThemeBtnView, frames, image views, linear and relative layouts, and text views.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up all twenty children in a fixed order and returns a holder
 * only when each one is found; the first absent id stops the search and is reported in a
 * NullPointerException. Callers then reach views through the final fields and the layout root
 * through getRoot.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.keuirepos.btn.KEThemeBtnView;
import com.youdao.ydliveplayer.R;

public final class ViewVerticalControlBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot exposes it, and bind casts the incoming view to
   * this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the theme button view from the keuirepos library, so the child with id btn_start_live
   * must be of that class or a subclass.
   */
  @NonNull
  public final KEThemeBtnView btnStartLive;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBeautyControl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivMirrorControl;

  @NonNull
  public final ImageView ivRotateControl;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llMirror;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final LinearLayout llTitleGroup;

  @NonNull
  public final LinearLayout llTopTag;

  @NonNull
  public final RelativeLayout rlPrepare;

  @NonNull
  public final RelativeLayout rlPreviewControl;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvTag;

  private ViewVerticalControlBinding(@NonNull FrameLayout rootView,
      @NonNull KEThemeBtnView btnStartLive, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull ImageView ivBeautyControl, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivMirrorControl,
      @NonNull ImageView ivRotateControl, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llMirror, @NonNull LinearLayout llRotate,
      @NonNull LinearLayout llTitleGroup, @NonNull LinearLayout llTopTag,
      @NonNull RelativeLayout rlPrepare, @NonNull RelativeLayout rlPreviewControl,
      @NonNull TextView tvBeauty, @NonNull TextView tvMirror, @NonNull TextView tvOnlineNum,
      @NonNull TextView tvRotate, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnStartLive = btnStartLive;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivBeautyControl = ivBeautyControl;
    this.ivIcon = ivIcon;
    this.ivLiveClose = ivLiveClose;
    this.ivMirrorControl = ivMirrorControl;
    this.ivRotateControl = ivRotateControl;
    this.llBeauty = llBeauty;
    this.llMirror = llMirror;
    this.llRotate = llRotate;
    this.llTitleGroup = llTitleGroup;
    this.llTopTag = llTopTag;
    this.rlPrepare = rlPrepare;
    this.rlPreviewControl = rlPreviewControl;
    this.tvBeauty = tvBeauty;
    this.tvMirror = tvMirror;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRotate = tvRotate;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root with its FrameLayout type, narrowing the plain View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ViewVerticalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned tree is detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; the parent, if
    // given, only provides layout parameters, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.view_vertical_control, parent, false);
    if (attachToParent) {
      // Runs only when requested, so a caller passing true must also pass a non-null parent; the
      // added view is the same root that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalControlBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed;
      // lookups run in field-name order, so if both fl_top and tv_tag are absent the error names
      // fl_top.
      id = R.id.btn_start_live;
      // findChildViewById searches the children of rootView, and the assignment to the declared
      // type throws ClassCastException if the matched view is of another class.
      KEThemeBtnView btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_beauty_control;
      ImageView ivBeautyControl = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyControl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_close;
      ImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_mirror_control;
      ImageView ivMirrorControl = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorControl == null) {
        break missingId;
      }

      id = R.id.iv_rotate_control;
      ImageView ivRotateControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateControl == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_mirror;
      LinearLayout llMirror = ViewBindings.findChildViewById(rootView, id);
      if (llMirror == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.ll_title_group;
      LinearLayout llTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroup == null) {
        break missingId;
      }

      id = R.id.ll_top_tag;
      LinearLayout llTopTag = ViewBindings.findChildViewById(rootView, id);
      if (llTopTag == null) {
        break missingId;
      }

      id = R.id.rl_prepare;
      RelativeLayout rlPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepare == null) {
        break missingId;
      }

      id = R.id.rl_preview_control;
      RelativeLayout rlPreviewControl = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewControl == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewVerticalControlBinding((FrameLayout) rootView, btnStartLive, flBottom, flTop,
          ivBeautyControl, ivIcon, ivLiveClose, ivMirrorControl, ivRotateControl, llBeauty, llMirror,
          llRotate, llTitleGroup, llTopTag, rlPrepare, rlPreviewControl, tvBeauty, tvMirror,
          tvOnlineNum, tvRotate, tvTag);
    }
    // Reached only by a break, so id is the first child that could not be found; getResourceName
    // turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
