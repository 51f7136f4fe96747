/*
 * Fills the view fields of ActivityFriendListBinding from one pass over the inflated tree.
 * sViewsWithIds gives each of the 23 ids a fixed slot, mapBindings puts the matching view in that
 * slot, and the private constructor casts every slot to its field type in the superclass parameter
 * order. The layout declares no variables or observables, so the rebinding methods do nothing but
 * manage a single dirty bit that is set on construction and cleared on the first executeBindings.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ActivityFriendListBindingImpl extends ActivityFriendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so the ids fill slots 1 to 23 in the order
        // given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer_fans_and_follow, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.btn_add_friend, 7);
        sViewsWithIds.put(R.id.btn_each_follow, 8);
        sViewsWithIds.put(R.id.btn_fans_and_follow_tab, 9);
        sViewsWithIds.put(R.id.view_red_dot, 10);
        sViewsWithIds.put(R.id.ll_sub_fans_tab, 11);
        sViewsWithIds.put(R.id.tv_fans_count, 12);
        sViewsWithIds.put(R.id.view_fans_bottom_border, 13);
        sViewsWithIds.put(R.id.ll_sub_follow_tab, 14);
        sViewsWithIds.put(R.id.tv_follow_count, 15);
        sViewsWithIds.put(R.id.view_follow_bottom_border, 16);
        sViewsWithIds.put(R.id.fl_follow, 17);
        sViewsWithIds.put(R.id.rv_follow_list, 18);
        sViewsWithIds.put(R.id.fl_fans, 19);
        sViewsWithIds.put(R.id.rv_fans_list, 20);
        sViewsWithIds.put(R.id.fl_each_follow, 21);
        sViewsWithIds.put(R.id.srl_each_follow_list, 22);
        sViewsWithIds.put(R.id.rv_each_follow_list, 23);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityFriendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 24 is the root slot plus 23 id slots, and it must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFriendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the superclass parameter order rather than slot
        // order; for example, the first argument, btnAddFriend, comes from bindings[7], which is
        // R.id.btn_add_friend above.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLView) bindings[13]
            , (com.noober.background.view.BLView) bindings[16]
            , (com.noober.background.view.BLView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is found by its tag during mapping; clearing that tag leaves it free, and
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into the single bit 0x1 and requests the first rebind.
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
            // True from construction until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id, because the layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only resets the dirty bit.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
