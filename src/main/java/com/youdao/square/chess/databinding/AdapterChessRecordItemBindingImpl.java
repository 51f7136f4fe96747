/*
 * Assembles the game record row binding: mapBindings walks the inflated tree once, filling a
 * nine-slot array with the root and the eight id'd views, and the private constructor casts each
 * slot for the parent. Nothing is bound from data, so the dirty flag only flips between 1 and 0.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public class AdapterChessRecordItemBindingImpl extends AdapterChessRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to an array slot; iv_black_avatar at slot 2 reaches the parent as ivBlackAvatar
    // through the cast to UserAvatar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_to_review, 1);
    sViewsWithIds.put(R.id.iv_black_avatar, 2);
    sViewsWithIds.put(R.id.iv_white_avatar, 3);
    sViewsWithIds.put(R.id.tv_battle_type, 4);
    sViewsWithIds.put(R.id.tv_elo, 5);
    sViewsWithIds.put(R.id.tv_result, 6);
    sViewsWithIds.put(R.id.tv_step_count, 7);
    sViewsWithIds.put(R.id.tv_time, 8);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public AdapterChessRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AdapterChessRecordItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.youdao.square.ui.UserAvatar) bindings[2]
        , (com.youdao.square.ui.UserAvatar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 0 holds the root, which must be a FrameLayout for this cast to succeed.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero flags mean invalidateAll ran since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is written.
      mDirtyFlags = 0;
    }
  }
  /**
   * Its all-ones initializer runs right after super and is replaced by 1 when the constructor
   * calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
