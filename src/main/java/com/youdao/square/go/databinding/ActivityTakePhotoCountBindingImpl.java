/*
 * Concrete binding for activity_take_photo_count: it locates the layout's views, hands them to the
 * parent constructor and tracks whether a rebind is pending. A static table gives each view id a
 * slot, and mapBindings walks the inflated hierarchy once to fill a 32-slot array. The private
 * constructor then casts those slots into the parent's fields. The layout declares no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * mDirtyFlags.
 */
package com.youdao.square.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;

public class ActivityTakePhotoCountBindingImpl extends ActivityTakePhotoCountBinding {

    /**
     * There are no included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so numbering starts at 1, and the highest slot, 31 for error_group, fixes the
     * array size of 32 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_board_size, 1);
        sViewsWithIds.put(R.id.tv_13_way, 2);
        sViewsWithIds.put(R.id.tv_19_way, 3);
        sViewsWithIds.put(R.id.preview_view, 4);
        sViewsWithIds.put(R.id.v_dot_square, 5);
        sViewsWithIds.put(R.id.v_top_left, 6);
        sViewsWithIds.put(R.id.v_top_right, 7);
        sViewsWithIds.put(R.id.v_bottom_left, 8);
        sViewsWithIds.put(R.id.v_bottom_right, 9);
        sViewsWithIds.put(R.id.v_left_line, 10);
        sViewsWithIds.put(R.id.v_right_line, 11);
        sViewsWithIds.put(R.id.v_top_line, 12);
        sViewsWithIds.put(R.id.v_bottom_line, 13);
        sViewsWithIds.put(R.id.iv_preview_img, 14);
        sViewsWithIds.put(R.id.iv_select_album, 15);
        sViewsWithIds.put(R.id.iv_take_photo, 16);
        sViewsWithIds.put(R.id.tv_free_count_notice, 17);
        sViewsWithIds.put(R.id.tv_error_msg, 18);
        sViewsWithIds.put(R.id.btn_refresh, 19);
        sViewsWithIds.put(R.id.vip_bg, 20);
        sViewsWithIds.put(R.id.iv_vip_icon, 21);
        sViewsWithIds.put(R.id.tv_vip_msg, 22);
        sViewsWithIds.put(R.id.tv_task_photo_notice, 23);
        sViewsWithIds.put(R.id.cl_loading, 24);
        sViewsWithIds.put(R.id.bg_loading, 25);
        sViewsWithIds.put(R.id.scanner_bar_view, 26);
        sViewsWithIds.put(R.id.v_loading_bg, 27);
        sViewsWithIds.put(R.id.tv_time, 28);
        sViewsWithIds.put(R.id.iv_loading, 29);
        sViewsWithIds.put(R.id.iv_close, 30);
        sViewsWithIds.put(R.id.error_group, 31);
    }

    /**
     * This is the public entry point for a root view. mapBindings runs first, so the filled array
     * exists before the private constructor passes slots to super.
     */
    public ActivityTakePhotoCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityTakePhotoCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot by id, not by position. For example, bgLoading is first in
        // the parent's parameter list but comes from bindings[25], because R.id.bg_loading maps to
        // 25. A wrong index casts the wrong view and can throw ClassCastException. The 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (com.noober.background.view.BLFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (com.youdao.square.go.view.ScannerBarView) bindings[26]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (com.noober.background.view.BLView) bindings[8]
            , (android.view.View) bindings[13]
            , (com.noober.background.view.BLView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (com.noober.background.view.BLView) bindings[27]
            , (android.view.View) bindings[11]
            , (com.noober.background.view.BLView) bindings[6]
            , (android.view.View) bindings[12]
            , (com.noober.background.view.BLView) bindings[7]
            , (com.noober.background.view.BLView) bindings[20]
            );
        // Clears the tag the inflated root carries. setRootTag then ties this binding to the root
        // view so it can be found from that view later.
        this.clContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write and the reset in executeBindings from interleaving when they
        // run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings resets the flags to 0.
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
     * The layout declares no variables, so nothing is stored; the method returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there are no registered observables, so no change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the dirty flags.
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
