/*
 * Fills the right-panel binding's fields from the inflated view tree and runs an empty rebind
 * cycle. A static id table assigns slots 1 to 16, mapBindings gathers the views into a 17-entry
 * array with the root in slot 0, and the private constructor casts each slot into the parent
 * constructor. The only state is mDirtyFlags: invalidateAll sets it to 1 and schedules a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ClassBattleRightViewBindingImpl extends ClassBattleRightViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_num_desc, 1);
        sViewsWithIds.put(R.id.tv_room_num, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.group_go, 4);
        sViewsWithIds.put(R.id.group_chess, 5);
        sViewsWithIds.put(R.id.view_chess_bg, 6);
        sViewsWithIds.put(R.id.tv_go_type_desc, 7);
        sViewsWithIds.put(R.id.tv_go_type, 8);
        sViewsWithIds.put(R.id.plach_holder_game_time, 9);
        sViewsWithIds.put(R.id.tv_game_time_desc, 10);
        sViewsWithIds.put(R.id.tv_game_time, 11);
        sViewsWithIds.put(R.id.tv_game_rules_desc, 12);
        sViewsWithIds.put(R.id.tv_game_rules, 13);
        sViewsWithIds.put(R.id.tv_battle_time_desc, 14);
        sViewsWithIds.put(R.id.tv_battle_time_range, 15);
        sViewsWithIds.put(R.id.btn_start_battle, 16);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClassBattleRightViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ClassBattleRightViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not the slot numbers. For example,
        // R.id.group_chess is slot 5 and goes fourth into groupChess, while group_go is slot 4 and
        // goes fifth into groupGo. The root in slot 0 is passed second, as clRightLayout.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLView) bindings[6]
            );
        // The root is clRightLayout itself, so its tag is cleared through that field.
        this.clRightLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled rebind finds them assigned.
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

    /**
     * Returns true for any id and keeps nothing, since no variables exist here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, because no expressions are bound to any view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
