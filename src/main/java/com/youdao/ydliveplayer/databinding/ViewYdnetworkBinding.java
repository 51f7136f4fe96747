/*
 * Binds the view_ydnetwork layout, a FrameLayout holding a NetLoadFailView and a NetLoadingView,
 * to typed fields. inflate creates the tree and optionally appends it to a parent, then defers to
 * bind, which finds both custom views by ID and fails fast with the name of whichever is absent.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.network.NetLoadFailView;
import com.youdao.ydliveplayer.view.network.NetLoadingView;

public final class ViewYdnetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetLoadFailView netLoadFailView;

  @NonNull
  public final NetLoadingView netLoadingView;

  private ViewYdnetworkBinding(@NonNull FrameLayout rootView,
      @NonNull NetLoadFailView netLoadFailView, @NonNull NetLoadingView netLoadingView) {
    this.rootView = rootView;
    this.netLoadFailView = netLoadFailView;
    this.netLoadingView = netLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYdnetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYdnetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes layout params; the addView below is
    // skipped unless attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_ydnetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYdnetworkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the code after this labeled block can report
    // which child was missing; net_load_fail_view is checked first, so if both are absent it is
    // the one named.
    missingId: {
      id = R.id.net_load_fail_view;
      NetLoadFailView netLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (netLoadFailView == null) {
        break missingId;
      }

      id = R.id.net_loading_view;
      NetLoadingView netLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (netLoadingView == null) {
        break missingId;
      }

      return new ViewYdnetworkBinding((FrameLayout) rootView, netLoadFailView, netLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
