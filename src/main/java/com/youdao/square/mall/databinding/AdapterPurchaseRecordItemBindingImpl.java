/*
 * Binding for the purchase record item: mapBindings walks the inflated RelativeLayout root and
 * fills an eight-slot array with the root and seven id-tagged views. The constructor forwards
 * those views to the abstract parent. Nothing is bound from data, so the dirty flag only records
 * that a first rebind is still due, and executeBindings just clears it.
 */
package com.youdao.square.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public class AdapterPurchaseRecordItemBindingImpl extends AdapterPurchaseRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 7; the array size 8 passed to mapBindings
        // must match this count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_goods_preview, 1);
        sViewsWithIds.put(R.id.iv_goods_preview, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_goods_validity, 4);
        sViewsWithIds.put(R.id.ll_goods_price, 5);
        sViewsWithIds.put(R.id.tv_goods_price, 6);
        sViewsWithIds.put(R.id.tv_purchase_time, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterPurchaseRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterPurchaseRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are ordered by name, so the slots are reordered: llGoodsPrice comes
        // from slot 5, ahead of tvGoodsName from slot 3, and tvGoodsValidity from slot 4 follows
        // tvGoodsPrice from slot 6.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find the root; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any set bit means a rebind is still due; here that is only 0x1, set after invalidateAll.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
