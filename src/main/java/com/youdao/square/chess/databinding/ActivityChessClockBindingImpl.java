/*
 * Concrete binding for activity_chess_clock. It collects the tree into a fourteen-slot array whose
 * slot 0 is the root FrameLayout, casts the other slots into the parent's fields, and records
 * itself on the root view. The layout binds no expressions, so a rebind only resets the dirty flag
 * that invalidateAll set.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.R;

public class ActivityChessClockBindingImpl extends ActivityChessClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other binding layouts.
    sIncludes = null;
    // Assigns slots 1 to 13 by view ID. mapBindings puts each matching view at its slot and the
    // root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_clock_desc, 2);
    sViewsWithIds.put(R.id.iv_clock_reset, 3);
    sViewsWithIds.put(R.id.iv_clock_setting, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.bg, 6);
    sViewsWithIds.put(R.id.fl_white, 7);
    sViewsWithIds.put(R.id.tv_white_time, 8);
    sViewsWithIds.put(R.id.tv_white_clock_notice, 9);
    sViewsWithIds.put(R.id.fl_black, 10);
    sViewsWithIds.put(R.id.tv_black_time, 11);
    sViewsWithIds.put(R.id.tv_black_clock_notice, 12);
    sViewsWithIds.put(R.id.iv_pause, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityChessClockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the 13 ID slots plus the root. For example, R.id.iv_pause goes to slot 13 and becomes
    // the BLView ivPause.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityChessClockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: bg is slot 6 but comes first, and flBlack (slot 10)
    // comes before flWhite (slot 7).
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLView) bindings[6]
        , (com.noober.background.view.BLFrameLayout) bindings[10]
        , (com.noober.background.view.BLFrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.noober.background.view.BLView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's plain tag is cleared once mapping has used it. setRootTag then attaches this
    // binding so bind on the same root reuses it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty, with a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing in the layout depends on variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or invalidateAll until the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables: the value is dropped and true is returned for every ID.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply, so only the flag is cleared.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is nothing to report.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
