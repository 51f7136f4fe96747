/*
 * Exposes typed references to the views of the activity_square_video layout: the video frame with
 * its player view, a web container, a toolbar, an answer frame, two Lottie image views, a coin row
 * and two text views. Instances come from the static inflate overloads, which inflate the layout
 * by id, or from bind, which wraps an already inflated root. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). ViewDataBinding decides which concrete
 * subclass is built, and that subclass fills every final field through the protected constructor.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;
import com.youdao.square.ui.LottieImageView;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class ActivitySquareVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAnswerRight;

  /**
   * This is the root of the layout. The concrete binding casts it from slot 0 rather than finding
   * it by id.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flWebContainer;

  /**
   * livError and livRight are both LottieImageView from the square ui package, so the subclass
   * casts to that type, not to a plain ImageView.
   */
  @NonNull
  public final LottieImageView livError;

  @NonNull
  public final LottieImageView livRight;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final YDPlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvDesc;

  /**
   * The views arrive in alphabetical field order rather than layout order. The subclass has to
   * match this order when it casts its bindings array.
   */
  protected ActivitySquareVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAnswerRight, FrameLayout flVideo, FrameLayout flWebContainer,
      LottieImageView livError, LottieImageView livRight, LinearLayout llCoin,
      YDPlayerView playerView, Toolbar toolbar, TextView tvAddCoin, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnswerRight = flAnswerRight;
    this.flVideo = flVideo;
    this.flWebContainer = flWebContainer;
    this.livError = livError;
    this.livRight = livRight;
    this.llCoin = llCoin;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvAddCoin = tvAddCoin;
    this.tvDesc = tvDesc;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivitySquareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySquareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySquareVideoBinding>inflateInternal(inflater, R.layout.activity_square_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivitySquareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySquareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySquareVideoBinding>inflateInternal(inflater, R.layout.activity_square_video, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one. The
   * layout id passed on selects the binding class.
   */
  public static ActivitySquareVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySquareVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySquareVideoBinding)bind(component, view, R.layout.activity_square_video);
  }
}
