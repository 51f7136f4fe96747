/*
 * Gives typed access to the views of the activity_yd_live2 layout. Callers either use an inflate
 * overload, which always ends in bind, or hand an already inflated root straight to bind. bind
 * looks up each required child by id and either throws a NullPointerException naming the first id
 * it could not find, or builds an instance whose final fields never change afterwards. The root
 * must be a RelativeLayout, and layRoot and getRoot() are that same root object.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.live2.YDLivePlayerView;
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView;

/**
 * Every field is assigned once in the private constructor, and bind is the only caller of that
 * constructor, so an instance always holds a complete set of views.
 */
public final class ActivityYdLive2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BuyCourseView buyCourseView;

  @NonNull
  public final FrameLayout flCameraPreview;

  @NonNull
  public final FrameLayout layRedPackage;

  /**
   * No id lookup fills this field: bind stores the cast root view here, so layRoot == getRoot()
   * always holds.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final FrameLayout layThreeChatArea;

  @NonNull
  public final FrameLayout layThreeLeft;

  @NonNull
  public final ThreeDivideScreenLayout layThreeParent;

  @NonNull
  public final FrameLayout layThreeTeacherArea;

  @NonNull
  public final RelativeLayout rlLayThreeParent;

  @NonNull
  public final RelativeLayout rlLookAnwserLayout;

  @NonNull
  public final VerticalWaterMarkTextView userWaterMark;

  @NonNull
  public final RedPackageView vRedPackage;

  @NonNull
  public final YDLivePlayerView viewPlayer;

  private ActivityYdLive2Binding(@NonNull RelativeLayout rootView, @NonNull BuyCourseView buyCourseView,
      @NonNull FrameLayout flCameraPreview, @NonNull FrameLayout layRedPackage,
      @NonNull RelativeLayout layRoot, @NonNull FrameLayout layThreeChatArea,
      @NonNull FrameLayout layThreeLeft, @NonNull ThreeDivideScreenLayout layThreeParent,
      @NonNull FrameLayout layThreeTeacherArea, @NonNull RelativeLayout rlLayThreeParent,
      @NonNull RelativeLayout rlLookAnwserLayout,
      @NonNull VerticalWaterMarkTextView userWaterMark, @NonNull RedPackageView vRedPackage,
      @NonNull YDLivePlayerView viewPlayer) {
    this.rootView = rootView;
    this.buyCourseView = buyCourseView;
    this.flCameraPreview = flCameraPreview;
    this.layRedPackage = layRedPackage;
    this.layRoot = layRoot;
    this.layThreeChatArea = layThreeChatArea;
    this.layThreeLeft = layThreeLeft;
    this.layThreeParent = layThreeParent;
    this.layThreeTeacherArea = layThreeTeacherArea;
    this.rlLayThreeParent = rlLayThreeParent;
    this.rlLookAnwserLayout = rlLookAnwserLayout;
    this.userWaterMark = userWaterMark;
    this.vRedPackage = vRedPackage;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere
   * until the caller adds it.
   */
  @NonNull
  public static ActivityYdLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching, so attaching happens by hand below and the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_yd_live2, parent, false);
    // Calling with attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdLive2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Breaking out of this label skips the return while id still holds the id being searched, and
    // the code after the block reports exactly that id; because lookups run in this fixed order,
    // only the first missing view is named when several are absent.
    missingId: {
      id = R.id.buy_course_view;
      BuyCourseView buyCourseView = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseView == null) {
        break missingId;
      }

      id = R.id.fl_camera_preview;
      FrameLayout flCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (flCameraPreview == null) {
        break missingId;
      }

      id = R.id.lay_red_package;
      FrameLayout layRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (layRedPackage == null) {
        break missingId;
      }

      // The root itself needs no lookup; this cast throws ClassCastException when the root is not
      // a RelativeLayout, after the three earlier lookups but before the remaining ones.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.lay_three_chat_area;
      FrameLayout layThreeChatArea = ViewBindings.findChildViewById(rootView, id);
      if (layThreeChatArea == null) {
        break missingId;
      }

      id = R.id.lay_three_left;
      FrameLayout layThreeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layThreeLeft == null) {
        break missingId;
      }

      id = R.id.lay_three_parent;
      ThreeDivideScreenLayout layThreeParent = ViewBindings.findChildViewById(rootView, id);
      if (layThreeParent == null) {
        break missingId;
      }

      id = R.id.lay_three_teacher_area;
      FrameLayout layThreeTeacherArea = ViewBindings.findChildViewById(rootView, id);
      if (layThreeTeacherArea == null) {
        break missingId;
      }

      id = R.id.rl_lay_three_parent;
      RelativeLayout rlLayThreeParent = ViewBindings.findChildViewById(rootView, id);
      if (rlLayThreeParent == null) {
        break missingId;
      }

      id = R.id.rl_look_anwser_layout;
      RelativeLayout rlLookAnwserLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLookAnwserLayout == null) {
        break missingId;
      }

      id = R.id.userWaterMark;
      VerticalWaterMarkTextView userWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (userWaterMark == null) {
        break missingId;
      }

      id = R.id.v_red_package;
      RedPackageView vRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (vRedPackage == null) {
        break missingId;
      }

      id = R.id.view_player;
      YDLivePlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so no NonNull field can be null.
      return new ActivityYdLive2Binding((RelativeLayout) rootView, buyCourseView, flCameraPreview,
          layRedPackage, layRoot, layThreeChatArea, layThreeLeft, layThreeParent,
          layThreeTeacherArea, rlLayThreeParent, rlLookAnwserLayout, userWaterMark, vRedPackage,
          viewPlayer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // view_player yields a message ending in id/view_player instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
