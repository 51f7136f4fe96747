/*
 * Concrete binding for activity_p2p_session_info with no variables of its own: it only passes
 * lifecycle, invalidation and execution on to its three included divider-item bindings. One dirty
 * bitmask holds a bit per included binding plus one for the layout itself, and every method here
 * reads or writes it under a lock on this object. The constructor maps the inflated tree into six
 * slots and schedules the first bind, and executeBindings clears the mask before running each
 * child's pending bindings.
 */
package com.youdao.ydim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydim.BR;
import com.youdao.ydim.R;

public class ActivityP2pSessionInfoBindingImpl extends ActivityP2pSessionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: root layout 0, inner layout 1 hosting the includes at slots 2 to 4,
        // and the toolbar at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.nim_advanced_team_info_divider_item,
                R.layout.nim_advanced_team_info_divider_item,
                R.layout.nim_advanced_team_info_divider_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityP2pSessionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityP2pSessionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map in reverse of the field order: slot 2 becomes sticky, 3 messageNotification
        // and 4 clearHistory; the 3 is one watched field per include.
        super(bindingComponent, root, 3
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[4]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[3]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[2]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers the binder used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, the layout's own bit; the children are told to redo everything
                // on the next lines instead.
                mDirtyFlags = 0x8L;
        }
        sticky.invalidateAll();
        messageNotification.invalidateAll();
        clearHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit here, or pending work in any child, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sticky.hasPendingBindings()) {
            return true;
        }
        if (messageNotification.hasPendingBindings()) {
            return true;
        }
        if (clearHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner so that all four bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sticky.setLifecycleOwner(lifecycleOwner);
        messageNotification.setLifecycleOwner(lifecycleOwner);
        clearHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches a flag bit: for example id 1 is messageNotification and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeClearHistory((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 1 :
                return onChangeMessageNotification((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 2 :
                return onChangeSticky((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClearHistory(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding ClearHistory, int fieldId) {
        // Only a whole-object change marks the bit; a single-property notification returns false
        // and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageNotification(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding MessageNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSticky(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding Sticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change raised during their execution sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sticky);
        executeBindingsOn(messageNotification);
        executeBindingsOn(clearHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clearHistory
        flag 1 (0x2L): messageNotification
        flag 2 (0x4L): sticky
        flag 3 (0x8L): null
    flag mapping end*/
}
