/*
 * Holds typed references to the thirteen views of the activity_chess_clock layout, plus static
 * factories that inflate the layout or wrap an inflated root. The factories pass the layout ID to
 * ViewDataBinding, which builds the concrete binding and calls the protected constructor with
 * every view already cast. Fields are final, so a binding keeps the same views for its whole life.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.youdao.square.chess.R;

public abstract class ActivityChessClockBinding extends ViewDataBinding {
  @NonNull
  public final BLView bg;

  @NonNull
  public final BLFrameLayout flBlack;

  @NonNull
  public final BLFrameLayout flWhite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClockDesc;

  @NonNull
  public final ImageView ivClockReset;

  @NonNull
  public final ImageView ivClockSetting;

  /**
   * Typed as BLView, not ImageView, so no ImageView methods such as setImageResource are available
   * on it.
   */
  @NonNull
  public final BLView ivPause;

  @NonNull
  public final TextView tvBlackClockNotice;

  @NonNull
  public final TextView tvBlackTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhiteClockNotice;

  @NonNull
  public final TextView tvWhiteTime;

  /**
   * Parameters are positional. Two BLFrameLayouts, four ImageViews and five TextViews sit close
   * together, and a swap among same-typed arguments compiles but misassigns a field.
   */
  protected ActivityChessClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bg, BLFrameLayout flBlack, BLFrameLayout flWhite, ImageView ivBack,
      ImageView ivClockDesc, ImageView ivClockReset, ImageView ivClockSetting, BLView ivPause,
      TextView tvBlackClockNotice, TextView tvBlackTime, TextView tvTitle,
      TextView tvWhiteClockNotice, TextView tvWhiteTime) {
    // The count of observable fields. ActivityChessClockBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.flBlack = flBlack;
    this.flWhite = flWhite;
    this.ivBack = ivBack;
    this.ivClockDesc = ivClockDesc;
    this.ivClockReset = ivClockReset;
    this.ivClockSetting = ivClockSetting;
    this.ivPause = ivPause;
    this.tvBlackClockNotice = tvBlackClockNotice;
    this.tvBlackTime = tvBlackTime;
    this.tvTitle = tvTitle;
    this.tvWhiteClockNotice = tvWhiteClockNotice;
    this.tvWhiteTime = tvWhiteTime;
  }

  @NonNull
  public static ActivityChessClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with the default component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityChessClockBinding>inflateInternal(inflater, R.layout.activity_chess_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChessClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChessClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityChessClockBinding>inflateInternal(inflater, R.layout.activity_chess_clock, null, false, component);
  }

  public static ActivityChessClockBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_chess_clock layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChessClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from ViewDataBinding. The layout ID guarantees the runtime type.
    return (ActivityChessClockBinding)bind(component, view, R.layout.activity_chess_clock);
  }
}
