/*
 * Exposes the thirteen views of the fragment_ai_course_live layout as final fields. Among them are
 * a YDLivePlayerView, a VerticalWaterMarkTextView, a RedPackageView, a BuyCourseView, a
 * ThreeDivideScreenLayout, two ImageViews and several frame and relative layouts. The fields are
 * fixed in the protected constructor. Static inflate methods create the tree from
 * R.layout.fragment_ai_course_live and bind attaches to an existing one, each ending in a
 * ViewDataBinding helper that builds the concrete subclass.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveplayer.live2.YDLivePlayerView;
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView;

import com.youdao.square.course.player.R;

public abstract class FragmentAiCourseLiveBinding extends ViewDataBinding {
  @NonNull
  public final BuyCourseView buyCourseView;

  @NonNull
  public final FrameLayout courseWebFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessonList;

  @NonNull
  public final FrameLayout layRedPackage;

  /**
   * Filled from the root slot of the mapped tree, so this is the layout's own root and the same
   * view getRoot returns.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final FrameLayout layThreeLeft;

  @NonNull
  public final ThreeDivideScreenLayout layThreeParent;

  @NonNull
  public final RelativeLayout rlLayThreeParent;

  @NonNull
  public final RelativeLayout rlLookAnwserLayout;

  @NonNull
  public final VerticalWaterMarkTextView userWaterMark;

  @NonNull
  public final RedPackageView vRedPackage;

  @NonNull
  public final YDLivePlayerView viewPlayer;

  /**
   * Takes thirteen views in the order of the fields above. Several share a type (three
   * FrameLayouts, three RelativeLayouts, two ImageViews), so a misordered argument still compiles
   * but binds the wrong view.
   */
  protected FragmentAiCourseLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, BuyCourseView buyCourseView, FrameLayout courseWebFrame, ImageView ivBack, ImageView ivLessonList, FrameLayout layRedPackage, RelativeLayout layRoot, FrameLayout layThreeLeft, ThreeDivideScreenLayout layThreeParent, RelativeLayout rlLayThreeParent, RelativeLayout rlLookAnwserLayout, VerticalWaterMarkTextView userWaterMark, RedPackageView vRedPackage, YDLivePlayerView viewPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCourseView = buyCourseView;
    this.courseWebFrame = courseWebFrame;
    this.ivBack = ivBack;
    this.ivLessonList = ivLessonList;
    this.layRedPackage = layRedPackage;
    this.layRoot = layRoot;
    this.layThreeLeft = layThreeLeft;
    this.layThreeParent = layThreeParent;
    this.rlLayThreeParent = rlLayThreeParent;
    this.rlLookAnwserLayout = rlLookAnwserLayout;
    this.userWaterMark = userWaterMark;
    this.vRedPackage = vRedPackage;
    this.viewPlayer = viewPlayer;
  }

  @NonNull
  public static FragmentAiCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root but attaches only when attachToRoot is true; with a null root, the XML
    // root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentAiCourseLiveBinding>inflateInternal(inflater, R.layout.fragment_ai_course_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds the returned root view where it
    // is needed.
    return ViewDataBinding.<FragmentAiCourseLiveBinding>inflateInternal(inflater, R.layout.fragment_ai_course_live, null, false, component);
  }

  public static FragmentAiCourseLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiCourseLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view's tag if there is one; otherwise a new one is
    // built for fragment_ai_course_live.
    return (FragmentAiCourseLiveBinding)bind(component, view, R.layout.fragment_ai_course_live);
  }
}
