/*
 * Wraps the view_land_player layout, a FrameLayout root holding an ImageView and an IjkVideoView.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds ivLastPicture and
 * then playerView by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.IjkVideoView;

public final class ViewLandPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLastPicture;

  @NonNull
  public final IjkVideoView playerView;

  private ViewLandPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLastPicture,
      @NonNull IjkVideoView playerView) {
    this.rootView = rootView;
    this.ivLastPicture = ivLastPicture;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout parameters from parent; attaching is then
    // done by addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_land_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandPlayerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // On a miss the labeled break leaves id set to the failed lookup, so if player_view is absent
    // the message names player_view even though iv_last_picture was found.
    missingId: {
      id = R.id.iv_last_picture;
      ImageView ivLastPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPicture == null) {
        break missingId;
      }

      id = R.id.player_view;
      IjkVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewLandPlayerBinding((FrameLayout) rootView, ivLastPicture, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
