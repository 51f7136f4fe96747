/*
 * Exposes the views of the activity_take_photo_count layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_take_photo_count. ActivityTakePhotoCountBindingImpl finds each view and passes
 * it to the protected constructor. Each field is set once in that constructor and never
 * reassigned, so callers can read the views directly as soon as a factory returns.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.go.R;
import com.youdao.square.go.view.ScannerBarView;

public abstract class ActivityTakePhotoCountBinding extends ViewDataBinding {
  @NonNull
  public final View bgLoading;

  @NonNull
  public final BLTextView btnRefresh;

  /**
   * This is the layout's root. The subclass takes it from slot 0 of its bound-view array, which is
   * the one slot with no entry in the id table.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * This is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references, showing or hiding them together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final BLFrameLayout flBoardSize;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final ImageView ivSelectAlbum;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * This is the CameraX PreviewView from the layout; the subclass reads it from slot 4.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScannerBarView scannerBarView;

  @NonNull
  public final BLTextView tv13Way;

  @NonNull
  public final BLTextView tv19Way;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFreeCountNotice;

  @NonNull
  public final TextView tvTaskPhotoNotice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipMsg;

  @NonNull
  public final BLView vBottomLeft;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final BLView vBottomRight;

  @NonNull
  public final View vDotSquare;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final BLView vLoadingBg;

  @NonNull
  public final View vRightLine;

  @NonNull
  public final BLView vTopLeft;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final BLView vTopRight;

  @NonNull
  public final BLView vipBg;

  /**
   * Stores each view handed in by the subclass. Arguments arrive in alphabetical field order, not
   * slot order, so any change to this field list must be mirrored in the subclass call that casts
   * bindings[] slots into these parameters. _localFieldCount goes to ViewDataBinding, which sizes
   * its observable-field tracking from it.
   */
  protected ActivityTakePhotoCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLoading, BLTextView btnRefresh, ConstraintLayout clContent, ConstraintLayout clLoading,
      Group errorGroup, BLFrameLayout flBoardSize, ImageView ivClose, ImageView ivLoading,
      ImageView ivPreviewImg, ImageView ivSelectAlbum, ImageView ivTakePhoto, ImageView ivVipIcon,
      PreviewView previewView, ScannerBarView scannerBarView, BLTextView tv13Way, BLTextView tv19Way,
      TextView tvErrorMsg, TextView tvFreeCountNotice, TextView tvTaskPhotoNotice, TextView tvTime,
      TextView tvVipMsg, BLView vBottomLeft, View vBottomLine, BLView vBottomRight, View vDotSquare,
      View vLeftLine, BLView vLoadingBg, View vRightLine, BLView vTopLeft, View vTopLine, BLView vTopRight,
      BLView vipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLoading = bgLoading;
    this.btnRefresh = btnRefresh;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.errorGroup = errorGroup;
    this.flBoardSize = flBoardSize;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.ivPreviewImg = ivPreviewImg;
    this.ivSelectAlbum = ivSelectAlbum;
    this.ivTakePhoto = ivTakePhoto;
    this.ivVipIcon = ivVipIcon;
    this.previewView = previewView;
    this.scannerBarView = scannerBarView;
    this.tv13Way = tv13Way;
    this.tv19Way = tv19Way;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFreeCountNotice = tvFreeCountNotice;
    this.tvTaskPhotoNotice = tvTaskPhotoNotice;
    this.tvTime = tvTime;
    this.tvVipMsg = tvVipMsg;
    this.vBottomLeft = vBottomLeft;
    this.vBottomLine = vBottomLine;
    this.vBottomRight = vBottomRight;
    this.vDotSquare = vDotSquare;
    this.vLeftLine = vLeftLine;
    this.vLoadingBg = vLoadingBg;
    this.vRightLine = vRightLine;
    this.vTopLeft = vTopLeft;
    this.vTopLine = vTopLine;
    this.vTopRight = vTopRight;
    this.vipBg = vipBg;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout params, and when
   * attachToRoot is true the new view is also added to root.
   */
  @NonNull
  public static ActivityTakePhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes the component explicitly. inflateInternal inflates the layout
   * and builds the binding for the resulting view.
   */
  @NonNull
  @Deprecated
  public static ActivityTakePhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoCountBinding>inflateInternal(inflater, R.layout.activity_take_photo_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTakePhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component and inflates detached, passing null and
   * false to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityTakePhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoCountBinding>inflateInternal(inflater, R.layout.activity_take_photo_count, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_take_photo_count instead of inflating a new
   * one.
   */
  public static ActivityTakePhotoCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to this layout. The layout id passed along lets the library
   * choose the matching binding class.
   */
  @Deprecated
  public static ActivityTakePhotoCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakePhotoCountBinding)bind(component, view, R.layout.activity_take_photo_count);
  }
}
