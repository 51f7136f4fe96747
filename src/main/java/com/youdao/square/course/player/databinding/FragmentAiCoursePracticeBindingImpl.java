/*
 * Connects FragmentAiCoursePracticeBinding to a real view tree. The id table tells
 * ViewDataBinding.mapBindings which array slot each found view goes into, and the private
 * constructor casts those slots into the parent's fields. The layout has no variables and no
 * observable fields, so the dirty flag only records whether one rebind is pending. invalidateAll
 * sets the flag and requestRebind schedules executeBindings, which clears it without touching any
 * view.
 */
package com.youdao.square.course.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.course.player.R;

public class FragmentAiCoursePracticeBindingImpl extends FragmentAiCoursePracticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the indices cast in the private constructor. For example,
        // R.id.btn_skip goes to slot 3, and bindings[3] becomes btnSkip as a BLTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_lesson_list, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
    }

    public FragmentAiCoursePracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is slot 0 plus the three ids above. The view in slot 0 is the one
        // that becomes flWebviewContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAiCoursePracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag that located the slot 0 view. setRootTag then records this binding on the
        // root, and invalidateAll queues the first pass.
        this.flWebviewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts with every bit set, but the constructor calls this method, so from then on
     * the field holds either 0x1 or 0.
     */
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

    /**
     * Reports any id as set without storing the object, because the layout declares no variables.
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
     * Only resets the flag, so hasPendingBindings returns false after this runs, and no view is
     * changed.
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
