/*
 * Holds the views of the activity_matching_dialog layout with a one-bit dirty mask and no data to
 * bind. The static table lists 12 view ids for slots 1 to 12. The constructor receives the 13-slot
 * array from mapBindings and passes those slots to the parent in its parameter order.
 * invalidateAll sets the bit and schedules a pass, and executeBindings clears it without touching
 * any view.
 */
package com.youdao.square.chess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivityMatchingDialogBindingImpl extends ActivityMatchingDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bit 0x1 means a full rebind is pending; zero means none.
     */
    private long mDirtyFlags;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root; views found by id take slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.chess.R.id.cl_container, 1);
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_matching_bg, 2);
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_thunder, 3);
        sViewsWithIds.put(com.youdao.square.chess.R.id.btn_cancel, 4);
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_tv_match_success, 5);
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_tv_matching, 6);
        sViewsWithIds.put(com.youdao.square.chess.R.id.layer_lottie, 7);
        sViewsWithIds.put(com.youdao.square.chess.R.id.matching_bg, 8);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_white_avatar, 9);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_white_nickname, 10);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_black_avatar, 11);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_black_nickname, 12);
    }

    public ActivityMatchingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots leave room for the root and the 12 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMatchingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; the casts follow the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[11], (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (androidx.constraintlayout.helper.widget.Layer) bindings[7], (com.youdao.square.ui.LottieImageView) bindings[8]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10]
        );
        // Starts with every bit set until invalidateAll leaves only 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag used to locate the root while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Without children, the mask alone decides the answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask; the views are never written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
