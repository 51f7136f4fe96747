/*
 * Binds a layout whose only bound view is its LinearLayout root: inflate creates the view and bind
 * wraps it without any child lookups.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youdao.ydliveplayer.R;

public final class ViewVerticalLiveConfirmOverLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewVerticalLiveConfirmOverLiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalLiveConfirmOverLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveConfirmOverLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vertical_live_confirm_over_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings there are no ids to check, so a non-null LinearLayout root always
   * yields a binding.
   */
  @NonNull
  public static ViewVerticalLiveConfirmOverLiveBinding bind(@NonNull View rootView) {
    // Guards the cast below; a null root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewVerticalLiveConfirmOverLiveBinding((LinearLayout) rootView);
  }
}
