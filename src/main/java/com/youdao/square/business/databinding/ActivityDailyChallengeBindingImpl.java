/*
 * Concrete binding for activity_daily_challenge: it finds each view that carries an id in the
 * inflated tree and hands them all to the abstract parent's constructor. mapBindings fills a
 * 39-slot array using sViewsWithIds, which gives every view id its own slot, with slot 0 kept for
 * the root FrameLayout. The layout declares no variables or observable fields, so the binding
 * cycle comes down to a dirty flag. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.business.R;

public class ActivityDailyChallengeBindingImpl extends ActivityDailyChallengeBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 38 and must stay
     * unique and below the 39 passed to mapBindings; otherwise one view would overwrite another or
     * fall outside the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.liv_bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layer_this_day, 6);
        sViewsWithIds.put(R.id.tv_update_time, 7);
        sViewsWithIds.put(R.id.btn_lastday_answer, 8);
        sViewsWithIds.put(R.id.view_red_dot, 9);
        sViewsWithIds.put(R.id.iv_question_mark, 10);
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.bg_left, 12);
        sViewsWithIds.put(R.id.layer_champion, 13);
        sViewsWithIds.put(R.id.tv_left_title, 14);
        sViewsWithIds.put(R.id.iv_no_champion, 15);
        sViewsWithIds.put(R.id.tv_no_champion_desc, 16);
        sViewsWithIds.put(R.id.user_avatar, 17);
        sViewsWithIds.put(R.id.tv_nick_name, 18);
        sViewsWithIds.put(R.id.iv_location, 19);
        sViewsWithIds.put(R.id.tv_location, 20);
        sViewsWithIds.put(R.id.bg_left_bottom, 21);
        sViewsWithIds.put(R.id.tv_clearance_steps_desc, 22);
        sViewsWithIds.put(R.id.tv_clearance_steps, 23);
        sViewsWithIds.put(R.id.tv_clearance_time_desc, 24);
        sViewsWithIds.put(R.id.tv_clearance_time, 25);
        sViewsWithIds.put(R.id.bg_right, 26);
        sViewsWithIds.put(R.id.bg_right_right, 27);
        sViewsWithIds.put(R.id.tv_right_title, 28);
        sViewsWithIds.put(R.id.bg_right_left_num, 29);
        sViewsWithIds.put(R.id.divider_right_left_num, 30);
        sViewsWithIds.put(R.id.tv_challenge_num, 31);
        sViewsWithIds.put(R.id.tv_challenge_num_desc, 32);
        sViewsWithIds.put(R.id.tv_clearance_num, 33);
        sViewsWithIds.put(R.id.tv_clearance_num_desc, 34);
        sViewsWithIds.put(R.id.rv_progress, 35);
        sViewsWithIds.put(R.id.iv_chess_manual_preview, 36);
        sViewsWithIds.put(R.id.tv_reward, 37);
        sViewsWithIds.put(R.id.btn_start_challenge, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the root tree once and returns the views in slot order; the private
     * constructor then casts them. The count 39 is the 38 mapped ids plus the root's slot 0.
     */
    public ActivityDailyChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view. For example, R.id.bg_left maps
     * to 12, so bindings[12] becomes bgLeft, the first view argument. The 0 passed first is the
     * local field count, because no observable fields are tracked.
     */
    private ActivityDailyChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.square.ui.LottieImageView) bindings[12]
            , (com.noober.background.view.BLView) bindings[21]
            , (com.noober.background.view.BLView) bindings[26]
            , (com.noober.background.view.BLView) bindings[29]
            , (com.noober.background.view.BLView) bindings[27]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (android.view.View) bindings[30]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (com.youdao.square.ui.LottieImageView) bindings[15]
            , (com.noober.background.view.BLImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[13]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
            , (com.youdao.square.ui.LottieImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.square.ui.UserAvatar) bindings[17]
            , (com.noober.background.view.BLView) bindings[9]
            );
        // Slot 0 is the root FrameLayout, kept privately because the parent class has no field for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is no longer needed once mapBindings has found the view, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, which is how the library later finds the binding
        // that belongs to that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. This overwrites the
        // all-ones starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, so this write cannot interleave with
        // executeBindings clearing the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, and it arranges for executeBindings
        // to run rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as a pending rebind, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to apply, so a rebind only clears the flags.
        // hasPendingBindings then stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
