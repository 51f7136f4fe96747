/*
 * Maps the class-battle left panel's views into the parent binding's fields: the root frame, the
 * rank list, the user row and two reward blocks. A static id table gives each view id a slot,
 * mapBindings fills a 19-entry array from the view tree, and the private constructor casts each
 * slot into the parent constructor in parameter order. There are no variables or observable
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ClassBattleLeftViewBindingImpl extends ClassBattleLeftViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_list, 1);
        sViewsWithIds.put(R.id.fl_rank_list, 2);
        sViewsWithIds.put(R.id.rv_class_battle_rank, 3);
        sViewsWithIds.put(R.id.iv_rank_num, 4);
        sViewsWithIds.put(R.id.tv_rank_num, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_nick_name, 7);
        sViewsWithIds.put(R.id.iv_vip_symbol, 8);
        sViewsWithIds.put(R.id.iv_weared_achievement, 9);
        sViewsWithIds.put(R.id.tv_rank_point, 10);
        sViewsWithIds.put(R.id.tv_rank_rate, 11);
        sViewsWithIds.put(R.id.cl_reward, 12);
        sViewsWithIds.put(R.id.fl_first_goods, 13);
        sViewsWithIds.put(R.id.iv_reward, 14);
        sViewsWithIds.put(R.id.tv_reward_name, 15);
        sViewsWithIds.put(R.id.fl_second_goods, 16);
        sViewsWithIds.put(R.id.iv_second_reward, 17);
        sViewsWithIds.put(R.id.tv_second_reward_name, 18);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClassBattleLeftViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ClassBattleLeftViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.cl_reward maps to slot 12, which is cast to ConstraintLayout and passed
        // second, landing in clReward. The root in slot 0 goes first, into blLeftLayout. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.noober.background.view.BLFrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.noober.background.view.BLFrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.square.ui.UserAvatar) bindings[6]
            );
        // The root here is blLeftLayout itself, so its tag is cleared through that field rather
        // than through a separate private root field.
        this.blLeftLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running the bindings here.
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

    /**
     * Returns true for every id and stores nothing, since this binding has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields whose changes could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
