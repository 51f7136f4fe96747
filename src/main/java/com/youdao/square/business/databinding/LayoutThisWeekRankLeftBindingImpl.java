/*
 * Concrete binding for a rank layout whose root is a FrameLayout. It finds every view with an id
 * once, during construction, and passes the views to the base class. A single dirty flag tracks
 * whether a rebind is pending. The static id table drives the view lookup, and the constructor
 * casts each slot and marks everything dirty. executeBindings later only clears the flag, because
 * the layout binds no variables or expressions.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.business.R;

public class LayoutThisWeekRankLeftBindingImpl extends LayoutThisWeekRankLeftBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 17 ids here take slots 1 through 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_title, 1);
        sViewsWithIds.put(R.id.btn_last_week_rank, 2);
        sViewsWithIds.put(R.id.fl_last_week_data, 3);
        sViewsWithIds.put(R.id.user_avatar_first, 4);
        sViewsWithIds.put(R.id.tv_first_nick_name, 5);
        sViewsWithIds.put(R.id.iv_first_coin, 6);
        sViewsWithIds.put(R.id.tv_first_coin_count, 7);
        sViewsWithIds.put(R.id.user_avatar_second, 8);
        sViewsWithIds.put(R.id.tv_second_nick_name, 9);
        sViewsWithIds.put(R.id.iv_second_coin, 10);
        sViewsWithIds.put(R.id.tv_second_coin_count, 11);
        sViewsWithIds.put(R.id.user_avatar_third, 12);
        sViewsWithIds.put(R.id.tv_third_nick_name, 13);
        sViewsWithIds.put(R.id.iv_third_coin, 14);
        sViewsWithIds.put(R.id.tv_third_coin_count, 15);
        sViewsWithIds.put(R.id.tv_bottom_notice, 16);
        sViewsWithIds.put(R.id.tv_empty_desc, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutThisWeekRankLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is the root slot plus the 17 table entries. A smaller count would
        // make a table index fall past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutThisWeekRankLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in slot order, so
        // slot 2 goes first and slot 1 goes near the end. Each cast must match both the view found
        // in that slot and the parameter's type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.youdao.square.ui.UserAvatar) bindings[4]
            , (com.youdao.square.ui.UserAvatar) bindings[8]
            , (com.youdao.square.ui.UserAvatar) bindings[12]
            );
        // The root FrameLayout always lands in slot 0. Clearing its tag removes the layout marker
        // tag that mapBindings used to find it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later bind calls on the same view can find it.
        setRootTag(root);
        // Starts out dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 under the lock, which also replaces the all-ones starting value. The
        // rebind is requested after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because no view is written.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
