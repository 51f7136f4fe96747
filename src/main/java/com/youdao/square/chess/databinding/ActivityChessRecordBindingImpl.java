/*
 * Holds the views of the activity_chess_record layout and keeps a one-bit dirty mask that has no
 * data to bind. The static id table tells mapBindings which of 19 slots each view fills, and the
 * constructor passes those slots to the parent class in its parameter order. invalidateAll sets
 * the bit and schedules a pass, and executeBindings only clears it, because no view property is
 * assigned here.
 */
package com.youdao.square.chess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivityChessRecordBindingImpl extends ActivityChessRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bit 0x1 marks a pending full rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Slot 0 is the root; views found by id fill slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_top, 1);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_back, 2);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_other_title, 3);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_other_title, 4);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_other_record, 5);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_other_collect, 6);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_title, 7);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_title, 8);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_battle_record, 9);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_puzzle_record, 10);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_collect_record, 11);
        sViewsWithIds.put(com.youdao.square.chess.R.id.ll_ai_review, 12);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_ai_review_desc, 13);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_ai_review_count, 14);
        sViewsWithIds.put(com.youdao.square.chess.R.id.ll_puzzle_ai_review, 15);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_puzzle_ai_review_desc, 16);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_puzzle_ai_review_count, 17);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_chess_rank_container, 18);
    }

    public ActivityChessRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must exceed the largest slot in sViewsWithIds (18) so every index fits the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityChessRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[18], (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[7], (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2], (android.view.View) bindings[9]
                , (android.view.View) bindings[11], (android.view.View) bindings[6]
                , (android.view.View) bindings[5], (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[10], (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16]
        );
        // Every bit is set until invalidateAll narrows it to 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no included layouts or observed fields, the single rebind bit is the whole
            // state.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask; no view is written, so a rebind pass changes nothing on screen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
