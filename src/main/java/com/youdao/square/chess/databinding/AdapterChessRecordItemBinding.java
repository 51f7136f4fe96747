/*
 * Holds typed references to one game record row: a review button, two UserAvatar views for the
 * black and white sides, and TextViews for battle type, Elo, result, step count and time.
 * Inflation goes through inflateInternal with the adapter_chess_record_item layout, binding an
 * existing view goes through ViewDataBinding's static bind, and both paths reach the
 * component-taking overloads, which the plain forms call with DataBindingUtil's default component.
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
import com.youdao.square.chess.R;
import com.youdao.square.ui.UserAvatar;

public abstract class AdapterChessRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToReview;

  @NonNull
  public final UserAvatar ivBlackAvatar;

  @NonNull
  public final UserAvatar ivWhiteAvatar;

  @NonNull
  public final TextView tvBattleType;

  @NonNull
  public final TextView tvElo;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTime;

  /**
   * The two UserAvatar parameters share a type, so passing black and white in swapped order would
   * still compile; the Impl supplies slots 2 and 3 in that order.
   */
  protected AdapterChessRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnToReview, UserAvatar ivBlackAvatar, UserAvatar ivWhiteAvatar, TextView tvBattleType, TextView tvElo, TextView tvResult, TextView tvStepCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToReview = btnToReview;
    this.ivBlackAvatar = ivBlackAvatar;
    this.ivWhiteAvatar = ivWhiteAvatar;
    this.tvBattleType = tvBattleType;
    this.tvElo = tvElo;
    this.tvResult = tvResult;
    this.tvStepCount = tvStepCount;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterChessRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChessRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row gets its parent's layout parameters
    // without being added to it.
    return ViewDataBinding.<AdapterChessRecordItemBinding>inflateInternal(inflater, R.layout.adapter_chess_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChessRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChessRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChessRecordItemBinding>inflateInternal(inflater, R.layout.adapter_chess_record_item, null, false, component);
  }

  /**
   * Use on a view already inflated from this layout, for example one a view holder received; no
   * new view is created.
   */
  public static AdapterChessRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChessRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterChessRecordItemBinding)bind(component, view, R.layout.adapter_chess_record_item);
  }
}
