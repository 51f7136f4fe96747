/*
 * Concrete binding for the list layout. The constructor has mapBindings collect eight views, with
 * the root in slot 0 and the ids in sViewsWithIds in slots 1 to 7, and passes those views to the
 * parent in the parent's parameter order. The layout has no variables or expressions, so the
 * dirty-flag methods only set and clear one pending bit.
 */
package com.youdao.course.emphasis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCourseKeyListBindingImpl extends ActivityCourseKeyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the array that mapBindings fills, and the private constructor
        // reads the same slots, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.toolbar, 1);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.rv_course_key_list, 2);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.ll_no_key_course, 3);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.iv_no_course, 4);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.rl_no_network, 5);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.iv_no_network, 6);
        sViewsWithIds.put(com.youdao.course.emphasis.R.id.tv_reload, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCourseKeyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCourseKeyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's name-ordered parameters; for example,
        // iv_no_course sits in slot 4 but goes first as ivNoCourse, and tv_reload in slot 7 goes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.youdao.course.emphasis.common.CourseKeyListRecyclerView) bindings[2]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that selected this binding, before
        // setRootTag stores the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, and executeBindings clears the bit
        // when it runs.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all that is needed, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
