/*
 * Binding for the common dialog container: mapBindings puts the root FrameLayout in slot 0 and
 * creates a binding for each of the four included layouts in slots 1 to 4. The constructor
 * registers each child with this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings then fan out to the four children. A child change reported as BR._all sets that
 * child's bit in mDirtyFlags, and executeBindings clears the bits before running each child's
 * pending bindings.
 */
package com.youdao.square.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.youdao.square.mall.BR;
import com.youdao.square.mall.R;

public class DialogCommonLayoutBindingImpl extends DialogCommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the bindings array. setIncludes says the four layouts sit under the root
        // at slot 0 and fill slots 1 to 4 in the listed order, so purchase goods is slot 1 and
        // xiangqi rules is slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_purchase_goods", "dialog_go_coin_rules", "dialog_chess_coin_rules", "dialog_xiangqi_coin_rules"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.dialog_purchase_goods, R.layout.dialog_go_coin_rules, R.layout.dialog_chess_coin_rules, R.layout.dialog_xiangqi_coin_rules});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observed fields, one per child; the casts take chess from slot 3, go from
        // 2, purchase from 1 and xiangqi from 4, in the parent's parameter order.
        super(bindingComponent, root, 4
            , (DialogChessCoinRulesBinding) bindings[3]
            , (DialogGoCoinRulesBinding) bindings[2]
            , (DialogPurchaseGoodsBinding) bindings[1]
            , (DialogXiangqiCoinRulesBinding) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child as contained in this binding, so the child's rebinds are driven
        // from this parent.
        setContainedBinding(this.viewChessCoinRules);
        setContainedBinding(this.viewGoCoinRules);
        setContainedBinding(this.viewPurchaseGoods);
        setContainedBinding(this.viewXiangqiCoinRules);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks this binding itself, replacing the all-ones initial value; each child
                // then marks itself, so afterwards every child also reports pending bindings.
                mDirtyFlags = 0x10L;
        }
        viewPurchaseGoods.invalidateAll();
        viewGoCoinRules.invalidateAll();
        viewChessCoinRules.invalidateAll();
        viewXiangqiCoinRules.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding's own flags are zero; the first child with
        // pending work ends the scan.
        if (viewPurchaseGoods.hasPendingBindings()) {
            return true;
        }
        if (viewGoCoinRules.hasPendingBindings()) {
            return true;
        }
        if (viewChessCoinRules.hasPendingBindings()) {
            return true;
        }
        if (viewXiangqiCoinRules.hasPendingBindings()) {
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
        // Passes the same owner down so lifecycle-aware observation in each child follows the
        // owner given here.
        super.setLifecycleOwner(lifecycleOwner);
        viewPurchaseGoods.setLifecycleOwner(lifecycleOwner);
        viewGoCoinRules.setLifecycleOwner(lifecycleOwner);
        viewChessCoinRules.setLifecycleOwner(lifecycleOwner);
        viewXiangqiCoinRules.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from binding slots: 0 is purchase, 1 xiangqi, 2 go and 3 chess.
        // Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewPurchaseGoods((DialogPurchaseGoodsBinding) object, fieldId);
            case 1 :
                return onChangeViewXiangqiCoinRules((DialogXiangqiCoinRulesBinding) object, fieldId);
            case 2 :
                return onChangeViewGoCoinRules((DialogGoCoinRulesBinding) object, fieldId);
            case 3 :
                return onChangeViewChessCoinRules((DialogChessCoinRulesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPurchaseGoods(DialogPurchaseGoodsBinding ViewPurchaseGoods, int fieldId) {
        // Only a whole-object change counts: for a purchase change mDirtyFlags goes from 0 to 0x1
        // and true is returned, while any other field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewXiangqiCoinRules(DialogXiangqiCoinRulesBinding ViewXiangqiCoinRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGoCoinRules(DialogGoCoinRulesBinding ViewGoCoinRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewChessCoinRules(DialogChessCoinRulesBinding ViewChessCoinRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, flags of 0x1 from a purchase change become 0x9 once chess also
                    // changes.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change that arrives
        // during the child updates sets a fresh bit that survives.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in place, in the order purchase, go, chess, xiangqi.
        executeBindingsOn(viewPurchaseGoods);
        executeBindingsOn(viewGoCoinRules);
        executeBindingsOn(viewChessCoinRules);
        executeBindingsOn(viewXiangqiCoinRules);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPurchaseGoods
        flag 1 (0x2L): viewXiangqiCoinRules
        flag 2 (0x4L): viewGoCoinRules
        flag 3 (0x8L): viewChessCoinRules
        flag 4 (0x10L): null
    flag mapping end*/
}
