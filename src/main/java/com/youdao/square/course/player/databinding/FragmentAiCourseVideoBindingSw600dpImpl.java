/*
 * Builds FragmentAiCourseVideoBinding from a view tree, using an id table identical entry for
 * entry to the one in FragmentAiCourseVideoBindingImpl. Both classes therefore put the same views
 * into the same fields. mapBindings collects a 14-slot array, the private constructor casts it
 * into the parent, and a single dirty flag tracks the one pending rebind. Because no variables or
 * observed fields are declared, executeBindings changes no view and only clears that flag.
 */
package com.youdao.square.course.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.course.player.R;

public class FragmentAiCourseVideoBindingSw600dpImpl extends FragmentAiCourseVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 must line up with the casts below. For example, R.id.fl_section_list is
        // slot 10, which becomes flSectionList, and R.id.group_progress is slot 13, which becomes
        // groupProgress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_player, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.btn_play_from_start, 3);
        sViewsWithIds.put(R.id.container_push, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_change_play_state, 7);
        sViewsWithIds.put(R.id.iv_backward, 8);
        sViewsWithIds.put(R.id.iv_forward, 9);
        sViewsWithIds.put(R.id.fl_section_list, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.group_progress, 13);
    }

    public FragmentAiCourseVideoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 equals the tagged root in slot 0 plus the thirteen table entries. This
        // count has to grow whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAiCourseVideoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field order. Slot 12 goes to tvDuration before slot 11 goes to tvTime,
        // and slot 2 is read last for videoPlayer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.noober.background.view.BLView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the root's mapping tag once slot 0 is filled. It then stores this binding on the
        // root and queues the first rebind.
        this.aiCourseVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * After construction the flag is 0x1 or 0. This method sets it and asks the library to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id is reported as handled, yet nothing is kept, since no variable exists to
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is clearing the flag, so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
