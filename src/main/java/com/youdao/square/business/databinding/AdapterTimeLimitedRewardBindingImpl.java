/*
 * Concrete reward-item binding. A static map links five child view ids to slots in the bindings
 * array, and the constructor hands those slots to the superclass fields. It then clears the root
 * tag, stores this binding on the root and marks the binding dirty. executeBindings writes nothing
 * to the views and only resets the flag that hasPendingBindings reports.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.business.R;

public class AdapterTimeLimitedRewardBindingImpl extends AdapterTimeLimitedRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 has no entry because mapBindings fills it with the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_reward_box, 1);
        sViewsWithIds.put(R.id.iv_reward_box, 2);
        sViewsWithIds.put(R.id.lav_reward_available, 3);
        sViewsWithIds.put(R.id.iv_reward_received, 4);
        sViewsWithIds.put(R.id.tv_active_count, 5);
    }

    public AdapterTimeLimitedRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus the five ids mapped above; a smaller count would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterTimeLimitedRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order, not index order: ivRewardReceived takes slot 4
        // and lavRewardAvailable takes slot 3, as in the map.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the root's layout tag so that setRootTag can then hold the binding.
        this.clContent.setTag(null);
        setRootTag(root);
        // Begins dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for all bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ignores the id and value and always returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
