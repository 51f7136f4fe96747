/*
 * Binds the card-popup layout: inflates it or takes an existing root, finds six descendant views
 * by id, and holds them as final fields next to the root LinearLayout. Both inflate overloads end
 * in bind, which either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVerticalLiveCardPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Typed only as View, so no widget-specific calls are available on it without a cast.
   */
  @NonNull
  public final View verticalDivider;

  /**
   * Private; bind calls it only after every lookup returned non-null, so no field ends up null.
   */
  private ViewVerticalLiveCardPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvDataList,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.llEmpty = llEmpty;
    this.rvDataList = rvDataList;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller must place getRoot() in a container.
   */
  @NonNull
  public static ViewVerticalLiveCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attaching happens only in
    // the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_vertical_live_card_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalLiveCardPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order fl_empty, ll_empty, rv_data_list, tv_title_left, tv_title_right,
    // vertical_divider; the first miss breaks out with id still set to that id, so later ids are
    // not checked.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // children were found.
      return new ViewVerticalLiveCardPopupBinding((LinearLayout) rootView, flEmpty, llEmpty,
          rvDataList, tvTitleLeft, tvTitleRight, verticalDivider);
    }
    // Turns the failing int id into its resource name, so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
