/*
 * Declares the typed surface of the media_inner_controller data-binding layout: final references
 * to its seventeen views, plus five @Bindable boolean flags that layout expressions can read. The
 * class is abstract; each flag has an abstract setter and a concrete getter that reads the
 * protected field. The static inflate and bind overloads pass the layout ID and a binding
 * component to ViewDataBinding, which builds the instance. The overloads not marked deprecated
 * supply DataBindingUtil.getDefaultComponent() themselves.
 */
package com.youdao.ydliveplayer.databinding;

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

import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.widget.PointSeekBar;

public abstract class MediaInnerControllerBinding extends ViewDataBinding {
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
  public final ImageButton mediacontrollerPlayPause;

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

  @Bindable
  protected boolean mHasKeys;

  @Bindable
  protected boolean mHasLines;

  @Bindable
  protected boolean mIsFullScreenShow;

  @Bindable
  protected boolean mIsLive;

  @Bindable
  protected boolean mLand;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given; this constructor does no null checks of its own.
   */
  protected MediaInnerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View controllerInfoGroup, ImageView ivBubbleTips, ImageView ivLines, ImageView ivLinesGuide,
      TextView mediacontrollerFileName, ImageButton mediacontrollerFullscreen,
      ImageButton mediacontrollerPlayPause, PointSeekBar mediacontrollerSeekbar,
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
   * The setters are abstract and nothing in this class writes mLand or the other flags. Each
   * getter returns its field as last assigned, which is false until something sets it.
   */
  public abstract void setLand(boolean land);

  public boolean getLand() {
    return mLand;
  }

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

  public abstract void setIsFullScreenShow(boolean isFullScreenShow);

  public boolean getIsFullScreenShow() {
    return mIsFullScreenShow;
  }

  @NonNull
  public static MediaInnerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaInnerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates media_inner_controller and handles attachToRoot itself, so no
    // manual addView is needed here.
    return ViewDataBinding.<MediaInnerControllerBinding>inflateInternal(inflater, R.layout.media_inner_controller, root, attachToRoot, component);
  }

  @NonNull
  public static MediaInnerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaInnerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached, with no parent to supply layout params.
    return ViewDataBinding.<MediaInnerControllerBinding>inflateInternal(inflater, R.layout.media_inner_controller, null, false, component);
  }

  public static MediaInnerControllerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaInnerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected static bind resolves the binding for this layout ID. The cast
    // narrows the returned ViewDataBinding to this type.
    return (MediaInnerControllerBinding)bind(component, view, R.layout.media_inner_controller);
  }
}
