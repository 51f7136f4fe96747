/*
 * Builds the concrete binding for activity_square_video by walking the inflated hierarchy once and
 * casting each slot of the result into the typed fields of the abstract class. The root
 * FrameLayout lands in slot 0 and becomes flVideo, and the nine views with ids fill slots 1 to 9.
 * No variables or observable fields are declared, so the flag cycle only tracks whether a rebind
 * was asked for. invalidateAll marks it and calls requestRebind, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public class ActivitySquareVideoBindingImpl extends ActivitySquareVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings reads this id-to-slot table. Slot numbers skip 0, which holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.fl_web_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_answer_right, 4);
        sViewsWithIds.put(R.id.liv_right, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.ll_coin, 7);
        sViewsWithIds.put(R.id.tv_add_coin, 8);
        sViewsWithIds.put(R.id.liv_error, 9);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySquareVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the largest slot in the table, 9, so every mapped view has
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySquareVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to the constructor's alphabetical parameters. For example,
        // slot 4 (fl_answer_right) goes first and slot 0, the root, goes second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.youdao.square.ui.LottieImageView) bindings[9]
            , (com.youdao.square.ui.LottieImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.youdao.ydplayerview.YDPlayerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the layout tag from the root before setRootTag puts this binding on it.
        this.flVideo.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until it runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
