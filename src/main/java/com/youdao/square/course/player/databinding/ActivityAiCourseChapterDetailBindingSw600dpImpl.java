/*
 * Concrete binding for the chapter-detail layout variant whose root is a ConstraintLayout. The
 * slot table, the five-slot array and the field wiring match the FrameLayout-rooted implementation
 * exactly. Only the root's cast type differs. Rebinding does no view work because no variables or
 * observable fields are declared.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public class ActivityAiCourseChapterDetailBindingSw600dpImpl extends ActivityAiCourseChapterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4, leaving slot 0 for the root. A view missing from this variant
        // would leave its slot null and break the non-null contract of the matching field.
        sViewsWithIds.put(R.id.fl_lesson_container, 1);
        sViewsWithIds.put(R.id.view_shadow, 2);
        sViewsWithIds.put(R.id.fl_lesson_list, 3);
        sViewsWithIds.put(R.id.lesson_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiCourseChapterDetailBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiCourseChapterDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The parent expects flLessonContainer,
        // flLessonList, lessonList, viewShadow, which here read slots 1, 3, 4 and 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.noober.background.view.BLFrameLayout) bindings[3]
            , (com.youdao.square.course.player.layout.ChapterLessonListView) bindings[4]
            , (com.noober.background.view.BLView) bindings[2]
            );
        // The cast requires this variant's root to really be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used here stands for "everything changed". The actual rebind is
                // deferred through requestRebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, since the layout binds no data.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
