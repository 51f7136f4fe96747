/*
 * Builds the concrete binding for activity_yd_live_buffer. It maps the inflated hierarchy into a
 * six-slot array once and casts each slot into the typed fields. The root FrameLayout becomes
 * flRoot, and the five views with ids fill slots 1 to 5. Nothing is bound or observed, so the
 * dirty flag only records a pending rebind: invalidateAll sets it and calls requestRebind, and
 * executeBindings clears it.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public class ActivityYdLiveBufferBindingImpl extends ActivityYdLiveBufferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root FrameLayout, so the table starts at 1.
        sViewsWithIds.put(R.id.pv_view, 1);
        sViewsWithIds.put(R.id.rl_lottie_loading, 2);
        sViewsWithIds.put(R.id.iv_lottie_loading, 3);
        sViewsWithIds.put(R.id.pv_lottie_loading, 4);
        sViewsWithIds.put(R.id.tv_lottie_loading, 5);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityYdLiveBufferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root plus five ids, one more than the largest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityYdLiveBufferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to the alphabetical parameters. For example, bindings[0] becomes
        // flRoot and bindings[1], pv_view, becomes pvView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on it for later lookup
        // from the view.
        this.flRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until it runs.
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
}
