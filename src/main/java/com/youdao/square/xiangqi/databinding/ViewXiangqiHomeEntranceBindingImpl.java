/*
 * Fills the home entrance binding by mapping the root ConstraintLayout and twenty-two id-tagged
 * views into a 23-slot array. It then casts each slot into the matching constructor argument of
 * the abstract class. No variables or observed fields exist here, so the dirty flag only signals a
 * pending rebind, which executeBindings clears without touching any view.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.xiangqi.R;

public class ViewXiangqiHomeEntranceBindingImpl extends ViewXiangqiHomeEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 22; slot 0 is kept for the root, which is why
        // mapBindings below is sized 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_layer, 1);
        sViewsWithIds.put(R.id.right_layer, 2);
        sViewsWithIds.put(R.id.battle_layer, 3);
        sViewsWithIds.put(R.id.do_exercise_layer, 4);
        sViewsWithIds.put(R.id.course_layer, 5);
        sViewsWithIds.put(R.id.iv_battle, 6);
        sViewsWithIds.put(R.id.iv_ai_battle, 7);
        sViewsWithIds.put(R.id.iv_friend_battle, 8);
        sViewsWithIds.put(R.id.iv_jie_battle, 9);
        sViewsWithIds.put(R.id.iv_checkmate, 10);
        sViewsWithIds.put(R.id.iv_daily_challenge, 11);
        sViewsWithIds.put(R.id.iv_xiangqi_puzzle, 12);
        sViewsWithIds.put(R.id.tv_vip_unlimited_puzzle, 13);
        sViewsWithIds.put(R.id.iv_course, 14);
        sViewsWithIds.put(R.id.iv_finish_course_notice, 15);
        sViewsWithIds.put(R.id.fl_home_tab_ad, 16);
        sViewsWithIds.put(R.id.iv_home_tab_ad, 17);
        sViewsWithIds.put(R.id.iv_bottom_bg, 18);
        sViewsWithIds.put(R.id.btn_bottom_select, 19);
        sViewsWithIds.put(R.id.btn_bottom_battle, 20);
        sViewsWithIds.put(R.id.btn_bottom_do_exercise, 21);
        sViewsWithIds.put(R.id.btn_bottom_course, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1 and schedules
     * the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewXiangqiHomeEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one, so every mapped view and the root fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewXiangqiHomeEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts select slots by id, not in sequence: battleLayer reads slot 3 because battle_layer
        // maps to 3, and btnBottomBattle reads slot 20. Changing a slot number in the static block
        // without changing the cast here would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[20]
            , (com.noober.background.view.BLImageView) bindings[22]
            , (com.noober.background.view.BLImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[5]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (com.youdao.square.ui.LottieImageView) bindings[7]
            , (com.youdao.square.ui.LottieImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (com.youdao.square.ui.LottieImageView) bindings[10]
            , (com.youdao.square.ui.LottieImageView) bindings[14]
            , (com.youdao.square.ui.LottieImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.youdao.square.ui.LottieImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (com.youdao.square.ui.LottieImageView) bindings[9]
            , (com.youdao.square.ui.LottieImageView) bindings[12]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so the library
        // can find it again from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0 in the constructor), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no variables there are no view properties to update.
            mDirtyFlags = 0;
        }
    }
}
