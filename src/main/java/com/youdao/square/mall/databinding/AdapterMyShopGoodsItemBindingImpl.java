/*
 * Concrete binding for adapter_my_shop_goods_item. The static id map gives each of the seventeen
 * named views a slot from 1 to 17. mapBindings fills an eighteen-slot array in one pass over the
 * inflated tree, with the FrameLayout root at slot 0, and the constructor casts the slots into the
 * parent's fields. After that only a synchronized dirty flag remains: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, without any view being written.
 */
package com.youdao.square.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLFrameLayout;
import com.youdao.square.mall.R;
import com.youdao.square.ui.ShadowContainer;

public class AdapterMyShopGoodsItemBindingImpl extends AdapterMyShopGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take 1 to 17 and the array size passed to
        // mapBindings is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_container, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.fl_effect_goods, 3);
        sViewsWithIds.put(R.id.iv_effect_goods, 4);
        sViewsWithIds.put(R.id.iv_goods_shelves, 5);
        sViewsWithIds.put(R.id.ll_price, 6);
        sViewsWithIds.put(R.id.iv_gold_coin, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
        sViewsWithIds.put(R.id.ll_vip_goods, 9);
        sViewsWithIds.put(R.id.tv_vip_desc, 10);
        sViewsWithIds.put(R.id.tv_rank_award, 11);
        sViewsWithIds.put(R.id.tv_time_limited_reward, 12);
        sViewsWithIds.put(R.id.lav_select_animation, 13);
        sViewsWithIds.put(R.id.view_border, 14);
        sViewsWithIds.put(R.id.lav_user_have, 15);
        sViewsWithIds.put(R.id.iv_in_use, 16);
        sViewsWithIds.put(R.id.iv_owner, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterMyShopGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, shadow_container is found in slot 1 and iv_owner in slot 17 of the returned
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AdapterMyShopGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not numerically: flEffectGoods comes
        // from slot 3 and viewBorder from slot 14. A view of the wrong class in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (BLFrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (LottieAnimationView) bindings[13]
            , (LottieAnimationView) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (ShadowContainer) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (View) bindings[14]
            );
        // The root FrameLayout has no id entry and is kept privately from slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after lookup; setRootTag then stores this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind so a first executeBindings pass is scheduled.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change can mark the binding dirty.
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
}
