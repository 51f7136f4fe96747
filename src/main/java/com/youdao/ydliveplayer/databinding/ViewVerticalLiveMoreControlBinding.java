/*
 * Binds the more-controls layout: inflates it or takes an existing root, looks up nine descendant
 * views by id, and exposes them as final fields. Four LinearLayout rows (banned, beauty, mirror,
 * rotate) are each matched by a TextView of the same suffix, inside a content LinearLayout. Both
 * inflate overloads end in bind, which either fills every field or throws naming the first id it
 * could not find.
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

public final class ViewVerticalLiveMoreControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreControlBanned;

  @NonNull
  public final LinearLayout llMoreControlBeauty;

  @NonNull
  public final LinearLayout llMoreControlMirror;

  @NonNull
  public final LinearLayout llMoreControlRotate;

  /**
   * Not found by id: bind stores the root view here, so it and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlMoreControl;

  /**
   * Looked up by id, so unlike rlMoreControl it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout rlMoreControlContent;

  @NonNull
  public final TextView tvBanned;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvRotate;

  private ViewVerticalLiveMoreControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreControlBanned, @NonNull LinearLayout llMoreControlBeauty,
      @NonNull LinearLayout llMoreControlMirror, @NonNull LinearLayout llMoreControlRotate,
      @NonNull LinearLayout rlMoreControl, @NonNull LinearLayout rlMoreControlContent,
      @NonNull TextView tvBanned, @NonNull TextView tvBeauty, @NonNull TextView tvMirror,
      @NonNull TextView tvRotate) {
    this.rootView = rootView;
    this.llMoreControlBanned = llMoreControlBanned;
    this.llMoreControlBeauty = llMoreControlBeauty;
    this.llMoreControlMirror = llMoreControlMirror;
    this.llMoreControlRotate = llMoreControlRotate;
    this.rlMoreControl = rlMoreControl;
    this.rlMoreControlContent = rlMoreControlContent;
    this.tvBanned = tvBanned;
    this.tvBeauty = tvBeauty;
    this.tvMirror = tvMirror;
    this.tvRotate = tvRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalLiveMoreControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalLiveMoreControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attachToRoot false; the explicit addView below
    // attaches, and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_vertical_live_more_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalLiveMoreControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing id
    // and skips the rest. Example: if tv_mirror alone is absent, the first seven lookups succeed
    // and the message names tv_mirror.
    missingId: {
      id = R.id.ll_more_control_banned;
      LinearLayout llMoreControlBanned = ViewBindings.findChildViewById(rootView, id);
      if (llMoreControlBanned == null) {
        break missingId;
      }

      id = R.id.ll_more_control_beauty;
      LinearLayout llMoreControlBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llMoreControlBeauty == null) {
        break missingId;
      }

      id = R.id.ll_more_control_mirror;
      LinearLayout llMoreControlMirror = ViewBindings.findChildViewById(rootView, id);
      if (llMoreControlMirror == null) {
        break missingId;
      }

      id = R.id.ll_more_control_rotate;
      LinearLayout llMoreControlRotate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreControlRotate == null) {
        break missingId;
      }

      // Assigned without a lookup or null check; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout rlMoreControl = (LinearLayout) rootView;

      id = R.id.rl_more_control_content;
      LinearLayout rlMoreControlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreControlContent == null) {
        break missingId;
      }

      id = R.id.tv_banned;
      TextView tvBanned = ViewBindings.findChildViewById(rootView, id);
      if (tvBanned == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the rootView
      // field.
      return new ViewVerticalLiveMoreControlBinding((LinearLayout) rootView, llMoreControlBanned,
          llMoreControlBeauty, llMoreControlMirror, llMoreControlRotate, rlMoreControl,
          rlMoreControlContent, tvBanned, tvBeauty, tvMirror, tvRotate);
    }
    // Converts the failing int id into its resource name so the thrown message points at the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
