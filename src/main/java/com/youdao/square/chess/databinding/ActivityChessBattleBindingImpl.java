/*
 * Concrete binding for activity_chess_battle. It maps the inflated tree into a fourteen-slot
 * array, casts each slot into the parent's typed fields, and tags the root with itself. The layout
 * has no variables or expressions, so the dirty-flag cycle (invalidateAll, then requestRebind,
 * then executeBindings) only sets and clears one flag. Callers construct it through the public
 * constructor, which builds the array that the private one reads.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.R;

public class ActivityChessBattleBindingImpl extends ActivityChessBattleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is nothing to describe here.
    sIncludes = null;
    // Maps each view resource ID to its slot in the bindings array. Slot 0 is kept for the root,
    // so the 13 IDs fill slots 1 to 13, and mapBindings is asked for 14 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.btn_medal_record, 2);
    sViewsWithIds.put(R.id.view_blur, 3);
    sViewsWithIds.put(R.id.fl_cur_medal, 4);
    sViewsWithIds.put(R.id.iv_cur_medal, 5);
    sViewsWithIds.put(R.id.iv_cur_star, 6);
    sViewsWithIds.put(R.id.tv_current_game_count, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(R.id.fl_next_medal, 9);
    sViewsWithIds.put(R.id.iv_next_medal, 10);
    sViewsWithIds.put(R.id.iv_next_star, 11);
    sViewsWithIds.put(R.id.tv_next_medal_desc, 12);
    sViewsWithIds.put(R.id.btn_start_battle, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityChessBattleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and fills the array. For example, the view with
    // R.id.btn_start_battle lands in slot 13, and the private constructor casts it to Button for
    // btnStartBattle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityChessBattleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 2
    // (btn_medal_record) comes first, then slot 13.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[13]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done. setRootTag then stores this binding on
    // root, so a later bind on the same view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single bit this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from construction or invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the argument is not stored and true is returned for any ID.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is never a change to report.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
