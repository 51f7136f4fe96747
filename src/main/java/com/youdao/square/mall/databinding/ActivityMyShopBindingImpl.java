/*
 * Concrete binding for activity_my_shop: it finds each child view by id and hands it to the parent
 * constructor. A static table maps 27 view ids to slots 1 through 27 of the array that mapBindings
 * fills, and slot 0 holds the root FrameLayout. The private constructor casts each slot into its
 * field. The layout has no variables or observable fields, so the dirty-flag methods only record
 * whether a rebind is pending.
 */
package com.youdao.square.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.mall.R;

public class ActivityMyShopBindingImpl extends ActivityMyShopBinding {

    /**
     * Null because no included layout in activity_my_shop needs a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; filled once in the static block and
     * only read after that.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind bits, always read and written under synchronized(this): -1 on construction, 1
     * after invalidateAll, and 0 once executeBindings runs.
     */
    private long mDirtyFlags;

    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Each index here must match the constructor's cast; for example, R.id.btn_apply_goods
        // maps to 23, and bindings[23] is cast to BLTextView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.fl_coin, 3);
        sViewsWithIds.put(R.id.tv_coin, 4);
        sViewsWithIds.put(R.id.iv_shop_record, 5);
        sViewsWithIds.put(R.id.iv_bag, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
        sViewsWithIds.put(R.id.rv_goods_category, 8);
        sViewsWithIds.put(R.id.rv_goods_list, 9);
        sViewsWithIds.put(R.id.fl_goods_preview, 10);
        sViewsWithIds.put(R.id.cl_preview_content, 11);
        sViewsWithIds.put(R.id.iv_user_avatar, 12);
        sViewsWithIds.put(R.id.iv_goods_preview, 13);
        sViewsWithIds.put(R.id.fl_effect_goods, 14);
        sViewsWithIds.put(R.id.iv_effect_goods, 15);
        sViewsWithIds.put(R.id.tv_goods_name, 16);
        sViewsWithIds.put(R.id.iv_notice, 17);
        sViewsWithIds.put(R.id.tv_goods_left_time, 18);
        sViewsWithIds.put(R.id.tv_rank_award_desc, 19);
        sViewsWithIds.put(R.id.tv_vip_goods_desc, 20);
        sViewsWithIds.put(R.id.ll_goods_price, 21);
        sViewsWithIds.put(R.id.tv_goods_price, 22);
        sViewsWithIds.put(R.id.btn_apply_goods, 23);
        sViewsWithIds.put(R.id.btn_preview_goods, 24);
        sViewsWithIds.put(R.id.iv_already_have, 25);
        sViewsWithIds.put(R.id.iv_in_use, 26);
        sViewsWithIds.put(R.id.ll_vip_goods, 27);
    }

    public ActivityMyShopBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 28 is the array size: the root in slot 0 plus the 27 ids in slots 1 to 27. A smaller
        // size would leave no room for the highest index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private ActivityMyShopBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are bound, which is why onFieldChange
        // never sees a change.
        super(dataBindingComponent, view, 0, (BLTextView) bindings[23], (TextView) bindings[24], (ConstraintLayout) bindings[11], (FrameLayout) bindings[3], (FrameLayout) bindings[7], (BLFrameLayout) bindings[14], (FrameLayout) bindings[10], (ImageView) bindings[25], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[26], (ImageView) bindings[17], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[12], (LinearLayout) bindings[21], (LinearLayout) bindings[27], (RecyclerView) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[20]);
        // -1 sets every bit, so hasPendingBindings returns true from the first moment.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // The root's tag is cleared once mapBindings is done with it. setRootTag then records this
        // binding on the view, so a later bind call on the same view can find it.
        frameLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and schedules a rebind; until that rebind runs, hasPendingBindings
        // stays true.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The lock keeps this write from racing with the read in hasPendingBindings and the reset
        // in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Called by the rebind that requestRebind schedules; after it runs, hasPendingBindings returns
     * false until invalidateAll is called again.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so false is returned and no rebind
        // is requested.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, because this binding holds no
        // variables to set.
        return true;
    }
}
