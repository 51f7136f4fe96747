/*
 * Concrete binding for the personal share layout. The public constructor has mapBindings fill a
 * 36-slot array from the view tree, with the root at slot 0 and 35 views placed by id at slots 1
 * to 35. The private constructor casts each slot into the superclass field named after that view's
 * id. With no variables and no observed fields, the long dirty flag only marks a pending rebind,
 * and executeBindings just resets it.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ViewPersonalShareBindingImpl extends ViewPersonalShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must be unique and below the array size of 36; the root is not listed because
    // mapBindings puts it in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_avatar, 1);
    sViewsWithIds.put(R.id.tv_user_level, 2);
    sViewsWithIds.put(R.id.tv_user_nick_name, 3);
    sViewsWithIds.put(R.id.iv_vip, 4);
    sViewsWithIds.put(R.id.iv_weared_achievement, 5);
    sViewsWithIds.put(R.id.tv_user_num, 6);
    sViewsWithIds.put(R.id.ll_location, 7);
    sViewsWithIds.put(R.id.tv_location, 8);
    sViewsWithIds.put(R.id.tv_fans_count, 9);
    sViewsWithIds.put(R.id.tv_fans_hint, 10);
    sViewsWithIds.put(R.id.tv_follow_count, 11);
    sViewsWithIds.put(R.id.tv_follow_hint, 12);
    sViewsWithIds.put(R.id.tv_like_count, 13);
    sViewsWithIds.put(R.id.tv_like_hint, 14);
    sViewsWithIds.put(R.id.tv_collect_count, 15);
    sViewsWithIds.put(R.id.tv_collect_hint, 16);
    sViewsWithIds.put(R.id.view_logo_divider, 17);
    sViewsWithIds.put(R.id.tv_cur_chess, 18);
    sViewsWithIds.put(R.id.iv_app_qr_code, 19);
    sViewsWithIds.put(R.id.tv_user_sign, 20);
    sViewsWithIds.put(R.id.cl_left_layout, 21);
    sViewsWithIds.put(R.id.tv_left_title, 22);
    sViewsWithIds.put(R.id.tv_win_rate, 23);
    sViewsWithIds.put(R.id.tv_win_rate_hint, 24);
    sViewsWithIds.put(R.id.middle_left_divider, 25);
    sViewsWithIds.put(R.id.tv_recent_win_rate, 26);
    sViewsWithIds.put(R.id.tv_recent_win_rate_hint, 27);
    sViewsWithIds.put(R.id.cl_right_layout, 28);
    sViewsWithIds.put(R.id.tv_right_title, 29);
    sViewsWithIds.put(R.id.tv_total_game_count, 30);
    sViewsWithIds.put(R.id.tv_total_game_count_hint, 31);
    sViewsWithIds.put(R.id.middle_right_divider, 32);
    sViewsWithIds.put(R.id.tv_total_days, 33);
    sViewsWithIds.put(R.id.tv_total_days_hint, 34);
    sViewsWithIds.put(R.id.rv_personal_medal, 35);
  }

  public ViewPersonalShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 36 is the highest slot, 35, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  private ViewPersonalShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameter list, so slots jump around:
    // clContent takes slot 0, clLeftLayout 21, clRightLayout 28, ivAppQrCode 19. Adding a view
    // needs a new id entry above, a larger array size and a cast here.
    super(bindingComponent, root, 0, (com.noober.background.view.BLConstraintLayout) bindings[0],
        (com.noober.background.view.BLConstraintLayout) bindings[21],
        (com.noober.background.view.BLConstraintLayout) bindings[28], (android.widget.ImageView) bindings[19],
        (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[7],
        (com.noober.background.view.BLView) bindings[25], (com.noober.background.view.BLView) bindings[32],
        (androidx.recyclerview.widget.RecyclerView) bindings[35], (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
        (com.noober.background.view.BLTextView) bindings[22], (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27],
        (com.noober.background.view.BLTextView) bindings[29], (android.widget.TextView) bindings[33],
        (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[30],
        (android.widget.TextView) bindings[31], (com.noober.background.view.BLTextView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[23],
        (android.widget.TextView) bindings[24], (com.youdao.square.ui.UserAvatar) bindings[1],
        (android.view.View) bindings[17]);
    // clContent is the root, so this clears the root's layout tag; there is no separate root
    // field.
    this.clContent.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings is true right after
    // construction.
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
    // Nothing is stored for any id, and true is returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the flag is the whole rebind; view contents stay as the caller set them.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
