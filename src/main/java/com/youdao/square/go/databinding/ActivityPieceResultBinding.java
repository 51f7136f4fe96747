/*
 * Typed handle on the activity_piece_result layout: eight final fields hold its views, filled once
 * by the constructor, which ActivityPieceResultBindingImpl calls with views cast from its bindings
 * array. The static inflate methods inflate the layout through ViewDataBinding.inflateInternal,
 * and the bind methods attach to an already inflated view; the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public abstract class ActivityPieceResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flReturnCamera;

  /**
   * Typed only as ViewGroup, so callers that need a specific container type must cast it.
   */
  @NonNull
  public final ViewGroup flWebContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWhite;

  /**
   * Parameters follow the field order, and the implementation passes its slots in that order;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityPieceResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSwitch, ConstraintLayout clContent, FrameLayout flReturnCamera, ViewGroup flWebContainer, ImageView ivClose, TextView tvBlack, TextView tvInfo, TextView tvWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.clContent = clContent;
    this.flReturnCamera = flReturnCamera;
    this.flWebContainer = flWebContainer;
    this.ivClose = ivClose;
    this.tvBlack = tvBlack;
    this.tvInfo = tvInfo;
    this.tvWhite = tvWhite;
  }

  @NonNull
  public static ActivityPieceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPieceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPieceResultBinding>inflateInternal(inflater, R.layout.activity_piece_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPieceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPieceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, and the root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityPieceResultBinding>inflateInternal(inflater, R.layout.activity_piece_result, null, false, component);
  }

  public static ActivityPieceResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPieceResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the given view.
    return (ActivityPieceResultBinding)bind(component, view, R.layout.activity_piece_result);
  }
}
