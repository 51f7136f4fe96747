/*
 * Holds typed references to every view of the live-player fragment layout, plus three bindable
 * inputs: land, state and isLock. The concrete subclass looks the views up and passes all 21 to
 * the protected constructor, which stores them in final fields. Callers drive the layout through
 * the abstract setters, which the subclass implements by storing the value, marking it dirty and
 * scheduling a rebind that recomputes the affected views. The getters only return the last stored
 * value. The static inflate and bind overloads create a binding for R.layout.fragment_ydlive or
 * look one up on an existing view.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class FragmentYdliveBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor and never changes after that.
   */
  @NonNull
  public final RelativeLayout bottomGroup;

  @NonNull
  public final Button btnContinuePlayCenter;

  @NonNull
  public final FrameLayout flChatRoom;

  @NonNull
  public final FrameLayout flFullscreenContainer;

  @NonNull
  public final RelativeLayout fragmentLiveRoot;

  @NonNull
  public final LinearLayout fullButtonGroup;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageView ivNetworkNoticeBack;

  @NonNull
  public final FrameLayout micShareContainer;

  @NonNull
  public final LinearLayout micStateGroup;

  @NonNull
  public final TextView micStateText;

  @NonNull
  public final View playerDivider;

  @NonNull
  public final FrameLayout playerGroup;

  @NonNull
  public final YDPlayerView playerView;

  @NonNull
  public final RelativeLayout rlNetworkNotice;

  @NonNull
  public final RelativeLayout rlProgressBarAttachPlayer;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvNetworkNotice;

  @NonNull
  public final FrameLayout videoController;

  @NonNull
  public final AVChatSurfaceViewRenderer videoRender;

  @Bindable
  protected boolean mLand;

  /**
   * Boxed, so it can be null. The subclass reads it through safeUnbox, which turns null into 0.
   */
  @Bindable
  protected Integer mState;

  /**
   * Selects the lock or unlock background of tvLock once bindings run.
   */
  @Bindable
  protected boolean mIsLock;

  protected FragmentYdliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomGroup, Button btnContinuePlayCenter, FrameLayout flChatRoom,
      FrameLayout flFullscreenContainer, RelativeLayout fragmentLiveRoot,
      LinearLayout fullButtonGroup, ImageButton fullscreenButton, ImageView ivNetworkNoticeBack,
      FrameLayout micShareContainer, LinearLayout micStateGroup, TextView micStateText,
      View playerDivider, FrameLayout playerGroup, YDPlayerView playerView,
      RelativeLayout rlNetworkNotice, RelativeLayout rlProgressBarAttachPlayer, TextView tvLock,
      TextView tvMic, TextView tvNetworkNotice, FrameLayout videoController,
      AVChatSurfaceViewRenderer videoRender) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.btnContinuePlayCenter = btnContinuePlayCenter;
    this.flChatRoom = flChatRoom;
    this.flFullscreenContainer = flFullscreenContainer;
    this.fragmentLiveRoot = fragmentLiveRoot;
    this.fullButtonGroup = fullButtonGroup;
    this.fullscreenButton = fullscreenButton;
    this.ivNetworkNoticeBack = ivNetworkNoticeBack;
    this.micShareContainer = micShareContainer;
    this.micStateGroup = micStateGroup;
    this.micStateText = micStateText;
    this.playerDivider = playerDivider;
    this.playerGroup = playerGroup;
    this.playerView = playerView;
    this.rlNetworkNotice = rlNetworkNotice;
    this.rlProgressBarAttachPlayer = rlProgressBarAttachPlayer;
    this.tvLock = tvLock;
    this.tvMic = tvMic;
    this.tvNetworkNotice = tvNetworkNotice;
    this.videoController = videoController;
    this.videoRender = videoRender;
  }

  /**
   * Implementations store the value and schedule a rebind. The views change only when
   * executeBindings runs, not during this call.
   */
  public abstract void setLand(boolean land);

  /**
   * Returns the stored input, which can be ahead of the views until the pending rebind has run.
   */
  public boolean getLand() {
    return mLand;
  }

  /**
   * A null value is accepted and is treated as 0 when bindings are computed.
   */
  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  public abstract void setIsLock(boolean isLock);

  public boolean getIsLock() {
    return mIsLock;
  }

  @NonNull
  public static FragmentYdliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component set with setDefaultComponent is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYdliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root supplies only layout params and is not given the inflated
    // view.
    return ViewDataBinding.<FragmentYdliveBinding>inflateInternal(inflater, R.layout.fragment_ydlive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYdliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYdliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root view with no parent layout params.
    return ViewDataBinding.<FragmentYdliveBinding>inflateInternal(inflater, R.layout.fragment_ydlive, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view that was already inflated.
   */
  public static FragmentYdliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYdliveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_ydlive.
    return (FragmentYdliveBinding)bind(component, view, R.layout.fragment_ydlive);
  }
}
