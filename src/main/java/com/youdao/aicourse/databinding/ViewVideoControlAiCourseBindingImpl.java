/*
 * Binds the AI-course video control layout to its view fields; the layout declares no variables,
 * so no values are pushed to the views. Construction maps the view tree into an array, hands the
 * slots to the base constructor and marks the binding dirty. executeBindings then only clears the
 * dirty flag.
 */
package com.youdao.aicourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.aicourse.R;

public class ViewVideoControlAiCourseBindingImpl extends ViewVideoControlAiCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which has no id
        // here, so the ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_control, 1);
        sViewsWithIds.put(R.id.lay_con_top, 2);
        sViewsWithIds.put(R.id.ic_back, 3);
        sViewsWithIds.put(R.id.tv_course_title, 4);
        sViewsWithIds.put(R.id.iv_report, 5);
        sViewsWithIds.put(R.id.lay_control_bottom, 6);
        sViewsWithIds.put(R.id.tv_time_current, 7);
        sViewsWithIds.put(R.id.tv_time_total, 8);
        sViewsWithIds.put(R.id.psb_seek_bar, 9);
        sViewsWithIds.put(R.id.iv_start_pause, 10);
        sViewsWithIds.put(R.id.tv_live_title, 11);
        sViewsWithIds.put(R.id.tv_course_key, 12);
        sViewsWithIds.put(R.id.tv_change_speed, 13);
        sViewsWithIds.put(R.id.tv_change_resolution, 14);
        sViewsWithIds.put(R.id.iv_bubble_tips, 15);
        sViewsWithIds.put(R.id.iv_lines_guide, 16);
        sViewsWithIds.put(R.id.lay_button, 17);
        sViewsWithIds.put(R.id.iv_video_lock, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewVideoControlAiCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root at 0 plus the 18 ids listed above. For example,
        // R.id.ic_back is slot 3, which becomes icBack below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewVideoControlAiCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.youdao.ydchatroom.view.PointSeekBar2) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag from the root once its views are mapped, then setRootTag records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, as there are no variables; the initial all-ones
                // value is replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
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
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
