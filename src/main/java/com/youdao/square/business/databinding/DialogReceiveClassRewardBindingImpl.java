/*
 * Concrete binding for the class reward dialog. The constructor has mapBindings resolve the
 * layout's fourteen id'd views plus the root into a slot array, casts each slot to the type the
 * superclass expects, and keeps the root ConstraintLayout. With no variables or observed fields,
 * the invalidate, pending-check and execute methods only set and clear a one-bit dirty flag that
 * the library's rebind scheduling reads.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * 收到课程卡弹窗
 */
public class DialogReceiveClassRewardBindingImpl extends DialogReceiveClassRewardBinding {

    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 14. Slot 0 is left for the root, so the constructor can read
        // it without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_title, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_goods_highlight, 3);
        sViewsWithIds.put(R.id.fl_first_goods, 4);
        sViewsWithIds.put(R.id.iv_first_goods, 5);
        sViewsWithIds.put(R.id.tv_first_goods_name, 6);
        sViewsWithIds.put(R.id.tv_first_goods_desc, 7);
        sViewsWithIds.put(R.id.first_goods_layer, 8);
        sViewsWithIds.put(R.id.fl_second_goods, 9);
        sViewsWithIds.put(R.id.iv_second_goods, 10);
        sViewsWithIds.put(R.id.tv_second_goods_name, 11);
        sViewsWithIds.put(R.id.tv_second_goods_desc, 12);
        sViewsWithIds.put(R.id.second_goods_layer, 13);
        sViewsWithIds.put(R.id.btn_right, 14);
    }

    /**
     * -1 makes the binding count as pending until the first pass runs; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogReceiveClassRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is fourteen mapped ids plus the root at slot 0. It must stay larger than the
        // highest slot number above, or the array could not hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogReceiveClassRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not the slot order. For example,
        // btnRight comes first and reads slot 14 because btn_right maps to 14, and firstGoodsLayer
        // reads slot 8 from first_goods_layer.
        super(bindingComponent, root, 0
                , (com.youdao.square.ui.StrokeTextView) bindings[14]
                , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[9]
                , (com.youdao.square.ui.LottieImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.helper.widget.Layer) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same monitor as the other flag accesses, so a pending rebind is never
            // lost between the check and the clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; the id is ignored and success is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so only the dirty flag is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
