/*
 * Gives typed access to the item_vertical_live_banned_user layout, whose RelativeLayout root holds
 * a KECornersImageView and two TextViews, btnCancelBanned and tvUserId. bind looks up those three
 * children in order and throws NullPointerException with the first missing ID's resource name. The
 * fourth field, llBannedUser, is not looked up but taken from the root itself.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.keuirepos.image.KECornersImageView;
import com.youdao.ydliveplayer.R;

public final class ItemVerticalLiveBannedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelBanned;

  @NonNull
  public final KECornersImageView ivUserHeader;

  /**
   * Same object as rootView, because bind assigns the root here, so this field and getRoot return
   * one view.
   */
  @NonNull
  public final RelativeLayout llBannedUser;

  @NonNull
  public final TextView tvUserId;

  private ItemVerticalLiveBannedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelBanned, @NonNull KECornersImageView ivUserHeader,
      @NonNull RelativeLayout llBannedUser, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnCancelBanned = btnCancelBanned;
    this.ivUserHeader = ivUserHeader;
    this.llBannedUser = llBannedUser;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveBannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated RelativeLayout rather than the parent; attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.item_vertical_live_banned_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveBannedUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel_banned;
      TextView btnCancelBanned = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBanned == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      KECornersImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      // llBannedUser is the root cast to RelativeLayout, not a child lookup, so it can never
      // trigger the missing-ID path. A root of another type throws ClassCastException here.
      RelativeLayout llBannedUser = (RelativeLayout) rootView;

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new ItemVerticalLiveBannedUserBinding((RelativeLayout) rootView, btnCancelBanned,
          ivUserHeader, llBannedUser, tvUserId);
    }
    // Reached only through break, with id naming the lookup that found nothing; for example, if
    // only tv_userId is absent, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
