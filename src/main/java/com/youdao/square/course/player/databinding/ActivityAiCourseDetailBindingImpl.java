/*
 * Concrete binding for the course-detail layout with a ConstraintLayout root. mapBindings fills a
 * seventeen-slot array: slot 0 for the root and slots 1 to 16 from the id table. The constructor
 * passes those slots to the parent in field order. The layout declares no variables or observable
 * fields, so dirty tracking is the only live state and executeBindings just clears it.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public class ActivityAiCourseDetailBindingImpl extends ActivityAiCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order below. Moving or removing an entry changes which array
        // index every later view lands in, so the constructor casts must be kept in step.
        sViewsWithIds.put(R.id.sv_background, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_battle_practice, 7);
        sViewsWithIds.put(R.id.iv_special_practice, 8);
        sViewsWithIds.put(R.id.iv_contact_teacher, 9);
        sViewsWithIds.put(R.id.iv_my_course, 10);
        sViewsWithIds.put(R.id.cv_notice, 11);
        sViewsWithIds.put(R.id.tv_notice, 12);
        sViewsWithIds.put(R.id.btn_notice, 13);
        sViewsWithIds.put(R.id.liv_bottom_notice, 14);
        sViewsWithIds.put(R.id.group_notice, 15);
        sViewsWithIds.put(R.id.rv_chapters, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAiCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bgTitle comes first and reads slot 4 (bg_title), btnNotice reads 13, and
        // svBackground, near the end, reads slot 1 (sv_background). A wrong index here gives a
        // ClassCastException or a view of the wrong role.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.youdao.square.ui.LottieImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.youdao.square.course.player.layout.LockableHorizontalScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root. The cast fails if the layout's root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup from that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty. requestRebind schedules executeBindings
                // for the next frame instead of running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag read happens under the same lock that invalidateAll and executeBindings
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout. The id is not checked, and true is returned
        // for any id.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent got a local field count of 0), so no
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
