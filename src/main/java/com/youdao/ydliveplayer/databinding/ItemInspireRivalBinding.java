/*
 * Gives typed access to the item_inspire_rival layout: a LinearLayout root with a CircleImageView,
 * two TextViews and a KEAutoResizeTextView. Both inflate overloads funnel into bind. bind resolves
 * the four children in a fixed order and stops at the first one that is absent, so the exception
 * names only that ID.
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

import com.youdao.keuirepos.textview.KEAutoResizeTextView;
import com.youdao.ydchatroom.view.CircleImageView;
import com.youdao.ydliveplayer.R;

public final class ItemInspireRivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final KEAutoResizeTextView tvNumber;

  private ItemInspireRivalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvDetail, @NonNull TextView tvNickname,
      @NonNull KEAutoResizeTextView tvNumber) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvDetail = tvDetail;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspireRivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspireRivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_inspire_rival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspireRivalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If both tv_detail and tv_number are missing, the break
    // happens at tv_detail and only that ID is reported.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      // The generic lookup result is cast to CircleImageView on assignment. A view with this ID
      // but another class throws ClassCastException instead of taking the missing-ID path.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_number;
      KEAutoResizeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed, and the layout root must itself be a
      // LinearLayout for this cast to work.
      return new ItemInspireRivalBinding((LinearLayout) rootView, civAvatar, tvDetail, tvNickname,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
