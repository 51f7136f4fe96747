/*
 * Concrete binding for the portrait ratio-selection layout. It maps ratio_group, rv_lines and
 * rv_ratio to slots 1 to 3 of the mapBindings array and casts them into the parent's fields. The
 * one variable, land, enters through setLand, either directly or via setVariable with BR.land. The
 * setter stores it, ORs bit 0x1L into mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. invalidateAll sets bit 0x2L alone, and executeBindings takes and clears all
 * bits.
 */
package com.youdao.ydliveplayer.databinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentRatioSelectionPortraitBindingImpl extends FragmentRatioSelectionPortraitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratio_group, 1);
        sViewsWithIds.put(R.id.rv_lines, 2);
        sViewsWithIds.put(R.id.rv_ratio, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRatioSelectionPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the RelativeLayout root at 0 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRatioSelectionPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending land bit is replaced by 0x2L.
                mDirtyFlags = 0x2L;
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
        if (BR.land == variableId) {
            // The cast accepts only a Boolean; a null value throws NullPointerException when it is
            // unboxed for setLand.
            setLand((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLand(boolean Land) {
        this.mLand = Land;
        synchronized(this) {
            // ORed, so after construction and one setLand before any binding pass, the flags read
            // 0x2L | 0x1L = 0x3L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.land);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock means a setLand racing with this pass either has its bit
            // taken here or leaves it for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): land
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
