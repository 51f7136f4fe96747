/*
 * Builds the rank item binding. mapBindings walks the root and fills a nine-slot array using the
 * id table in the static block. The private constructor passes eight entries to the parent in its
 * parameter order and keeps the root BLLinearLayout. No variables are declared, so invalidateAll,
 * hasPendingBindings and executeBindings only manage a single dirty flag.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.business.R;

@SuppressWarnings("unused")
public class AdapterPuzzleWeekRankItemBindingImpl extends AdapterPuzzleWeekRankItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 8 follow this table, and slot 0 belongs to the root.
    sViewsWithIds.put(R.id.iv_rank_num, 1);
    sViewsWithIds.put(R.id.tv_rank_num, 2);
    sViewsWithIds.put(R.id.user_avatar, 3);
    sViewsWithIds.put(R.id.tv_user_nick_name, 4);
    sViewsWithIds.put(R.id.iv_vip_symbol, 5);
    sViewsWithIds.put(R.id.iv_weared_achievement, 6);
    sViewsWithIds.put(R.id.tv_puzzle_elo_rise, 7);
    sViewsWithIds.put(R.id.tv_puzzle_elo_total, 8);
  }

  @NonNull
  private final BLLinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterPuzzleWeekRankItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AdapterPuzzleWeekRankItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent: ivRankNum gets slot 1, ivVipSymbol slot 5 and
    // ivWearedAchievement slot 6, while userAvatar, last in the parameter list, gets slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.youdao.square.ui.UserAvatar) bindings[3]
        );
    this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with a single bit, which is all this binding
        // tracks.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work of a rebind is clearing the flag.
      mDirtyFlags = 0;
    }
  }
}
