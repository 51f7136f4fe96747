/*
 * Concrete binding for fragment_week_rank that maps plain views and also owns two child bindings
 * for the included view_week_rank_bottom layout. Static tables give mapBindings the slot of each
 * include and each view id, and the private constructor casts the slots into the superclass fields
 * and links the two children. Dirty bits 0 and 1 follow whole-object changes of the national and
 * regional children, and bit 2 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children after handling this
 * binding's own state, so the three bindings rebind together.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.youdao.square.business.BR;
import com.youdao.square.business.R;

public class FragmentWeekRankBindingImpl extends FragmentWeekRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 17 slots. setIncludes declares that the view in slot 1 holds two includes of
        // view_week_rank_bottom whose bindings go to slots 2 and 3, so mapBindings stores child
        // binding objects, not views, at those indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"view_week_rank_bottom", "view_week_rank_bottom"},
            new int[] {2, 3},
            new int[] {com.youdao.square.business.R.layout.view_week_rank_bottom,
                com.youdao.square.business.R.layout.view_week_rank_bottom});
        // Plain views take slots 4 to 16, after the root (0), the include container (1) and the
        // two included bindings (2, 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.national_week_rank_left, 4);
        sViewsWithIds.put(R.id.region_week_rank_left, 5);
        sViewsWithIds.put(R.id.fl_region_tab, 6);
        sViewsWithIds.put(R.id.btn_national, 7);
        sViewsWithIds.put(R.id.btn_regional, 8);
        sViewsWithIds.put(R.id.tv_week_rank_rules, 9);
        sViewsWithIds.put(R.id.iv_week_rank_rules, 10);
        sViewsWithIds.put(R.id.layer_week_rank_rules, 11);
        sViewsWithIds.put(R.id.ll_week_rank_top, 12);
        sViewsWithIds.put(R.id.fl_national_list, 13);
        sViewsWithIds.put(R.id.rv_national_week_rank_list, 14);
        sViewsWithIds.put(R.id.fl_region_list, 15);
        sViewsWithIds.put(R.id.rv_regional_week_rank_list, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentWeekRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 through 16 from the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWeekRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, and onFieldChange maps ids 0 and 1 to the national and
        // regional bottom bindings. Index 2 and index 3 are passed as those bindings; for example,
        // the national one is the ninth argument.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (com.noober.background.view.BLFrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (com.youdao.square.business.databinding.ViewWeekRankBottomBinding) bindings[2]
            , (com.youdao.square.business.view.WeekRankLeftView) bindings[4]
            , (com.youdao.square.business.view.WeekRankLeftView) bindings[5]
            , (com.youdao.square.business.databinding.ViewWeekRankBottomBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the container that holds both includes; its tag is cleared after mapping, like
        // the root's.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each child to this binding, so a rebind requested by a child is routed through
        // this parent and runs in its pass.
        setContainedBinding(this.nationalViewWeekRankBottom);
        setContainedBinding(this.regionalViewWeekRankBottom);
        setRootTag(root);
        // Schedules the first pass, which also invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), replacing any pending child bits. The children are
                // invalidated directly below, so their own pending work is renewed.
                mDirtyFlags = 0x4L;
        }
        nationalViewWeekRankBottom.invalidateAll();
        regionalViewWeekRankBottom.invalidateAll();
        // Scheduled after the children are marked dirty, so the single pass finds all three
        // bindings pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. A child with pending work also counts, so the result is
            // true if any of the three bindings needs a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nationalViewWeekRankBottom.hasPendingBindings()) {
            return true;
        }
        if (regionalViewWeekRankBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so anything they observe follows the
        // same lifecycle.
        nationalViewWeekRankBottom.setLifecycleOwner(lifecycleOwner);
        regionalViewWeekRankBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 being the national bottom binding and field 1
                // the regional one; any other id returns false.
                return onChangeNationalViewWeekRankBottom((com.youdao.square.business.databinding.ViewWeekRankBottomBinding) object, fieldId);
            case 1 :
                return onChangeRegionalViewWeekRankBottom((com.youdao.square.business.databinding.ViewWeekRankBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNationalViewWeekRankBottom(ViewWeekRankBottomBinding NationalViewWeekRankBottom, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and reports true. Any other field id of
        // the child returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegionalViewWeekRankBottom(ViewWeekRankBottomBinding RegionalViewWeekRankBottom, int fieldId) {
        // Same rule for the regional child, which sets bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // fresh bit and is picked up by a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, national first and then regional, so both are
        // current when this pass returns.
        executeBindingsOn(nationalViewWeekRankBottom);
        executeBindingsOn(regionalViewWeekRankBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nationalViewWeekRankBottom
        flag 1 (0x2L): regionalViewWeekRankBottom
        flag 2 (0x4L): null
    flag mapping end*/
}
