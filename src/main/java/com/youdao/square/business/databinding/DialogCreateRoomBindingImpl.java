/*
 * Binds the create-room dialog, which nests the Go and Xiangqi option bindings inside its root.
 * One mapBindings pass fills an eight-slot array: slot 0 is the root, slots 1 and 2 hold the child
 * bindings built for the two includes, and slots 3 to 7 hold the id-tagged views. The children are
 * set as contained bindings. invalidateAll and setLifecycleOwner forward to both children,
 * hasPendingBindings checks both after its own flags, and executeBindings runs both children after
 * clearing its own flags.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCreateRoomBindingImpl extends DialogCreateRoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the array size passed to mapBindings. setIncludes(0, ...) places
        // both includes inside the root view and puts the Go binding in slot 1 and the Xiangqi
        // binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_create_go_room_content", "dialog_create_xiangqi_room_content"},
            new int[] {1, 2},
            new int[] {com.youdao.square.business.R.layout.dialog_create_go_room_content,
                com.youdao.square.business.R.layout.dialog_create_xiangqi_room_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at slot 3, after the root and the two include slots, e.g.
        // btn_create_room lands in slot 7.
        sViewsWithIds.put(com.youdao.square.business.R.id.bg, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_close, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_create_room, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_set_rules, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_create_room, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCreateRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCreateRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount is 2 because the two child bindings are the observed fields,
        // numbered 0 for goLayout and 1 for chessXiangqiLayout in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.square.business.databinding.DialogCreateXiangqiRoomContentBinding) bindings[2]
            , (com.youdao.square.business.databinding.DialogCreateGoRoomContentBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Marks each child as owned by this binding, so a rebind request from a child goes through
        // this parent instead of being scheduled alone.
        setContainedBinding(this.goLayout);
        setContainedBinding(this.chessXiangqiLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag. The child bits 0x1 and 0x2 stay clear here
                // because each child is invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        goLayout.invalidateAll();
        chessXiangqiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole dialog, even when this
        // binding's own flags are zero.
        if (goLayout.hasPendingBindings()) {
            return true;
        }
        if (chessXiangqiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as the parent, so all three bindings follow one
        // lifecycle.
        goLayout.setLifecycleOwner(lifecycleOwner);
        chessXiangqiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is goLayout and 1 is chessXiangqiLayout. Any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeGoLayout((com.youdao.square.business.databinding.DialogCreateGoRoomContentBinding) object, fieldId);
            case 1 :
                return onChangeChessXiangqiLayout((com.youdao.square.business.databinding.DialogCreateXiangqiRoomContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoLayout(com.youdao.square.business.databinding.DialogCreateGoRoomContentBinding GoLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // A change to a single property of the child is ignored.
        if (fieldId == com.youdao.square.business.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChessXiangqiLayout(com.youdao.square.business.databinding.DialogCreateXiangqiRoomContentBinding ChessXiangqiLayout, int fieldId) {
        // Follows the same rule as goLayout, but sets bit 0x2.
        if (fieldId == com.youdao.square.business.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings inside this parent's pass, the Go
        // layout first and then the Xiangqi layout.
        executeBindingsOn(goLayout);
        executeBindingsOn(chessXiangqiLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goLayout
        flag 1 (0x2L): chessXiangqiLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
