/*
 * Declares typed, non-null references to the views of the view_ydplayer layout that the binding
 * exposes, plus seven boolean layout variables and the static entry points that inflate or bind
 * that layout. The inflate and bind methods pass the layout id to the ViewDataBinding helpers,
 * which create a concrete subclass. That subclass's constructor fills the final view fields once.
 * Its setters write the protected m-fields that the getters here return. After a variable is set,
 * the data binding runtime runs executeBindings in the subclass, which pushes the stored values
 * into the views.
 */
package com.youdao.ydplayerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.IjkVideoView;
import com.youdao.ydplayerview.R;
import com.youdao.ydplayerview.widget.MediaController;
import com.youdao.ydplayerview.widget.PointSeekBar;
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView;

/**
 * Abstract, so callers depend only on the field list and the variable accessors. A concrete
 * subclass such as ViewYdplayerBindingImpl extracts the views from the inflated tree and
 * implements the setters.
 */
public abstract class ViewYdplayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLebo;

  @NonNull
  public final ImageButton ibFullscreen;

  @NonNull
  public final ImageView ibPlayPause;

  @NonNull
  public final FrameLayout ijkVideoViewContainer;

  @NonNull
  public final ImageView imLoading;

  /**
   * This is the binding of the included mediacontroller layout, not a View. The subclass
   * invalidates it, checks it for pending work and executes it together with its own bindings.
   */
  @NonNull
  public final MediacontrollerBinding innerMc;

  @NonNull
  public final FrameLayout ivDefault;

  @NonNull
  public final ImageView ivFrontImage;

  @NonNull
  public final ImageView ivKeLogo;

  @NonNull
  public final ImageView ivLastPlayedClose;

  @NonNull
  public final ImageView ivLeboBack;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivMicTip;

  @NonNull
  public final ImageView ivRingOff;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final FrameLayout ivTips;

  @NonNull
  public final ImageView ivTurnLand;

  @NonNull
  public final LinearLayout lastPlayedGroup;

  @NonNull
  public final LinearLayout lastPlayedGroupFull;

  @NonNull
  public final LinearLayout layoutMicText;

  @NonNull
  public final FrameLayout layoutRender;

  @NonNull
  public final LinearLayout llProgressGroup;

  @NonNull
  public final RelativeLayout loadingGroup;

  @NonNull
  public final TextView loadingRate;

  /**
   * Parent view of the included mediacontroller layout. In the subclass it is binding slot 1 of
   * the static include table.
   */
  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final ProgressBar playProgressCenter;

  /**
   * Root of the layout. The subclass takes it from binding slot 0, and its root view is tagged
   * with the binding.
   */
  @NonNull
  public final RelativeLayout playerBox;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PointSeekBar psbTv;

  @NonNull
  public final RelativeLayout rlPlayProgressCenter;

  @NonNull
  public final FrameLayout subVideoContainer;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDurationCopy;

  @NonNull
  public final TextView tvLastPlayed;

  @NonNull
  public final FrameLayout tvLay;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvProgressCopy;

  @NonNull
  public final TextView tvSpeedPop;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final VerticalWaterMarkTextView userWaterMark;

  @NonNull
  public final VerticalWaterMarkTextView userWaterMarkVertical;

  @NonNull
  public final IjkVideoView viewLivePlayer;

  @NonNull
  public final ImageView viewPlayerLay;

  /**
   * Backing value for the land variable. It is read by getLand and by the subclass's
   * executeBindings, which uses it to choose a background drawable, two heights and the visibility
   * of the fullscreen button and the speed popup.
   */
  @Bindable
  protected boolean mLand;

  @Bindable
  protected boolean mControllerVisible;

  @Bindable
  protected boolean mLinesGuideShow;

  /**
   * Stored by setTypeProgress and returned by getTypeProgress. No binding expression in the
   * subclass's executeBindings reads it.
   */
  @Bindable
  protected boolean mTypeProgress;

  @Bindable
  protected boolean mIsLive;

  @Bindable
  protected boolean mIsShowSpeed;

  @Bindable
  protected boolean mIsFullScreenShow;

  /**
   * Receives views that the subclass has already extracted with mapBindings, in this parameter
   * order. _localFieldCount is the number of observable local fields the base class tracks, and
   * the subclass passes 1 for innerMc.
   */
  protected ViewYdplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLebo, ImageButton ibFullscreen, ImageView ibPlayPause,
      FrameLayout ijkVideoViewContainer, ImageView imLoading, MediacontrollerBinding innerMc,
      FrameLayout ivDefault, ImageView ivFrontImage, ImageView ivKeLogo, ImageView ivLastPlayedClose,
      ImageView ivLeboBack, ImageView ivLoadingBg, ImageView ivMicTip, ImageView ivRingOff,
      ImageView ivSwitchCamera, FrameLayout ivTips, ImageView ivTurnLand,
      LinearLayout lastPlayedGroup, LinearLayout lastPlayedGroupFull, LinearLayout layoutMicText,
      FrameLayout layoutRender, LinearLayout llProgressGroup, RelativeLayout loadingGroup,
      TextView loadingRate, MediaController mediaController, ProgressBar playProgressCenter,
      RelativeLayout playerBox, FrameLayout playerContainer, PointSeekBar psbTv,
      RelativeLayout rlPlayProgressCenter, FrameLayout subVideoContainer, TextView tvDeviceName,
      TextView tvDurationCopy, TextView tvLastPlayed, FrameLayout tvLay, TextView tvLock,
      TextView tvMic, TextView tvProgressCopy, TextView tvSpeedPop, TextView tvState,
      TextView tvTime1, TextView tvTime2, VerticalWaterMarkTextView userWaterMark,
      VerticalWaterMarkTextView userWaterMarkVertical, IjkVideoView viewLivePlayer,
      ImageView viewPlayerLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLebo = btnLebo;
    this.ibFullscreen = ibFullscreen;
    this.ibPlayPause = ibPlayPause;
    this.ijkVideoViewContainer = ijkVideoViewContainer;
    this.imLoading = imLoading;
    this.innerMc = innerMc;
    this.ivDefault = ivDefault;
    this.ivFrontImage = ivFrontImage;
    this.ivKeLogo = ivKeLogo;
    this.ivLastPlayedClose = ivLastPlayedClose;
    this.ivLeboBack = ivLeboBack;
    this.ivLoadingBg = ivLoadingBg;
    this.ivMicTip = ivMicTip;
    this.ivRingOff = ivRingOff;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTips = ivTips;
    this.ivTurnLand = ivTurnLand;
    this.lastPlayedGroup = lastPlayedGroup;
    this.lastPlayedGroupFull = lastPlayedGroupFull;
    this.layoutMicText = layoutMicText;
    this.layoutRender = layoutRender;
    this.llProgressGroup = llProgressGroup;
    this.loadingGroup = loadingGroup;
    this.loadingRate = loadingRate;
    this.mediaController = mediaController;
    this.playProgressCenter = playProgressCenter;
    this.playerBox = playerBox;
    this.playerContainer = playerContainer;
    this.psbTv = psbTv;
    this.rlPlayProgressCenter = rlPlayProgressCenter;
    this.subVideoContainer = subVideoContainer;
    this.tvDeviceName = tvDeviceName;
    this.tvDurationCopy = tvDurationCopy;
    this.tvLastPlayed = tvLastPlayed;
    this.tvLay = tvLay;
    this.tvLock = tvLock;
    this.tvMic = tvMic;
    this.tvProgressCopy = tvProgressCopy;
    this.tvSpeedPop = tvSpeedPop;
    this.tvState = tvState;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.userWaterMark = userWaterMark;
    this.userWaterMarkVertical = userWaterMarkVertical;
    this.viewLivePlayer = viewLivePlayer;
    this.viewPlayerLay = viewPlayerLay;
  }

  /**
   * The subclass implements the setters. Besides storing the value, most of them mark a dirty bit
   * and request a rebind. The getters only return the stored field, so they show the last value
   * set even before the views have been updated.
   */
  public abstract void setLand(boolean land);

  public boolean getLand() {
    return this.mLand;
  }

  public abstract void setControllerVisible(boolean controllerVisible);

  public boolean getControllerVisible() {
    return this.mControllerVisible;
  }

  public abstract void setLinesGuideShow(boolean linesGuideShow);

  public boolean getLinesGuideShow() {
    return this.mLinesGuideShow;
  }

  public abstract void setTypeProgress(boolean typeProgress);

  public boolean getTypeProgress() {
    return this.mTypeProgress;
  }

  public abstract void setIsLive(boolean isLive);

  public boolean getIsLive() {
    return this.mIsLive;
  }

  public abstract void setIsShowSpeed(boolean isShowSpeed);

  public boolean getIsShowSpeed() {
    return this.mIsShowSpeed;
  }

  public abstract void setIsFullScreenShow(boolean isFullScreenShow);

  public boolean getIsFullScreenShow() {
    return this.mIsFullScreenShow;
  }

  /**
   * Inflates view_ydplayer with the default binding component. The layout is inflated into root if
   * one is given, and attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static ViewYdplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. inflateInternal inflates the
   * layout and returns the binding created for its root, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ViewYdplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewYdplayerBinding>inflateInternal(inflater, R.layout.view_ydplayer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned binding's root is not attached anywhere. The caller
   * must add getRoot() to a view tree.
   */
  @NonNull
  public static ViewYdplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static ViewYdplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewYdplayerBinding>inflateInternal(inflater, R.layout.view_ydplayer, null, false, component);
  }

  /**
   * Wraps an already inflated view_ydplayer hierarchy instead of inflating a new one.
   */
  public static ViewYdplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYdplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this binding type.
    return (ViewYdplayerBinding)bind(component, view, R.layout.view_ydplayer);
  }
}
