/*
 * Holds typed references to the flow_window_view layout: a RelativeLayout root with a close Button
 * and a FlowWindowContainer. inflate always inflates unattached, optionally adds the root to
 * parent, then calls bind. bind checks the button first and the container second, and throws
 * naming the first id it cannot find.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.FlowWindowContainer;

public final class FlowWindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseFlowWindow;

  @NonNull
  public final FlowWindowContainer flowPlayerContainer;

  @NonNull
  public final RelativeLayout flowWindowContainer;

  private FlowWindowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseFlowWindow, @NonNull FlowWindowContainer flowPlayerContainer,
      @NonNull RelativeLayout flowWindowContainer) {
    this.rootView = rootView;
    this.btnCloseFlowWindow = btnCloseFlowWindow;
    this.flowPlayerContainer = flowPlayerContainer;
    this.flowWindowContainer = flowWindowContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.flow_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowWindowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close_flow_window;
      Button btnCloseFlowWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFlowWindow == null) {
        break missingId;
      }

      id = R.id.flow_player_container;
      FlowWindowContainer flowPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowPlayerContainer == null) {
        break missingId;
      }

      // The root itself is exposed as flowWindowContainer, so that field and getRoot() return the
      // same object, and no child lookup is done for it.
      RelativeLayout flowWindowContainer = (RelativeLayout) rootView;

      // Casting rootView assumes the layout's top element is a RelativeLayout; any other root
      // throws ClassCastException.
      return new FlowWindowViewBinding((RelativeLayout) rootView, btnCloseFlowWindow,
          flowPlayerContainer, flowWindowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
