/*
 * Gives typed access to the controls of the mediacontroller layout: play/pause, seek bar, time
 * labels, the fullscreen button, the speed, resolution and collection labels, and the tip and
 * guide images. Five bindable flags hold view state: land, isLive, hasLines, hasKeys and
 * isFullScreenShow. Their getters return the stored fields, while the setters are abstract, so a
 * subclass decides how each new value is stored and applied. The inflate and bind overloads follow
 * the same pattern as the other bindings and default to DataBindingUtil's component.
 */
package com.youdao.ydplayerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.R;
import com.youdao.ydplayerview.widget.PointSeekBar;

public abstract class MediacontrollerBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each one keeps pointing at
   * the view inflated with this binding.
   */
  @NonNull
  public final View controllerInfoGroup;

  @NonNull
  public final ImageView ivBubbleTips;

  @NonNull
  public final ImageView ivLines;

  @NonNull
  public final ImageView ivLinesGuide;

  @NonNull
  public final TextView mediacontrollerFileName;

  @NonNull
  public final ImageButton mediacontrollerFullscreen;

  @NonNull
  public final ImageView mediacontrollerPlayPause;

  @NonNull
  public final PointSeekBar mediacontrollerSeekbar;

  @NonNull
  public final TextView mediacontrollerStatusText;

  @NonNull
  public final TextView mediacontrollerTimeCurrent;

  @NonNull
  public final TextView mediacontrollerTimeTotal;

  @NonNull
  public final TextView mediacontrollerTimeTotalCopy;

  @NonNull
  public final LinearLayout playProgressGroup;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout tvTimeGroup;

  /**
   * lands
   */
  @Bindable
  protected boolean mLand;

  @Bindable
  protected boolean mIsLive;

  @Bindable
  protected boolean mHasLines;

  @Bindable
  protected boolean mHasKeys;

  @Bindable
  protected boolean mIsFullScreenShow;

  /**
   * The views arrive as positional arguments and are assigned to the fields of the same name. Any
   * change to the parameter order must match the subclass's call exactly, or views will be cast
   * into the wrong fields.
   */
  protected MediacontrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View controllerInfoGroup, ImageView ivBubbleTips, ImageView ivLines, ImageView ivLinesGuide,
      TextView mediacontrollerFileName, ImageButton mediacontrollerFullscreen,
      ImageView mediacontrollerPlayPause, PointSeekBar mediacontrollerSeekbar,
      TextView mediacontrollerStatusText, TextView mediacontrollerTimeCurrent,
      TextView mediacontrollerTimeTotal, TextView mediacontrollerTimeTotalCopy,
      LinearLayout playProgressGroup, TextView tvCollection, TextView tvResolution,
      TextView tvSpeed, LinearLayout tvTimeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerInfoGroup = controllerInfoGroup;
    this.ivBubbleTips = ivBubbleTips;
    this.ivLines = ivLines;
    this.ivLinesGuide = ivLinesGuide;
    this.mediacontrollerFileName = mediacontrollerFileName;
    this.mediacontrollerFullscreen = mediacontrollerFullscreen;
    this.mediacontrollerPlayPause = mediacontrollerPlayPause;
    this.mediacontrollerSeekbar = mediacontrollerSeekbar;
    this.mediacontrollerStatusText = mediacontrollerStatusText;
    this.mediacontrollerTimeCurrent = mediacontrollerTimeCurrent;
    this.mediacontrollerTimeTotal = mediacontrollerTimeTotal;
    this.mediacontrollerTimeTotalCopy = mediacontrollerTimeTotalCopy;
    this.playProgressGroup = playProgressGroup;
    this.tvCollection = tvCollection;
    this.tvResolution = tvResolution;
    this.tvSpeed = tvSpeed;
    this.tvTimeGroup = tvTimeGroup;
  }

  /**
   * getLand reads only mLand, so it reflects a new value only if the subclass setter writes mLand.
   */
  public abstract void setLand(boolean land);

  public boolean getLand() {
    return mLand;
  }

  /**
   * Same contract as setLand: getIsLive returns whatever the subclass left in mIsLive.
   */
  public abstract void setIsLive(boolean isLive);

  public boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setHasLines(boolean hasLines);

  public boolean getHasLines() {
    return mHasLines;
  }

  public abstract void setHasKeys(boolean hasKeys);

  public boolean getHasKeys() {
    return mHasKeys;
  }

  /**
   * getIsFullScreenShow returns mIsFullScreenShow as the subclass setter last stored it. The value
   * defaults to false before any call.
   */
  public abstract void setIsFullScreenShow(boolean isFullScreenShow);

  public boolean getIsFullScreenShow() {
    return mIsFullScreenShow;
  }

  @NonNull
  public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.mediacontroller fixes which layout is inflated. The root and attachToRoot arguments
    // follow the LayoutInflater rules.
    return ViewDataBinding.<MediacontrollerBinding>inflateInternal(inflater, R.layout.mediacontroller, root, attachToRoot, component);
  }

  @NonNull
  public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<MediacontrollerBinding>inflateInternal(inflater, R.layout.mediacontroller, null, false, component);
  }

  public static MediacontrollerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediacontrollerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mediacontroller layout. The cast narrows ViewDataBinding's
    // untyped result to this class.
    return (MediacontrollerBinding)bind(component, view, R.layout.mediacontroller);
  }
}
