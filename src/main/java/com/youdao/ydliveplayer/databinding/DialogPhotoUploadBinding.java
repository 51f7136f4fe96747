/*
 * Holds typed references to the dialog_photo_upload layout: a FrameLayout root, the loading
 * ImageView and the title TextView. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id and throws with the missing id's resource name if a child is absent.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class DialogPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivKqLoading;

  @NonNull
  public final TextView tvTitle;

  private DialogPhotoUploadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivKqLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivKqLoading = ivKqLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params; attaching happens
    // below. The parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.iv_kq_loading;
      ImageView ivKqLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivKqLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogPhotoUploadBinding((FrameLayout) rootView, ivKqLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing title yields a message
    // ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
