/*
 * Gives typed access to the single text view inside R.layout.toast_course_key, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and end in bind, and bind can also take
 * a root that was already inflated. bind looks the child up and fails at once with the resource
 * name of the id if the child is absent.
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

public final class ToastCourseKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyContent;

  private ToastCourseKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeyContent) {
    this.rootView = rootView;
    this.tvKeyContent = tvKeyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCourseKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCourseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done by
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toast_course_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCourseKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_key_content;
      TextView tvKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyContent == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException.
      return new ToastCourseKeyBinding((LinearLayout) rootView, tvKeyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
