/*
 * Holds the views of the view_vertical_live_ban_chat layout: a LinearLayout root with two text
 * views used as buttons, a divider view and two text views for the tip and a user name. inflate
 * inflates the layout without attaching it, attaches it only on request, and hands the root to
 * bind. bind checks five children by id in a fixed order and fails on the first absent one with a
 * NullPointerException that names it. A returned holder therefore has every field set, and the
 * fields never change.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVerticalLiveBanChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView tvBanTip;

  @NonNull
  public final TextView tvBanUserName;

  /**
   * Private, so only bind builds an instance, and only from views it has already found.
   */
  private ViewVerticalLiveBanChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull View horizontalDivider, @NonNull TextView tvBanTip,
      @NonNull TextView tvBanUserName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.horizontalDivider = horizontalDivider;
    this.tvBanTip = tvBanTip;
    this.tvBanUserName = tvBanUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that was cast in bind.
    return rootView;
  }

  @NonNull
  public static ViewVerticalLiveBanChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveBanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout root; a true attachToParent requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_vertical_live_ban_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalLiveBanChatBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order is btnNegative, btnPositive, horizontalDivider, tvBanTip, tvBanUserName; id is
      // updated before each lookup so a break leaves the failing id in place.
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.tv_ban_tip;
      TextView tvBanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBanTip == null) {
        break missingId;
      }

      id = R.id.tv_ban_user_name;
      TextView tvBanUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvBanUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a root of another
      // type.
      return new ViewVerticalLiveBanChatBinding((LinearLayout) rootView, btnNegative, btnPositive,
          horizontalDivider, tvBanTip, tvBanUserName);
    }
    // id here is the first child not found, turned into a package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
