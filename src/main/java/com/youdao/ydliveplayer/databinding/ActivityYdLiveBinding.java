/*
 * Gives typed access to the views of the activity_yd_live layout, whose root must be a
 * FrameLayout. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent by hand, and then delegate to bind. bind resolves thirteen children by id in a fixed
 * order and stops at the first absent one with a NullPointerException that carries that id's
 * resource name. A successful bind yields an instance whose views never change, and mainRoot and
 * getRoot() are the same object.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.CameraRenderView;

/**
 * Instances come only from bind through the private constructor, so every public field is filled
 * before a caller can see it.
 */
public final class ActivityYdLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final BuyCourseView buyCourseView;

  @NonNull
  public final CameraRenderView cameraRenderView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout contentGroup;

  @NonNull
  public final FrameLayout courseBreakFrame;

  @NonNull
  public final FrameLayout courseWebFrame;

  @NonNull
  public final FrameLayout generalFullScreenContainer;

  /**
   * Filled from the root view itself rather than from a lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout mainRoot;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final FrameLayout rlErrorImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final RedPackageView vRedPackage;

  private ActivityYdLiveBinding(@NonNull FrameLayout rootView, @NonNull Button btnTest,
      @NonNull BuyCourseView buyCourseView, @NonNull CameraRenderView cameraRenderView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout contentGroup,
      @NonNull FrameLayout courseBreakFrame, @NonNull FrameLayout courseWebFrame,
      @NonNull FrameLayout generalFullScreenContainer, @NonNull FrameLayout mainRoot,
      @NonNull RelativeLayout rlError, @NonNull FrameLayout rlErrorImg,
      @NonNull Toolbar toolbar, @NonNull TextView tvErrorMsg,
      @NonNull RedPackageView vRedPackage) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.buyCourseView = buyCourseView;
    this.cameraRenderView = cameraRenderView;
    this.contentFrame = contentFrame;
    this.contentGroup = contentGroup;
    this.courseBreakFrame = courseBreakFrame;
    this.courseWebFrame = courseWebFrame;
    this.generalFullScreenContainer = generalFullScreenContainer;
    this.mainRoot = mainRoot;
    this.rlError = rlError;
    this.rlErrorImg = rlErrorImg;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
    this.vRedPackage = vRedPackage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the branch below,
    // which keeps the returned view the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_yd_live, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so on a break it still names the view that failed; the
    // first absent id in this order is the one reported.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.buy_course_view;
      BuyCourseView buyCourseView = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseView == null) {
        break missingId;
      }

      id = R.id.camera_render_view;
      CameraRenderView cameraRenderView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRenderView == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.content_group;
      RelativeLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.course_break_frame;
      FrameLayout courseBreakFrame = ViewBindings.findChildViewById(rootView, id);
      if (courseBreakFrame == null) {
        break missingId;
      }

      id = R.id.course_web_frame;
      FrameLayout courseWebFrame = ViewBindings.findChildViewById(rootView, id);
      if (courseWebFrame == null) {
        break missingId;
      }

      id = R.id.general_full_screen_container;
      FrameLayout generalFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalFullScreenContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-FrameLayout root, after the first eight
      // lookups but before the rest.
      FrameLayout mainRoot = (FrameLayout) rootView;

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_error_img;
      FrameLayout rlErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is typed as the androidx.appcompat Toolbar, so the view with this id must be an
      // instance of that class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.v_red_package;
      RedPackageView vRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (vRedPackage == null) {
        break missingId;
      }

      // Every one of the thirteen lookups succeeded by this point, so each NonNull field receives
      // a real view.
      return new ActivityYdLiveBinding((FrameLayout) rootView, btnTest, buyCourseView,
          cameraRenderView, contentFrame, contentGroup, courseBreakFrame, courseWebFrame,
          generalFullScreenContainer, mainRoot, rlError, rlErrorImg, toolbar, tvErrorMsg,
          vRedPackage);
    }
    // The numeric id is resolved to its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
