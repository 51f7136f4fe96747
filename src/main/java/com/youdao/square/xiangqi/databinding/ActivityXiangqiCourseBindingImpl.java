/*
 * Concrete binding for the course screen: it finds each identified view once, hands the views to
 * the parent's fields, and runs an empty rebind cycle because the layout binds no variables or
 * expressions. The static table maps each view id to a slot in the array that mapBindings fills
 * while walking the inflated tree. The private constructor then casts those slots into the
 * parent's fields. invalidateAll sets the dirty flags, executeBindings clears them, and both write
 * them under the instance lock.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.xiangqi.R;

public class ActivityXiangqiCourseBindingImpl extends ActivityXiangqiCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags.
        sIncludes = null;
        // Slot numbers here must match the indexes the private constructor reads back. Slot 0
        // holds the root view, so identified views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.fl_course_certificate, 4);
        sViewsWithIds.put(R.id.iv_finish_course_certificate, 5);
        sViewsWithIds.put(R.id.pb_course_progress, 6);
        sViewsWithIds.put(R.id.iv_course_comment, 7);
        sViewsWithIds.put(R.id.iv_customer_service, 8);
        sViewsWithIds.put(R.id.fl_play_video, 9);
        sViewsWithIds.put(R.id.iv_course_cover, 10);
        sViewsWithIds.put(R.id.iv_play_video, 11);
        sViewsWithIds.put(R.id.tv_course_title, 12);
        sViewsWithIds.put(R.id.tv_sub_title, 13);
        sViewsWithIds.put(R.id.btn_for_details, 14);
        sViewsWithIds.put(R.id.rv_course_list, 15);
        sViewsWithIds.put(R.id.iv_comment_notice, 16);
    }
    /**
     * The root FrameLayout, kept separately because it has no field in the parent.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityXiangqiCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers the root in slot 0 plus the sixteen identified views in slots 1
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityXiangqiCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered. Arguments follow the
        // parent's parameter order, not slot order: bg comes from slot 1, while the second
        // argument, btnForDetails, comes from slot 14.
        super(bindingComponent, root, 0
            , (com.youdao.square.ui.LottieImageView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag placed on the root for mapping. setRootTag then records this
        // binding on the root, so later lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag and stands for a full
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold the binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags, so
            // hasPendingBindings reports false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
