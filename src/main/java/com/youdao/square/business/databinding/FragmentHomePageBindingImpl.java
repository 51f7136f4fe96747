/*
 * Builds the home page binding from an inflated view tree whose root is a ConstraintLayout,
 * resolving 53 views by id and keeping no variables or observed fields. The public constructor has
 * mapBindings walk the tree into a 54-slot array, and the private one casts slots 1 to 53 into the
 * parent's constructor in order. It then tags the root with this binding and calls invalidateAll,
 * which sets the single dirty flag and schedules a rebind. executeBindings only reads and clears
 * that flag under the lock, so the pass changes no view and leaves hasPendingBindings false.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every view it exposes is fixed at construction; the only mutable state is the dirty-flag long,
 * which is read and written under this object's lock.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding  {

    /**
     * null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; the ids take slots 1 to 53 in the order listed,
        // while slot 0 stays with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to a ConstraintLayout Barrier below; if this id named any other kind of
        // view, that cast would throw ClassCastException.
        sViewsWithIds.put(com.youdao.square.business.R.id.achievement_barrier, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_follow, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_likes, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_achievement, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_content, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_left_layout, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_middle, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_right_layout, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_add_achievement, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_chess_type, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_share, 11);
        // ic_follow in slot 12 is cast to CheckBox and ic_like in slot 13 to a BLView, so these
        // two similarly named ids hold different view types.
        sViewsWithIds.put(com.youdao.square.business.R.id.ic_follow, 12);
        sViewsWithIds.put(com.youdao.square.business.R.id.ic_like, 13);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_location, 14);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_num_copy, 15);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_user_name_editor, 16);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_user_sign_editor, 17);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_vip, 18);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_weared_achievement, 19);
        // Slots 20 and 21 are cast to ConstraintLayout Layer helpers, in the same way as the drawn
        // views.
        sViewsWithIds.put(com.youdao.square.business.R.id.layer_user_nick_name, 20);
        sViewsWithIds.put(com.youdao.square.business.R.id.layer_user_sign, 21);
        sViewsWithIds.put(com.youdao.square.business.R.id.ll_location, 22);
        sViewsWithIds.put(com.youdao.square.business.R.id.middle_left_divider, 23);
        sViewsWithIds.put(com.youdao.square.business.R.id.middle_right_divider, 24);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_personal_medal, 25);
        sViewsWithIds.put(com.youdao.square.business.R.id.top_divider, 26);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_chess_type, 27);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_collect_count, 28);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_collect_hint, 29);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_fans_count, 30);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_fans_hint, 31);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_follow_count, 32);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_follow_hint, 33);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_follow_status, 34);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_left_title, 35);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_like_count, 36);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_like_hint, 37);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_like_status, 38);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_location, 39);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_recent_win_rate, 40);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_recent_win_rate_hint, 41);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_right_title, 42);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_total_days, 43);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_total_days_hint, 44);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_total_game_count, 45);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_total_game_count_hint, 46);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_level, 47);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_nick_name, 48);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_num, 49);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_sign, 50);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_win_rate, 51);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_win_rate_hint, 52);
        // user_avatar takes the last slot, 53, which is why the array built below has 54 entries.
        sViewsWithIds.put(com.youdao.square.business.R.id.user_avatar, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the array length: slot 0 for the root plus the 53 ids mapped above, whose largest
        // slot is 53.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[1] through bindings[53] strictly in slot order, each cast to its view
        // type; 0 local fields means no observables are registered for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (com.noober.background.view.BLFrameLayout) bindings[9]
            , (com.noober.background.view.BLFrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (com.noober.background.view.BLView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[20]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.noober.background.view.BLView) bindings[23]
            , (com.noober.background.view.BLView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.noober.background.view.BLView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.noober.background.view.BLTextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.noober.background.view.BLTextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (com.noober.background.view.BLTextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (com.youdao.square.ui.UserAvatar) bindings[53]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is 0x1; writing it under the lock keeps hasPendingBindings
                // and executeBindings from seeing a torn 64-bit value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so this object's monitor is not held while the rebind is
        // scheduled; the scheduled pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this returns true from invalidateAll until
            // executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: any id is reported as set and the value is discarded, so callers
        // cannot tell an unknown id from a stored one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is no case to match and every change is reported
        // as not needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock is the pass's only effect, which makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
