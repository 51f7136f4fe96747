/*
 * Fills the abstract record-screen binding from a FrameLayout-rooted view tree of eleven slots.
 * The public constructor maps view ids to array indices, and the private one casts indices 1 to 10
 * into the superclass fields in the order that constructor declares. No variables are bound, so
 * the only state is one dirty-flag word: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, all synchronized on this.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.R;

public class FragmentChessRecordBindingImpl extends FragmentChessRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_title, 1);
        sViewsWithIds.put(R.id.fl_record_user_title, 2);
        sViewsWithIds.put(R.id.tv_record_white_title, 3);
        sViewsWithIds.put(R.id.tv_record_black_title, 4);
        sViewsWithIds.put(R.id.tv_record_result_title, 5);
        sViewsWithIds.put(R.id.tv_record_elo_title, 6);
        sViewsWithIds.put(R.id.tv_record_steps_title, 7);
        sViewsWithIds.put(R.id.tv_record_time_title, 8);
        sViewsWithIds.put(R.id.tv_record_operation_title, 9);
        // Indices follow this table, not field order, which is why the private constructor reads
        // slot 2 for the FrameLayout before slot 1 for the ConstraintLayout.
        sViewsWithIds.put(R.id.rv_chess_record_list, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentChessRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root at index 0 plus the ten ids in the table; the array must be at least one
        // slot larger than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChessRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that mapping has used, and setRootTag then records this binding on
        // the root so a later lookup on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind, so executeBindings runs once on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, because hasPendingBindings only checks the flags
                // against zero.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flags; the lock matches the one in
            // invalidateAll so a concurrent invalidation is not lost in the middle of a write.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
