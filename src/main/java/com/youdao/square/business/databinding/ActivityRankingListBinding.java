/*
 * Holds final, non-null references to the seven views of the activity_ranking_list layout and the
 * static factories that create them. The inflate overloads produce a new tree and bind attaches to
 * an existing one; all of them pass R.layout.activity_ranking_list to the data-binding library.
 * The library creates the concrete subclass, which hands the located views into the protected
 * constructor in its parameter order.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.youdao.square.business.R;
import com.youdao.square.ui.SquareBlurLayout;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout flRankContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final BLImageView ivPuzzleWeekRank;

  @NonNull
  public final BLImageView ivTotalRank;

  @NonNull
  public final BLImageView ivWeekRank;

  @NonNull
  public final SquareBlurLayout viewBlur;

  /**
   * The three BLImageView parameters share a type, so the subclass must pass them in this exact
   * order or the fields would point at the wrong views.
   */
  protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout flRankContainer, ImageView ivClose, AppCompatImageView ivLogo,
      BLImageView ivPuzzleWeekRank, BLImageView ivTotalRank, BLImageView ivWeekRank,
      SquareBlurLayout viewBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRankContainer = flRankContainer;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivPuzzleWeekRank = ivPuzzleWeekRank;
    this.ivTotalRank = ivTotalRank;
    this.ivWeekRank = ivWeekRank;
    this.viewBlur = viewBlur;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot chooses between adding the tree to root and
    // only borrowing its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in the library for this layout id.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller adds getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  public static ActivityRankingListBinding bind(@NonNull View view) {
    // Takes the root view of an activity_ranking_list tree and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind to this type.
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
