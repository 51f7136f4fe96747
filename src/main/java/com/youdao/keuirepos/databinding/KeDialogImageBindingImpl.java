/*
 * Binds the image dialog layout, which holds an image, a title, a subtitle, two buttons and a
 * divider. The views are found once and handed to the base binding class. The layout declares no
 * variables or observable fields, so the only state is a dirty flag: the constructor sets it
 * through invalidateAll, and the rebind that follows runs executeBindings, which only clears it.
 */
package com.youdao.keuirepos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public class KeDialogImageBindingImpl extends KeDialogImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
        // in slots 1 to 6 give the array size of 7 used below.
        sViewsWithIds.put(R.id.ke_bt_negative, 1);
        sViewsWithIds.put(R.id.ke_bt_positive, 2);
        sViewsWithIds.put(R.id.ke_iv_image, 3);
        sViewsWithIds.put(R.id.ke_tv_sub_title, 4);
        sViewsWithIds.put(R.id.ke_tv_title, 5);
        sViewsWithIds.put(R.id.ke_v_two_divider, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public KeDialogImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private KeDialogImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so each cast index must
        // match the slot mapped to that id above. For example, slot 2 is ke_bt_positive and must
        // be cast to Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After super returned, the field initialiser set all 64 dirty bits. This call narrows
        // them to bit 0 and schedules the first rebind.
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
        // Every variable id is reported as accepted and nothing is stored, since the layout
        // declares no variables.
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
            // The flag is cleared under the same lock that hasPendingBindings reads, so after the
            // first pass it reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
