/*
 * Exposes the class-battle right panel's views (room number, Go and chess rows, game time, rules,
 * battle time range and a start button) as public final fields. It also offers inflate and bind
 * entry points tied to R.layout.class_battle_right_view. Inflation goes through
 * ViewDataBinding.inflateInternal, binding an existing tree goes through ViewDataBinding.bind, and
 * a concrete subclass fills the fields by passing views to the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.business.R;

public abstract class ClassBattleRightViewBinding extends ViewDataBinding {
  /**
   * Every field is final and set only by the constructor.
   */
  @NonNull
  public final BLTextView btnStartBattle;

  @NonNull
  public final ConstraintLayout clRightLayout;

  /**
   * divider and plachHolderGameTime are typed as plain View, so only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * groupChess and groupGo are ConstraintLayout Group helpers; setting a Group's visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group groupChess;

  @NonNull
  public final Group groupGo;

  @NonNull
  public final View plachHolderGameTime;

  @NonNull
  public final TextView tvBattleTimeDesc;

  @NonNull
  public final TextView tvBattleTimeRange;

  @NonNull
  public final TextView tvGameRules;

  @NonNull
  public final TextView tvGameRulesDesc;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGameTimeDesc;

  @NonNull
  public final TextView tvGoType;

  @NonNull
  public final TextView tvGoTypeDesc;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvRoomNumDesc;

  @NonNull
  public final BLView viewChessBg;

  /**
   * The parameters follow the alphabetical order of the field names. The two Groups, the two plain
   * Views and the ten TextViews share types, so a subclass that swaps arguments compiles but fills
   * the wrong fields.
   */
  protected ClassBattleRightViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnStartBattle, ConstraintLayout clRightLayout, View divider, Group groupChess,
      Group groupGo, View plachHolderGameTime, TextView tvBattleTimeDesc, TextView tvBattleTimeRange,
      TextView tvGameRules, TextView tvGameRulesDesc, TextView tvGameTime, TextView tvGameTimeDesc,
      TextView tvGoType, TextView tvGoTypeDesc, TextView tvRoomNum, TextView tvRoomNumDesc,
      BLView viewChessBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartBattle = btnStartBattle;
    this.clRightLayout = clRightLayout;
    this.divider = divider;
    this.groupChess = groupChess;
    this.groupGo = groupGo;
    this.plachHolderGameTime = plachHolderGameTime;
    this.tvBattleTimeDesc = tvBattleTimeDesc;
    this.tvBattleTimeRange = tvBattleTimeRange;
    this.tvGameRules = tvGameRules;
    this.tvGameRulesDesc = tvGameRulesDesc;
    this.tvGameTime = tvGameTime;
    this.tvGameTimeDesc = tvGameTimeDesc;
    this.tvGoType = tvGoType;
    this.tvGoTypeDesc = tvGoTypeDesc;
    this.tvRoomNum = tvRoomNum;
    this.tvRoomNumDesc = tvRoomNumDesc;
    this.viewChessBg = viewChessBg;
  }

  @NonNull
  public static ClassBattleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassBattleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassBattleRightViewBinding>inflateInternal(inflater, R.layout.class_battle_right_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClassBattleRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassBattleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the result is a detached tree without parent layout
    // params.
    return ViewDataBinding.<ClassBattleRightViewBinding>inflateInternal(inflater, R.layout.class_battle_right_view, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from class_battle_right_view.
   */
  public static ClassBattleRightViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassBattleRightViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a ClassBattleRightViewBinding.
    return (ClassBattleRightViewBinding)bind(component, view, R.layout.class_battle_right_view);
  }
}
