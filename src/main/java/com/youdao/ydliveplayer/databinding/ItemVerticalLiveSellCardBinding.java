/*
 * Gives typed access to the item_vertical_live_sell_card layout: a LinearLayout root with an
 * ImageView, five TextViews and a nested LinearLayout, llCardInfo. Both inflate overloads delegate
 * to bind. bind resolves the seven children in declaration order and aborts at the first missing
 * one, throwing NullPointerException with its resource name. Every field is final and set once in
 * the private constructor, so a binding keeps the views it was built from.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ItemVerticalLiveSellCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCardClick;

  @NonNull
  public final ImageView ivIndex;

  /**
   * A child found by ID, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  private ItemVerticalLiveSellCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCardClick, @NonNull ImageView ivIndex,
      @NonNull LinearLayout llCardInfo, @NonNull TextView tvIndex,
      @NonNull TextView tvMainTitle, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnCardClick = btnCardClick;
    this.ivIndex = ivIndex;
    this.llCardInfo = llCardInfo;
    this.tvIndex = tvIndex;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveSellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveSellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, reaches bind; addView below handles attaching.
    View root = inflater.inflate(R.layout.item_vertical_live_sell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveSellCardBinding bind(@NonNull View rootView) {
    // The seven lookups share one id variable. With both iv_index and tv_price missing, the break
    // happens at iv_index and only that ID is reported.
    int id;
    missingId: {
      id = R.id.btn_card_click;
      TextView btnCardClick = ViewBindings.findChildViewById(rootView, id);
      if (btnCardClick == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      // findChildViewById searches beneath the root, not the root itself. The result is cast to
      // LinearLayout on assignment, so a matching ID on a view of another type throws
      // ClassCastException.
      LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed, and the root cast requires the layout root to
      // be a LinearLayout.
      return new ItemVerticalLiveSellCardBinding((LinearLayout) rootView, btnCardClick, ivIndex,
          llCardInfo, tvIndex, tvMainTitle, tvPrice, tvSubTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing price view gives a message
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
