/*
 * Fills the abstract home-entrance binding from a ConstraintLayout-rooted tree with thirty-two
 * slots. A static table maps each view id to a slot, the public constructor has the views mapped
 * into an array by slot, and the private constructor casts slots 1 to 31 into the superclass
 * fields in their alphabetical order. The only mutable state is the dirty-flag word, which the
 * three synchronized methods set, test and clear.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.R;

public class ViewChessHomeEntranceBindingImpl extends ViewChessHomeEntranceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so only the id table drives mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table; for example battle_layer sits in slot 4, which is why
        // battleLayer, the first superclass argument, reads bindings[4].
        sViewsWithIds.put(R.id.left_layer, 1);
        sViewsWithIds.put(R.id.right_layer, 2);
        sViewsWithIds.put(R.id.contest_layer, 3);
        sViewsWithIds.put(R.id.battle_layer, 4);
        sViewsWithIds.put(R.id.do_exercise_layer, 5);
        sViewsWithIds.put(R.id.course_layer, 6);
        sViewsWithIds.put(R.id.fl_contest, 7);
        sViewsWithIds.put(R.id.iv_contest_entrance, 8);
        sViewsWithIds.put(R.id.iv_contest_status, 9);
        sViewsWithIds.put(R.id.fl_swiss_contest, 10);
        sViewsWithIds.put(R.id.iv_swiss_contest_entrance, 11);
        sViewsWithIds.put(R.id.iv_swiss_contest_status, 12);
        sViewsWithIds.put(R.id.iv_battle, 13);
        sViewsWithIds.put(R.id.iv_ai_battle, 14);
        sViewsWithIds.put(R.id.iv_friend_battle, 15);
        sViewsWithIds.put(R.id.iv_puzzle, 16);
        sViewsWithIds.put(R.id.iv_daily_challenge, 17);
        sViewsWithIds.put(R.id.iv_practice, 18);
        sViewsWithIds.put(R.id.iv_animation_course, 19);
        sViewsWithIds.put(R.id.fl_live_course, 20);
        sViewsWithIds.put(R.id.iv_my_course, 21);
        sViewsWithIds.put(R.id.iv_ad_image, 22);
        sViewsWithIds.put(R.id.ll_course_info, 23);
        sViewsWithIds.put(R.id.iv_icon, 24);
        sViewsWithIds.put(R.id.tv_schedule_title, 25);
        sViewsWithIds.put(R.id.btn_bottom_select, 26);
        sViewsWithIds.put(R.id.btn_bottom_contest, 27);
        sViewsWithIds.put(R.id.btn_bottom_play_chess, 28);
        sViewsWithIds.put(R.id.btn_bottom_do_exercise, 29);
        sViewsWithIds.put(R.id.btn_bottom_course, 30);
        sViewsWithIds.put(R.id.iv_bottom_contest_status, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewChessHomeEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root at slot 0 plus the thirty-one ids in the table; a slot number at or above
        // this count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ViewChessHomeEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order; for example
        // btnBottomContest comes second but reads slot 27, since btn_bottom_contest was put at 27.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Layer) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[27]
            , (com.noober.background.view.BLImageView) bindings[30]
            , (com.noober.background.view.BLImageView) bindings[29]
            , (com.noober.background.view.BLImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (com.youdao.square.ui.LottieImageView) bindings[14]
            , (com.youdao.square.ui.LottieImageView) bindings[19]
            , (com.youdao.square.ui.LottieImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.youdao.square.ui.LottieImageView) bindings[17]
            , (com.youdao.square.ui.LottieImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (com.youdao.square.ui.LottieImageView) bindings[21]
            , (com.youdao.square.ui.LottieImageView) bindings[18]
            , (com.youdao.square.ui.LottieImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
            , (com.noober.background.view.BLLinearLayout) bindings[23]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[25]
            );
        // The root ConstraintLayout has no id in the table, so it is kept in a private field
        // rather than a public one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping has read from the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds the same
        // object.
        setRootTag(root);
        // Starts with all state dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one set bit; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold
            // while they write them.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables and no observed fields, a rebind has nothing to set on the views
            // and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
