/*
 * Gives typed access to R.layout.view_chat_room_vertical: a FrameLayout root plus twelve required
 * child views. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all twelve are found. The
 * first absent id is turned into its resource name and reported in a NullPointerException. The
 * root is exposed twice, through getRoot and through flRoot.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.TopShadowRecycleView;

public final class ViewChatRoomVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCardContainer;

  @NonNull
  public final FrameLayout flChatBottom;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivVerticalLivePraise;

  @NonNull
  public final LinearLayout llChatBottom;

  @NonNull
  public final LinearLayout llChatroom;

  @NonNull
  public final TopShadowRecycleView recyclerView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLivePraiseNum;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null.
   */
  private ViewChatRoomVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCardContainer, @NonNull FrameLayout flChatBottom,
      @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flRoot, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRight2, @NonNull ImageView ivVerticalLivePraise,
      @NonNull LinearLayout llChatBottom, @NonNull LinearLayout llChatroom,
      @NonNull TopShadowRecycleView recyclerView, @NonNull TextView tvInput,
      @NonNull TextView tvLeft, @NonNull TextView tvLivePraiseNum) {
    this.rootView = rootView;
    this.flCardContainer = flCardContainer;
    this.flChatBottom = flChatBottom;
    this.flChatContainer = flChatContainer;
    this.flRoot = flRoot;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivVerticalLivePraise = ivVerticalLivePraise;
    this.llChatBottom = llChatBottom;
    this.llChatroom = llChatroom;
    this.recyclerView = recyclerView;
    this.tvInput = tvInput;
    this.tvLeft = tvLeft;
    this.tvLivePraiseNum = tvLivePraiseNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRoomVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from the XML are ignored, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRoomVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from
    // parent without adding it. addView then attaches it, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_room_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRoomVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so a break reports exactly the id that failed. For
    // example, if fl_chat_bottom is absent, id still holds R.id.fl_chat_bottom when control
    // reaches the throw, and the later lookups never run.
    missingId: {
      id = R.id.fl_card_container;
      FrameLayout flCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCardContainer == null) {
        break missingId;
      }

      id = R.id.fl_chat_bottom;
      FrameLayout flChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (flChatBottom == null) {
        break missingId;
      }

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatContainer == null) {
        break missingId;
      }

      // The root is reused as flRoot instead of being looked up. A rootView that is not a
      // FrameLayout therefore fails here with ClassCastException, before the remaining lookups.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_vertical_live_praise;
      ImageView ivVerticalLivePraise = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLivePraise == null) {
        break missingId;
      }

      id = R.id.ll_chat_bottom;
      LinearLayout llChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChatBottom == null) {
        break missingId;
      }

      id = R.id.ll_chatroom;
      LinearLayout llChatroom = ViewBindings.findChildViewById(rootView, id);
      if (llChatroom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup returns whatever type the variable declares. A view of another class
      // under this id fails with ClassCastException.
      TopShadowRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_live_praise_num;
      TextView tvLivePraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePraiseNum == null) {
        break missingId;
      }

      return new ViewChatRoomVerticalBinding((FrameLayout) rootView, flCardContainer, flChatBottom,
          flChatContainer, flRoot, ivRight1, ivRight2, ivVerticalLivePraise, llChatBottom,
          llChatroom, recyclerView, tvInput, tvLeft, tvLivePraiseNum);
    }
    // getResourceName gives the name in the form package:id/entry, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
