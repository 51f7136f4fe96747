/*
 * Holds direct references to the views of the view_inspire layout, whose root is a FrameLayout.
 * The inflate overloads inflate that layout and pass the root to bind, which looks up each of the
 * twenty-one child views by id in a fixed order. It builds the binding only when all of them are
 * found. The first id with no matching view stops the lookups and becomes a NullPointerException
 * naming that id's resource. Nothing is cached between instances, so every bind call repeats the
 * lookups.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewInspireBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot so callers attach or detach the whole
   * hierarchy through one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and is set once in the constructor, so a binding keeps referring to
   * the views it was built from even if they are later removed from the hierarchy.
   */
  @NonNull
  public final TextView achievePercent;

  @NonNull
  public final FrameLayout flController;

  @NonNull
  public final ImageView ivBillboardClose;

  @NonNull
  public final ImageView ivDetailIcon;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFloatPoint;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final LinearLayout llDetailTitleGroup;

  @NonNull
  public final LinearLayout llFloatPercent;

  @NonNull
  public final ScrollView llInspireDetail;

  @NonNull
  public final RecyclerView rivalList;

  @NonNull
  public final RelativeLayout rlBillboardGroup;

  @NonNull
  public final RelativeLayout rlInspireBanner;

  @NonNull
  public final RecyclerView rvBillboardList;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView targetPercent;

  @NonNull
  public final TextView tvBillboardTitle;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvInspireTips;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so that instances come only from bind, which checks every reference for null before
   * passing it here.
   */
  private ViewInspireBinding(@NonNull FrameLayout rootView, @NonNull TextView achievePercent,
      @NonNull FrameLayout flController, @NonNull ImageView ivBillboardClose,
      @NonNull ImageView ivDetailIcon, @NonNull ImageView ivExpand,
      @NonNull ImageView ivFloatPoint, @NonNull ImageView ivFold,
      @NonNull LinearLayout llDetailTitleGroup, @NonNull LinearLayout llFloatPercent,
      @NonNull ScrollView llInspireDetail, @NonNull RecyclerView rivalList,
      @NonNull RelativeLayout rlBillboardGroup, @NonNull RelativeLayout rlInspireBanner,
      @NonNull RecyclerView rvBillboardList, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView targetPercent, @NonNull TextView tvBillboardTitle, @NonNull TextView tvCombo,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvInspireTips, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.achievePercent = achievePercent;
    this.flController = flController;
    this.ivBillboardClose = ivBillboardClose;
    this.ivDetailIcon = ivDetailIcon;
    this.ivExpand = ivExpand;
    this.ivFloatPoint = ivFloatPoint;
    this.ivFold = ivFold;
    this.llDetailTitleGroup = llDetailTitleGroup;
    this.llFloatPercent = llFloatPercent;
    this.llInspireDetail = llInspireDetail;
    this.rivalList = rivalList;
    this.rlBillboardGroup = rlBillboardGroup;
    this.rlInspireBanner = rlInspireBanner;
    this.rvBillboardList = rvBillboardList;
    this.seekBar = seekBar;
    this.targetPercent = targetPercent;
    this.tvBillboardTitle = tvBillboardTitle;
    this.tvCombo = tvCombo;
    this.tvDetailTitle = tvDetailTitle;
    this.tvInspireTips = tvInspireTips;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInspireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInspireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent's LayoutParams type be used for
    // the root, while the add is done separately; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_inspire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind walks the new hierarchy, so a layout that lacks any required id fails here rather than
    // at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static ViewInspireBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup and breaks out of the labeled block on a miss, so
    // after the block id names exactly the view that was absent. For example, if rival_list is
    // missing, the ten lookups before it succeed and the error names rival_list.
    missingId: {
      id = R.id.achieve_percent;
      TextView achievePercent = ViewBindings.findChildViewById(rootView, id);
      if (achievePercent == null) {
        break missingId;
      }

      id = R.id.fl_controller;
      FrameLayout flController = ViewBindings.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.iv_billboard_close;
      ImageView ivBillboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboardClose == null) {
        break missingId;
      }

      id = R.id.iv_detail_icon;
      ImageView ivDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_float_point;
      ImageView ivFloatPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatPoint == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ll_detail_title_group;
      LinearLayout llDetailTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitleGroup == null) {
        break missingId;
      }

      id = R.id.ll_float_percent;
      LinearLayout llFloatPercent = ViewBindings.findChildViewById(rootView, id);
      if (llFloatPercent == null) {
        break missingId;
      }

      id = R.id.ll_inspire_detail;
      ScrollView llInspireDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInspireDetail == null) {
        break missingId;
      }

      id = R.id.rival_list;
      RecyclerView rivalList = ViewBindings.findChildViewById(rootView, id);
      if (rivalList == null) {
        break missingId;
      }

      id = R.id.rl_billboard_group;
      RelativeLayout rlBillboardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlBillboardGroup == null) {
        break missingId;
      }

      id = R.id.rl_inspire_banner;
      RelativeLayout rlInspireBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlInspireBanner == null) {
        break missingId;
      }

      id = R.id.rv_billboard_list;
      RecyclerView rvBillboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillboardList == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.target_percent;
      TextView targetPercent = ViewBindings.findChildViewById(rootView, id);
      if (targetPercent == null) {
        break missingId;
      }

      id = R.id.tv_billboard_title;
      TextView tvBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardTitle == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspire_tips;
      TextView tvInspireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInspireTips == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to FrameLayout throws
      // ClassCastException if rootView is of any other type.
      return new ViewInspireBinding((FrameLayout) rootView, achievePercent, flController,
          ivBillboardClose, ivDetailIcon, ivExpand, ivFloatPoint, ivFold, llDetailTitleGroup,
          llFloatPercent, llInspireDetail, rivalList, rlBillboardGroup, rlInspireBanner,
          rvBillboardList, seekBar, targetPercent, tvBillboardTitle, tvCombo, tvDetailTitle,
          tvInspireTips, tvScore);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message points
    // at the layout entry, and the throw takes the place of returning a half-built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
