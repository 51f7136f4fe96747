/*
 * Gives typed access to the views of the activity_yd_vertical_live layout, whose root must be a
 * RelativeLayout. inflate creates the root, attaches it by hand if asked, and passes it to bind,
 * which resolves fl_function_area and then view_player. bind throws a NullPointerException naming
 * the first of these two it cannot find; otherwise it returns an instance whose fields stay fixed.
 * layRoot is the root itself, not a looked-up child.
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

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView;

public final class ActivityYdVerticalLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFunctionArea;

  /**
   * Holds the same object as getRoot(), because bind stores the cast root here.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final YDVerticalLivePlayerView viewPlayer;

  private ActivityYdVerticalLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFunctionArea, @NonNull RelativeLayout layRoot,
      @NonNull YDVerticalLivePlayerView viewPlayer) {
    this.rootView = rootView;
    this.flFunctionArea = flFunctionArea;
    this.layRoot = layRoot;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdVerticalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdVerticalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yd_vertical_live, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdVerticalLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If fl_function_area is missing, id still holds its value at the break and the error names
    // it; view_player is then never searched.
    missingId: {
      id = R.id.fl_function_area;
      FrameLayout flFunctionArea = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionArea == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a non-RelativeLayout root with a valid
      // fl_function_area fails with ClassCastException before view_player is searched.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.view_player;
      YDVerticalLivePlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      return new ActivityYdVerticalLiveBinding((RelativeLayout) rootView, flFunctionArea, layRoot,
          viewPlayer);
    }
    // The numeric id becomes a package:id/name string so the failure points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
