/*
 * Binds the chat-card layout: inflates it or takes an existing root, looks up four descendant
 * views by id, and keeps them with the root as final fields. The inflate overloads lead to bind,
 * which returns a binding only when every lookup succeeds and otherwise throws naming the missing
 * id.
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

public final class ViewVerticalLiveChatCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToCourseDetail;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llChatroomCard;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Only bind constructs this, after checking each looked-up view for null.
   */
  private ViewVerticalLiveChatCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToCourseDetail, @NonNull LinearLayout llChatroomCard,
      @NonNull TextView tvMainTitle, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnToCourseDetail = btnToCourseDetail;
    this.llChatroomCard = llChatroomCard;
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
  public static ViewVerticalLiveChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vertical_live_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalLiveChatCardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first id not found; btn_to_course_detail is checked first, then
    // tv_main_title, tv_price and tv_sub_title.
    missingId: {
      id = R.id.btn_to_course_detail;
      TextView btnToCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnToCourseDetail == null) {
        break missingId;
      }

      // Not a lookup, so id keeps its previous value; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llChatroomCard = (LinearLayout) rootView;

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

      return new ViewVerticalLiveChatCardBinding((LinearLayout) rootView, btnToCourseDetail,
          llChatroomCard, tvMainTitle, tvPrice, tvSubTitle);
    }
    // Builds the message from the resource name of the missing id and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
