/*
 * Gives typed access to the single ProgressBar of the activity_yd_live_buffer layout, whose root
 * must be a FrameLayout. inflate produces the root and hands it to bind, which throws a
 * NullPointerException naming pv_view if that child is absent and otherwise wraps the root and the
 * bar.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ActivityYdLiveBufferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pvView;

  private ActivityYdLiveBufferBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pvView) {
    this.rootView = rootView;
    this.pvView = pvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdLiveBufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yd_live_buffer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdLiveBufferBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, break out to the error below.
    int id;
    missingId: {
      id = R.id.pv_view;
      ProgressBar pvView = ViewBindings.findChildViewById(rootView, id);
      if (pvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout, even though
      // pv_view was found.
      return new ActivityYdLiveBufferBinding((FrameLayout) rootView, pvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of pv_view, the only id this bind can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
