/*
 * Builds the dialog_vip binding, whose root LinearLayout contains three included benefit layouts,
 * each with its own binding. The dirty flag has one bit per included binding plus bit 3 for a full
 * invalidation. A change reported by an included binding sets its bit through onFieldChange, and
 * invalidateAll sets bit 3 and cascades to all three children. hasPendingBindings is true if this
 * binding or any child has work, and executeBindings clears the flags, then runs each child's
 * pending bindings in the order Go, chess, xiangqi.
 */
package com.youdao.square.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.youdao.square.vip.BR;
import com.youdao.square.vip.R;

public class DialogVipBindingImpl extends DialogVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the includes that sit directly under slot 0, the root: the three layout names
        // go to slots 4, 5 and 6 in that order. 9 is the total slot count shared with mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_go_vip_benefits", "view_chess_vip_benefits", "view_xiangqi_vip_benefits"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_go_vip_benefits, R.layout.view_chess_vip_benefits, R.layout.view_xiangqi_vip_benefits});
        // Identified views take the remaining slots 1 to 3, 7 and 8. Slots 4 to 6 are left to the
        // includes, so no index is used twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.btn_exit, 7);
        sViewsWithIds.put(R.id.btn_for_membership, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count so slots 0 to 2 can track the included bindings. Casts
        // must follow the slot tables, for example slot 5 for chessVipBenefits and slot 8 for
        // btnForMembership.
        super(bindingComponent, root, 3
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ViewChessVipBenefitsBinding) bindings[5]
            , (ViewGoVipBenefitsBinding) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ViewXiangqiVipBenefitsBinding) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as a child of this one. This is done before
        // invalidateAll, which already calls into the children.
        setContainedBinding(this.goVipBenefits);
        setContainedBinding(this.chessVipBenefits);
        setContainedBinding(this.xiangqiVipBenefits);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) means a full rebind of this binding; the children are invalidated
                // separately below rather than through their own bits.
                mDirtyFlags = 0x8L;
        }
        goVipBenefits.invalidateAll();
        chessVipBenefits.invalidateAll();
        xiangqiVipBenefits.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and stops at the first with pending work, so a dirty Go
        // panel skips the other two checks.
        if (goVipBenefits.hasPendingBindings()) {
            return true;
        }
        if (chessVipBenefits.hasPendingBindings()) {
            return true;
        }
        if (xiangqiVipBenefits.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layouts follow the same lifecycle as the dialog.
        goVipBenefits.setLifecycleOwner(lifecycleOwner);
        chessVipBenefits.setLifecycleOwner(lifecycleOwner);
        xiangqiVipBenefits.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the flag bits: 0 is Go, 1 is chess, 2 is xiangqi. Any
        // other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGoVipBenefits((ViewGoVipBenefitsBinding) object, fieldId);
            case 1 :
                return onChangeChessVipBenefits((ViewChessVipBenefitsBinding) object, fieldId);
            case 2 :
                return onChangeXiangqiVipBenefits((ViewXiangqiVipBenefitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoVipBenefits(ViewGoVipBenefitsBinding GoVipBenefits, int fieldId) {
        // Only a whole-object change (BR._all) counts. For example, a Go panel report sets bit
        // 0x1, making hasPendingBindings true until the next executeBindings; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChessVipBenefits(ViewChessVipBenefitsBinding ChessVipBenefits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXiangqiVipBenefits(ViewXiangqiVipBenefitsBinding XiangqiVipBenefits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before running the children, so a change reported
            // while the children run sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately as part of this pass.
        executeBindingsOn(goVipBenefits);
        executeBindingsOn(chessVipBenefits);
        executeBindingsOn(xiangqiVipBenefits);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goVipBenefits
        flag 1 (0x2L): chessVipBenefits
        flag 2 (0x4L): xiangqiVipBenefits
        flag 3 (0x8L): null
    flag mapping end*/
}
