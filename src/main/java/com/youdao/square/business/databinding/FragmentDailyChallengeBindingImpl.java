/*
 * Concrete binding for the daily challenge layout. The constructor looks up the inflated tree
 * once, using a static table that maps view ids to array slots. It casts each slot into the
 * matching parent field, keeps the root FrameLayout itself, and then marks the binding dirty. The
 * binding has no variables and observes no fields, so a rebind only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags while
 * holding this object's lock.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.business.R;

public class FragmentDailyChallengeBindingImpl extends FragmentDailyChallengeBinding {

  /**
   * Stays null because the layout brings in no included layouts that would need their own
   * bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to the slot in the bindings array where mapBindings puts that view; slot 0
   * is kept for the root and never appears in the table.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * The root view, taken from slot 0; no values are written to it beyond clearing its tag.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // For example, cl_content maps to slot 1, so bindings[1] becomes the clContent field through
    // the cast in the private constructor.
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.bg_top_left, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_update_time, 4);
    sViewsWithIds.put(R.id.tv_challenge_num_desc, 5);
    sViewsWithIds.put(R.id.tv_challenge_num, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.tv_clearance_num_desc, 8);
    sViewsWithIds.put(R.id.tv_clearance_num, 9);
    sViewsWithIds.put(R.id.layer_champion, 10);
    sViewsWithIds.put(R.id.layer_first_day, 11);
    sViewsWithIds.put(R.id.bg_first_day, 12);
    sViewsWithIds.put(R.id.tv_first_day_text, 13);
    sViewsWithIds.put(R.id.bg_bottom_left, 14);
    sViewsWithIds.put(R.id.tv_last_champion_title, 15);
    sViewsWithIds.put(R.id.tv_date, 16);
    sViewsWithIds.put(R.id.user_avatar, 17);
    sViewsWithIds.put(R.id.tv_user_nick_name, 18);
    sViewsWithIds.put(R.id.iv_location, 19);
    sViewsWithIds.put(R.id.tv_location, 20);
    sViewsWithIds.put(R.id.tv_clearance_steps_desc, 21);
    sViewsWithIds.put(R.id.tv_clearance_steps, 22);
    sViewsWithIds.put(R.id.tv_clearance_time_desc, 23);
    sViewsWithIds.put(R.id.tv_clearance_time, 24);
    sViewsWithIds.put(R.id.bg_right, 25);
    sViewsWithIds.put(R.id.iv_chess_manual_preview, 26);
    sViewsWithIds.put(R.id.tv_reward, 27);
    sViewsWithIds.put(R.id.btn_start_challenge, 28);
  }

  public FragmentDailyChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 29 slots cover the 28 ids in sViewsWithIds plus the root in slot 0; if the table gains an
      // id without this count growing, its index falls outside the array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private FragmentDailyChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's order, not slot order; for example the first
      // view argument, bgBottomLeft, comes from bindings[14]. A wrong index either throws
      // ClassCastException or silently binds the wrong view. The 0 means no observable fields are
      // tracked.
      super(bindingComponent, root, 0
            , (com.youdao.square.ui.LottieImageView) bindings[14]
            , (com.youdao.square.ui.LottieImageView) bindings[12]
            , (com.noober.background.view.BLView) bindings[25]
            , (com.noober.background.view.BLView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[10]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.youdao.square.ui.UserAvatar) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once mapping is finished the root's tag is cleared, and setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; 0x1 is the only bit this binding
                // uses. The -1 it starts with is replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        // Done outside the lock; requestRebind schedules executeBindings to run later instead of
        // running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a pass running at the same time is seen
            // either before or after it clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass, because there are no expressions to apply
            // to the views; after this, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
