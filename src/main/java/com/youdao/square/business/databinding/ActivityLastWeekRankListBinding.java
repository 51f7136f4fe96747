/*
 * Exposes the five views of the activity_last_week_rank_list layout as final, non-null fields and
 * supplies static inflate and bind factories for them. Every factory hands the layout id to the
 * data-binding library, which creates the concrete subclass and fills the fields through the
 * protected constructor. Callers pick inflate for a fresh tree or bind for a tree that already
 * exists.
 */
package com.youdao.square.business.databinding;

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
import com.noober.background.view.BLImageView;
import com.youdao.square.business.R;
import com.youdao.square.ui.SquareBlurLayout;

public abstract class ActivityLastWeekRankListBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout flLastWeekRankContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLImageView ivWeekRankTitle;

  @NonNull
  public final TextView tvRankCycle;

  @NonNull
  public final SquareBlurLayout viewBlur;

  /**
   * The concrete subclass supplies these views after locating them in the tree, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityLastWeekRankListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLFrameLayout flLastWeekRankContainer, ImageView ivClose,
      BLImageView ivWeekRankTitle, TextView tvRankCycle, SquareBlurLayout viewBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLastWeekRankContainer = flLastWeekRankContainer;
    this.ivClose = ivClose;
    this.ivWeekRankTitle = ivWeekRankTitle;
    this.tvRankCycle = tvRankCycle;
    this.viewBlur = viewBlur;
  }

  @NonNull
  public static ActivityLastWeekRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLastWeekRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation runs in the library against R.layout.activity_last_week_rank_list, so a layout
    // file without these view ids cannot produce this binding.
    return ViewDataBinding.<ActivityLastWeekRankListBinding>inflateInternal(inflater, R.layout.activity_last_week_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLastWeekRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in a window
    // or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLastWeekRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLastWeekRankListBinding>inflateInternal(inflater, R.layout.activity_last_week_rank_list, null, false, component);
  }

  public static ActivityLastWeekRankListBinding bind(@NonNull View view) {
    // Expects the root view of a tree inflated from activity_last_week_rank_list and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLastWeekRankListBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Narrows the ViewDataBinding from the base bind to this type.
    return (ActivityLastWeekRankListBinding)bind(component, view, R.layout.activity_last_week_rank_list);
  }
}
