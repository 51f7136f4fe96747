/*
 * Concrete binding for the class battle layout. It locates the layout's views once through
 * mapBindings, hands them to the abstract parent, and tracks rebind state for itself and its two
 * included child bindings. The layout declares no variables, so executeBindings updates no views
 * of its own and only forwards execution to the left and right children. Bits in mDirtyFlags
 * record which child reported a whole-object change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all fan out to both children, so the three bindings stay
 * in step.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.BR;

public class ActivityClassBattleBindingImpl extends ActivityClassBattleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in total. The two includes sit inside the container at slot 1 and
        // receive slots 2 and 3, with layout names and layout ids listed in the same order as
        // those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"class_battle_left_view", "class_battle_right_view"},
            new int[] {2, 3},
            new int[] {com.youdao.square.business.R.layout.class_battle_left_view,
                com.youdao.square.business.R.layout.class_battle_right_view});
        sViewsWithIds = new SparseIntArray();
        // Views with ids get slots 4 to 9, and the root is slot 0, completing the ten slots passed
        // to mapBindings.
        sViewsWithIds.put(com.youdao.square.business.R.id.liv_bg, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_back, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_title, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_title, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_reward_desc, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_battle_rules, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityClassBattleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by the slot
        // numbers set in the static block; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityClassBattleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable ids 0 and 1 for the right and left child
        // bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.youdao.square.business.databinding.ClassBattleLeftViewBinding) bindings[2]
            , (com.youdao.square.ui.LottieImageView) bindings[4]
            , (com.youdao.square.business.databinding.ClassBattleRightViewBinding) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[8]
            );
        // Clears the tag this view carried during mapping.
        this.flContent.setTag(null);
        // Registers the child under this binding, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.leftView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rightView);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Replaces the all-bits-set initial value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable; it only marks this binding as needing a pass.
                // The children are invalidated too, so they refresh in the same cycle.
                mDirtyFlags = 0x4L;
        }
        leftView.invalidateAll();
        rightView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock, then each child is asked in turn, so a pending
            // change in either child makes the whole binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftView.hasPendingBindings()) {
            return true;
        }
        if (rightView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so any id and value are accepted and dropped, and the call
        // returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both children so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftView.setLifecycleOwner(lifecycleOwner);
        rightView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 come from the local field count given to the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRightView((com.youdao.square.business.databinding.ClassBattleRightViewBinding) object, fieldId);
            case 1 :
                return onChangeLeftView((com.youdao.square.business.databinding.ClassBattleLeftViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightView(com.youdao.square.business.databinding.ClassBattleRightViewBinding RightView, int fieldId) {
        // Only BR._all sets bit 0x1; a change to one specific field returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftView(com.youdao.square.business.databinding.ClassBattleLeftViewBinding LeftView, int fieldId) {
        // Sets bit 0x2. If the initial 0x4 is still pending, the flags become 0x6 until
        // executeBindings resets them.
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
            // Flags are reset before the children run, so a change reported while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, left before right, inside this binding's pass.
        executeBindingsOn(leftView);
        executeBindingsOn(rightView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rightView
        flag 1 (0x2L): leftView
        flag 2 (0x4L): null
    flag mapping end*/
}
