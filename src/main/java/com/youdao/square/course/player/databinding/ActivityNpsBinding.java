/*
 * Typed holder for the six views of activity_nps: a TextView, two ImageViews, a RecyclerView, a
 * SeekBar and a plain View, each final and set once by the constructor. Inflate overloads go
 * through inflateInternal with that layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public abstract class ActivityNpsBinding extends ViewDataBinding {
  @NonNull
  public final TextView npsCommitNew;

  @NonNull
  public final ImageView npsDown;

  @NonNull
  public final ImageView npsScoreItem;

  @NonNull
  public final RecyclerView npsScoreView;

  /**
   * The binding sets no range or listener; callers configure the SeekBar.
   */
  @NonNull
  public final SeekBar npsSeekBar;

  /**
   * Typed only as View, so whatever the layout puts under nps_view_blank is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View npsViewBlank;

  /**
   * Views arrive in the order in which the subclass reads its slots. npsDown and npsScoreItem
   * share a type, so swapping them would still compile.
   */
  protected ActivityNpsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView npsCommitNew, ImageView npsDown, ImageView npsScoreItem, RecyclerView npsScoreView, SeekBar npsSeekBar, View npsViewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npsCommitNew = npsCommitNew;
    this.npsDown = npsDown;
    this.npsScoreItem = npsScoreItem;
    this.npsScoreView = npsScoreView;
    this.npsSeekBar = npsSeekBar;
    this.npsViewBlank = npsViewBlank;
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNpsBinding>inflateInternal(inflater, R.layout.activity_nps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNpsBinding>inflateInternal(inflater, R.layout.activity_nps, null, false, component);
  }

  public static ActivityNpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNpsBinding)bind(component, view, R.layout.activity_nps);
  }
}
