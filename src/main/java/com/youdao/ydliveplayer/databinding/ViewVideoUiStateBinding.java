/*
 * Wraps the view tree of the view_video_ui_state layout, whose root is a FrameLayout, and exposes
 * its loading image, loading group and two LinearLayout containers as fields. Both inflate
 * overloads funnel into bind, which looks up each child by ID and builds the binding only when all
 * four are found; otherwise it throws, naming the first missing ID.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVideoUiStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imLoading;

  @NonNull
  public final LinearLayout layAvatarChatRoom;

  @NonNull
  public final LinearLayout layBackground;

  @NonNull
  public final LinearLayout loadingGroup;

  private ViewVideoUiStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imLoading,
      @NonNull LinearLayout layAvatarChatRoom, @NonNull LinearLayout layBackground,
      @NonNull LinearLayout loadingGroup) {
    this.rootView = rootView;
    this.imLoading = imLoading;
    this.layAvatarChatRoom = layAvatarChatRoom;
    this.layBackground = layBackground;
    this.loadingGroup = loadingGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoUiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoUiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_ui_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoUiStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this labeled block leaves id
    // holding the view that was missing; lookups run in field order, e.g. if im_loading exists but
    // lay_avatar_chat_room does not, the error names lay_avatar_chat_room.
    missingId: {
      id = R.id.im_loading;
      ImageView imLoading = ViewBindings.findChildViewById(rootView, id);
      if (imLoading == null) {
        break missingId;
      }

      id = R.id.lay_avatar_chat_room;
      LinearLayout layAvatarChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (layAvatarChatRoom == null) {
        break missingId;
      }

      id = R.id.lay_background;
      LinearLayout layBackground = ViewBindings.findChildViewById(rootView, id);
      if (layBackground == null) {
        break missingId;
      }

      id = R.id.loading_group;
      LinearLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, so any other root type fails here
      // even when all four children exist.
      return new ViewVideoUiStateBinding((FrameLayout) rootView, imLoading, layAvatarChatRoom,
          layBackground, loadingGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
