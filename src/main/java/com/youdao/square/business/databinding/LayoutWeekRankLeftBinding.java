/*
 * Abstract binding for a week-rank layout. It exposes each view that has an id as a public final
 * field. Static factories either inflate the layout resource or wrap a view that is already
 * inflated. A subclass supplies the views through the protected constructor. Every inflate and
 * bind overload passes this layout's resource id to the data binding library, and the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class LayoutWeekRankLeftBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnBottom;

  @NonNull
  public final BLTextView btnToPlayChess;

  /**
   * The implementation fills this from slot 0, the root, so this field is the layout's root view
   * rather than a child.
   */
  @NonNull
  public final ConstraintLayout flTotalWeekLeft;

  /**
   * A ConstraintLayout Layer helper, which lets its referenced views be moved or hidden as one
   * group.
   */
  @NonNull
  public final Layer totalRankLayer;

  @NonNull
  public final TextView tvBottomNotice;

  @NonNull
  public final TextView tvSelfRank;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserLeftInfo;

  @NonNull
  public final TextView tvUserLeftInfoDesc;

  @NonNull
  public final TextView tvUserRightInfo;

  @NonNull
  public final TextView tvUserRightInfoDesc;

  @NonNull
  public final UserAvatar userAvatar;

  @NonNull
  public final BLView viewTotalRankDivider;

  @NonNull
  public final BLView viewWeekRankDivider;

  @NonNull
  public final Layer weekRankLayer;

  /**
   * The view parameters follow the field names in alphabetical order, so callers must pass them by
   * position, not by slot number. _localFieldCount sets how many observable fields the base class
   * tracks, and the implementation passes 0.
   */
  protected LayoutWeekRankLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnBottom, BLTextView btnToPlayChess, ConstraintLayout flTotalWeekLeft,
      Layer totalRankLayer, TextView tvBottomNotice, TextView tvSelfRank, TextView tvUserDesc,
      TextView tvUserLeftInfo, TextView tvUserLeftInfoDesc, TextView tvUserRightInfo,
      TextView tvUserRightInfoDesc, UserAvatar userAvatar, BLView viewTotalRankDivider,
      BLView viewWeekRankDivider, Layer weekRankLayer) {
    // The base class must be set up before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.btnToPlayChess = btnToPlayChess;
    this.flTotalWeekLeft = flTotalWeekLeft;
    this.totalRankLayer = totalRankLayer;
    this.tvBottomNotice = tvBottomNotice;
    this.tvSelfRank = tvSelfRank;
    this.tvUserDesc = tvUserDesc;
    this.tvUserLeftInfo = tvUserLeftInfo;
    this.tvUserLeftInfoDesc = tvUserLeftInfoDesc;
    this.tvUserRightInfo = tvUserRightInfo;
    this.tvUserRightInfoDesc = tvUserRightInfoDesc;
    this.userAvatar = userAvatar;
    this.viewTotalRankDivider = viewTotalRankDivider;
    this.viewWeekRankDivider = viewWeekRankDivider;
    this.weekRankLayer = weekRankLayer;
  }

  /**
   * Convenience overload that passes the default component into the four-argument form.
   */
  @NonNull
  public static LayoutWeekRankLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekRankLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_week_rank_left under root, attaches it only when attachToRoot is true, and
    // returns the binding already typed as this class.
    return ViewDataBinding.<LayoutWeekRankLeftBinding>inflateInternal(inflater, R.layout.layout_week_rank_left, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent. It also uses the default component.
   */
  @NonNull
  public static LayoutWeekRankLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekRankLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root element's layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<LayoutWeekRankLeftBinding>inflateInternal(inflater, R.layout.layout_week_rank_left, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static LayoutWeekRankLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekRankLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this class.
    return (LayoutWeekRankLeftBinding)bind(component, view, R.layout.layout_week_rank_left);
  }
}
