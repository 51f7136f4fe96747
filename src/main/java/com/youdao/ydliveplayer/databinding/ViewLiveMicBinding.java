/*
 * Holds typed references to the views of the view_live_mic layout for data binding: two linear
 * layouts, five image views, a status text view and an AVChatSurfaceViewRenderer for video. The
 * class is abstract, so instances come from a subclass that passes the views to the protected
 * constructor. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that has already been
 * inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin, so both paths
 * behave the same apart from that argument.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.youdao.ydliveplayer.R;

public abstract class ViewLiveMicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMicEnter;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final ImageView ivRingOff;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layMicControl;

  @NonNull
  public final LinearLayout layVoiceMic;

  @NonNull
  public final TextView tvMicStatus;

  @NonNull
  public final AVChatSurfaceViewRenderer videoRender;

  /**
   * Stores each view once, so the public fields never change after construction; _localFieldCount
   * goes to ViewDataBinding to size its tracking of observable fields, and the subclass passes 0.
   */
  protected ViewLiveMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMicEnter, ImageView ivMicStatus, ImageView ivRingOff, ImageView ivSwitchCamera,
      ImageView ivTip, LinearLayout layMicControl, LinearLayout layVoiceMic, TextView tvMicStatus,
      AVChatSurfaceViewRenderer videoRender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMicEnter = ivMicEnter;
    this.ivMicStatus = ivMicStatus;
    this.ivRingOff = ivRingOff;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTip = ivTip;
    this.layMicControl = layMicControl;
    this.layVoiceMic = layVoiceMic;
    this.tvMicStatus = tvMicStatus;
    this.videoRender = videoRender;
  }

  @NonNull
  public static ViewLiveMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers that never set one get the same result as
    // passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_live_mic,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewLiveMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root means the layout's root attributes have no parent to
    // resolve against.
    return ViewDataBinding.<ViewLiveMicBinding>inflateInternal(inflater, R.layout.view_live_mic, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and its own layout_ attributes are
    // not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_live_mic,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewLiveMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewLiveMicBinding>inflateInternal(inflater, R.layout.view_live_mic, null, false, component);
  }

  public static ViewLiveMicBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewLiveMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_live_mic; the layout id is passed so the binding is
    // looked up or created for that layout.
    return (ViewLiveMicBinding)bind(component, view, R.layout.view_live_mic);
  }
}
