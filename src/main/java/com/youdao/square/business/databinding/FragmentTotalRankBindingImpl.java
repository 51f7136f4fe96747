/*
 * Concrete binding for fragment_total_rank that maps its views once and has no variables or
 * expressions to evaluate. A static table assigns each view id a slot number. The public
 * constructor asks mapBindings for an array of 16 slots, and the private constructor casts the
 * slots into the superclass fields in that class's parameter order. A single dirty bit tracks
 * rebinding: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.business.R;

public class FragmentTotalRankBindingImpl extends FragmentTotalRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view and the fifteen ids take slots 1 to 15, giving the 16
        // slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.national_total_rank_left, 2);
        sViewsWithIds.put(R.id.region_total_rank_left, 3);
        sViewsWithIds.put(R.id.fl_total_week_right, 4);
        sViewsWithIds.put(R.id.tv_week_rank_rules, 5);
        sViewsWithIds.put(R.id.iv_week_rank_rules, 6);
        sViewsWithIds.put(R.id.layer_week_rank_rules, 7);
        sViewsWithIds.put(R.id.btn_national, 8);
        sViewsWithIds.put(R.id.btn_regional, 9);
        sViewsWithIds.put(R.id.ll_total_rank_top, 10);
        sViewsWithIds.put(R.id.tv_level_list_desc, 11);
        sViewsWithIds.put(R.id.fl_national_list, 12);
        sViewsWithIds.put(R.id.rv_national_total_rank_list, 13);
        sViewsWithIds.put(R.id.fl_regional_list, 14);
        sViewsWithIds.put(R.id.rv_regional_total_rank_list, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTotalRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[16] indexed by slot; for example, btn_national is found at
        // index 8 and is passed as the first view argument, btnNational.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTotalRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange always
        // returns false. The arguments follow the superclass parameter order, not slot order:
        // index 8 comes first and index 1 (cl_content) third.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (com.noober.background.view.BLConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.youdao.square.business.view.RankLeftView) bindings[2]
            , (com.youdao.square.business.view.RankLeftView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After mapping, the root view's tag is cleared, and setRootTag stores this binding on
        // root for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that one binding pass is scheduled for the new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It is written under the same monitor that
                // hasPendingBindings reads and executeBindings clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts as
            // all ones and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and keeps nothing, because this binding has no
        // variable fields.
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
            // Resetting the flag is the entire pass, because no expressions are bound to these
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
