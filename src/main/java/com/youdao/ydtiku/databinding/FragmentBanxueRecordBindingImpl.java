/*
 * Connects the record screen's layout to FragmentBanxueRecordBinding. A static id table tells
 * mapBindings which slot of a seven-slot array each of six child views fills, with slot 0 being
 * the root LinearLayout. The private constructor casts those slots into the base class fields. The
 * only variable it accepts is the fragment, which is stored without any view update. Dirty state
 * lives in mDirtyFlags under the object's lock: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it without writing to any view.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentBanxueRecordBindingImpl extends FragmentBanxueRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array. Slot 0 is reserved for the root, so numbering
        // starts at 1, and the size passed to mapBindings is the highest slot plus one (6 + 1 =
        // 7).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_record_state, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.ripple_background, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.tv_record_sub_title, 5);
        sViewsWithIds.put(R.id.tv_record_title, 6);
    }
    // views

    public FragmentBanxueRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBanxueRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none registered, onFieldChange below
        // simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.youdao.ydtiku.view.HorizontalProgressBar) bindings[2]
            , (com.youdao.ydtiku.view.RippleBackground) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.background.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so it replaces that
        // with 0x3 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        // Any other id returns false, so callers can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.youdao.ydtiku.fragment.BanXueRecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.youdao.ydtiku.fragment.BanXueRecordFragment fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes as a result.
        this.mFragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock that setters use means a bit set
            // by another thread after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
