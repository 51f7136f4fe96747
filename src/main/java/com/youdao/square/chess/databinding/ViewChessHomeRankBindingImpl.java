/*
 * Fills the abstract rank binding from a six-slot view tree whose root is itself one of the
 * exposed views. The id table places five child views in slots 1 to 5, and the root LinearLayout
 * takes slot 0, so the private constructor reads all six slots and keeps no separate root field. A
 * dirty-flag word that invalidateAll sets, hasPendingBindings tests and executeBindings clears is
 * the only state.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.R;

public class ViewChessHomeRankBindingImpl extends ViewChessHomeRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout has no entry here, yet it still lands in slot 0, which mapping
        // always gives to the root.
        sViewsWithIds.put(R.id.rv_home_rank_list, 1);
        sViewsWithIds.put(R.id.tv_retry, 2);
        sViewsWithIds.put(R.id.tv_loading, 3);
        sViewsWithIds.put(R.id.tv_no_user_in_rank, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }

    public ViewChessHomeRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewChessHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to llHomeRank, so the root is reached through that public field rather than
        // a private one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag through llHomeRank, since that field holds the root.
        this.llHomeRank.setTag(null);
        // Records this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough, since pending state is only checked against zero.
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
            // Nothing is bound, so a rebind only clears the flags, under the lock that the other
            // flag methods take.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
