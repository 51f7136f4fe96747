/*
 * Concrete binding for the weekly rank bottom layout. mapBindings fills an eight-slot array with
 * the root at slot 0 and seven views by id. The private constructor casts the slots into the
 * superclass fields. With no variables, the dirty flag only records a pending rebind, which
 * executeBindings clears.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ViewWeekRankBottomBindingImpl extends ViewWeekRankBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv_user_rank_num gets slot 1 and iv_user_rank_num slot 2; slots 1 to 7 plus the root at 0
    // give the array size 8.
    sViewsWithIds.put(R.id.tv_user_rank_num, 1);
    sViewsWithIds.put(R.id.iv_user_rank_num, 2);
    sViewsWithIds.put(R.id.user_avatar, 3);
    sViewsWithIds.put(R.id.user_nick_name, 4);
    sViewsWithIds.put(R.id.iv_vip_symbol, 5);
    sViewsWithIds.put(R.id.iv_weared_achievement, 6);
    sViewsWithIds.put(R.id.tv_user_coin_count, 7);
  }

  public ViewWeekRankBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewWeekRankBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is llContent, the root; the other casts follow the superclass's alphabetical
    // parameters, so slot 2 comes first as ivUserRankNum and slot 1 later as the BLTextView
    // tvUserRankNum.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[6], (com.noober.background.view.BLLinearLayout) bindings[0],
        (android.widget.TextView) bindings[7], (com.noober.background.view.BLTextView) bindings[1],
        (com.youdao.square.ui.UserAvatar) bindings[3], (android.widget.TextView) bindings[4]);
    // llContent is the root, so this clears the root's layout tag before setRootTag stores this
    // binding on it.
    this.llContent.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1, so hasPendingBindings stays true until the scheduled executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted without being stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to 0 is all a rebind does; no view is written.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
