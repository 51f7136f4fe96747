/*
 * Concrete binding for the team info layout that turns the library's view lookup into the typed
 * fields of its parent class. One static table maps 29 view ids to array slots 7–35, and a second
 * records five divider-item includes in slots 2–6 inside the view at slot 1. mapBindings fills a
 * 36-slot array from the root using both tables, and the private constructor casts each slot into
 * a field. The layout has no expressions of its own, so the dirty flags only track the five child
 * bindings plus one invalidate-all bit, and each rebind, pending check and lifecycle change is
 * forwarded to those children.
 */
package com.youdao.ydim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.BR;
import com.youdao.ydim.R;

public class NimAdvancedTeamInfoActivityBindingImpl extends NimAdvancedTeamInfoActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 36 equals the slot count given to mapBindings: root slot 0, container slot 1,
        // includes 2–6 and id views 7–35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Declares that the container in slot 1 holds five includes of the divider-item layout,
        // built as child bindings into slots 2 to 6. The three arrays are parallel, so entry k of
        // each describes the same include.
        sIncludes.setIncludes(1, 
            new String[] {"nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item", "nim_advanced_team_info_divider_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.nim_advanced_team_info_divider_item, R.layout.nim_advanced_team_info_divider_item, R.layout.nim_advanced_team_info_divider_item, R.layout.nim_advanced_team_info_divider_item, R.layout.nim_advanced_team_info_divider_item});
        // Maps each view id to the slot its view lands in. For example, R.id.announce_arrow goes
        // to slot 24, which the constructor casts to ImageView for announceArrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.team_info_header, 9);
        sViewsWithIds.put(R.id.team_head_image, 10);
        sViewsWithIds.put(R.id.team_name, 11);
        sViewsWithIds.put(R.id.team_name_edit, 12);
        sViewsWithIds.put(R.id.member_group, 13);
        sViewsWithIds.put(R.id.member_title, 14);
        sViewsWithIds.put(R.id.member_detail, 15);
        sViewsWithIds.put(R.id.team_member_list_view, 16);
        sViewsWithIds.put(R.id.id_title, 17);
        sViewsWithIds.put(R.id.id_detail, 18);
        sViewsWithIds.put(R.id.notice_group, 19);
        sViewsWithIds.put(R.id.notice_title, 20);
        sViewsWithIds.put(R.id.notice_detail, 21);
        sViewsWithIds.put(R.id.announce_group, 22);
        sViewsWithIds.put(R.id.announce_title, 23);
        sViewsWithIds.put(R.id.announce_arrow, 24);
        sViewsWithIds.put(R.id.announce_detail, 25);
        sViewsWithIds.put(R.id.file_group, 26);
        sViewsWithIds.put(R.id.file_title, 27);
        sViewsWithIds.put(R.id.file_arrow, 28);
        sViewsWithIds.put(R.id.file_detail, 29);
        sViewsWithIds.put(R.id.course_group, 30);
        sViewsWithIds.put(R.id.course_title, 31);
        sViewsWithIds.put(R.id.course_detail, 32);
        sViewsWithIds.put(R.id.name_group, 33);
        sViewsWithIds.put(R.id.name_title, 34);
        sViewsWithIds.put(R.id.name_detail, 35);
    }
    /**
     * Root LinearLayout from slot 0, kept privately because the parent class exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * LinearLayout from slot 1 that contains the five included divider rows, as sIncludes
     * declares.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NimAdvancedTeamInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses both static tables to locate the views under root and returns the
        // 36-slot array that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private NimAdvancedTeamInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives one observed slot to each included child, numbered as in the
        // flag mapping at the end of the class. The slot order here must follow the parent
        // constructor's parameters; for example, slot 6 becomes clearHistory and slot 2 becomes
        // mute.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[5]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ScrollView) bindings[8]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[3]
            , (com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) bindings[4]
            , (com.youdao.ydim.uikit.common.ui.imageview.HeadImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to find this view during mapping. Slot 1 gets the same
        // treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind or lookup for that view returns it.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass. It must run after the fields
        // are assigned, because it also invalidates each child through them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 5 (0x20), the invalidate-all bit. Any
                // child bits are dropped because each child is invalidated directly just below.
                mDirtyFlags = 0x20L;
        }
        mute.invalidateAll();
        sticky.invalidateAll();
        taskNotification.invalidateAll();
        messageNotification.invalidateAll();
        clearHistory.invalidateAll();
        // Schedules executeBindings through the library rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are nonzero or if any child has pending
        // bindings. It returns at the first true, so later children are not queried.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mute.hasPendingBindings()) {
            return true;
        }
        if (sticky.hasPendingBindings()) {
            return true;
        }
        if (taskNotification.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included child as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mute.setLifecycleOwner(lifecycleOwner);
        sticky.setLifecycleOwner(lifecycleOwner);
        taskNotification.setLifecycleOwner(lifecycleOwner);
        messageNotification.setLifecycleOwner(lifecycleOwner);
        clearHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 mute, 1 clearHistory, 2 messageNotification,
        // 3 sticky, 4 taskNotification. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMute((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 1 :
                return onChangeClearHistory((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 2 :
                return onChangeMessageNotification((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 3 :
                return onChangeSticky((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
            case 4 :
                return onChangeTaskNotification((com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMute(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding Mute, int fieldId) {
        // Only a whole-object change (BR._all) sets the child's bit, here 0x1 for mute; any other
        // field id returns false and leaves the flags untouched. The next four handlers repeat
        // this with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClearHistory(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding ClearHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageNotification(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding MessageNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSticky(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding Sticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskNotification(com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBinding TaskNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change flagged during
            // the pass sets a fresh bit and hasPendingBindings stays true afterwards.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs each child's pending bindings, one
        // child after another.
        executeBindingsOn(mute);
        executeBindingsOn(sticky);
        executeBindingsOn(taskNotification);
        executeBindingsOn(messageNotification);
        executeBindingsOn(clearHistory);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x20. Every shown read and write is inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mute
        flag 1 (0x2L): clearHistory
        flag 2 (0x4L): messageNotification
        flag 3 (0x8L): sticky
        flag 4 (0x10L): taskNotification
        flag 5 (0x20L): null
    flag mapping end*/
}
