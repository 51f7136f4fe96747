/*
 * Holds typed references into the view_video_vertical_ui_state layout: a FrameLayout root, a state
 * container, a logo image, and two LinearLayout groups, each paired with a TextView, one for a
 * live-over state and one for a student-wait state. Callers either inflate the layout, optionally
 * adding it to a parent, or bind an existing tree; both paths end in bind, which resolves all six
 * children by ID and returns the binding only when none is missing.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVideoVerticalUiStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLiveOver;

  @NonNull
  public final FrameLayout flStateUi;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final LinearLayout llLiveOver;

  @NonNull
  public final LinearLayout llStudentWait;

  @NonNull
  public final TextView tvStudentWait;

  private ViewVideoVerticalUiStateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLiveOver, @NonNull FrameLayout flStateUi, @NonNull ImageView ivLiveLogo,
      @NonNull LinearLayout llLiveOver, @NonNull LinearLayout llStudentWait,
      @NonNull TextView tvStudentWait) {
    this.rootView = rootView;
    this.btnLiveOver = btnLiveOver;
    this.flStateUi = flStateUi;
    this.ivLiveLogo = ivLiveLogo;
    this.llLiveOver = llLiveOver;
    this.llStudentWait = llStudentWait;
    this.tvStudentWait = tvStudentWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoVerticalUiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoVerticalUiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_vertical_ui_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoVerticalUiStateBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and id is updated before each, so on break it names the
    // first child not found; getResourceName below turns that int into a readable resource name
    // for the exception.
    missingId: {
      id = R.id.btn_live_over;
      TextView btnLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveOver == null) {
        break missingId;
      }

      id = R.id.fl_state_ui;
      FrameLayout flStateUi = ViewBindings.findChildViewById(rootView, id);
      if (flStateUi == null) {
        break missingId;
      }

      id = R.id.iv_live_logo;
      ImageView ivLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.ll_live_over;
      LinearLayout llLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (llLiveOver == null) {
        break missingId;
      }

      id = R.id.ll_student_wait;
      LinearLayout llStudentWait = ViewBindings.findChildViewById(rootView, id);
      if (llStudentWait == null) {
        break missingId;
      }

      id = R.id.tv_student_wait;
      TextView tvStudentWait = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentWait == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a tree whose root is another view type fails
      // with a ClassCastException even when all children exist.
      return new ViewVideoVerticalUiStateBinding((FrameLayout) rootView, btnLiveOver, flStateUi,
          ivLiveLogo, llLiveOver, llStudentWait, tvStudentWait);
    }
    // A missing child surfaces as a NullPointerException rather than a null field, so every public
    // field of a returned binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
