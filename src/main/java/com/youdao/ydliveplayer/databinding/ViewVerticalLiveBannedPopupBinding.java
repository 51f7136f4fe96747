/*
 * Holds the views of the view_vertical_live_banned_popup layout: a LinearLayout root with a
 * divider, a RecyclerView and a title text view. inflate inflates the layout unattached, adds it
 * to the parent only when asked and then calls bind. bind finds the three children in order and
 * either returns the holder or throws a NullPointerException naming the first missing id. bind
 * sets no adapter or layout manager on the list, so the caller must supply both.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVerticalLiveBannedPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View type, so the divider matches whatever view class carries the id.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * Only the reference is kept; the list's adapter and layout manager are set by the caller.
   */
  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Private; bind is the only creator and passes only views it has found.
   */
  private ViewVerticalLiveBannedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalDivider, @NonNull RecyclerView rvDataList,
      @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.rvDataList = rvDataList;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind.
    return rootView;
  }

  @NonNull
  public static ViewVerticalLiveBannedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveBannedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vertical_live_banned_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalLiveBannedPopupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, the exception below reports the
      // child that was not found.
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      // The assignment to RecyclerView throws ClassCastException if rv_data_list is bound to a
      // different view class.
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a LinearLayout or the cast
      // throws.
      return new ViewVerticalLiveBannedPopupBinding((LinearLayout) rootView, horizontalDivider,
          rvDataList, tvTitleLeft);
    }
    // Converts the failing id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
