/*
 * Concrete binding for the course comment layout, which has no variables, observed fields or
 * includes. One mapBindings call fills a sixteen-slot array: the root and the fifteen id views.
 * The constructor casts each slot and passes them to the parent in the parent's parameter order.
 * From then on, the only state is a single dirty bit that invalidateAll sets and executeBindings
 * clears, with no view updates in between.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCourseCommentBindingImpl extends ActivityCourseCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. The root takes slot 0 and the fifteen id views take slots 1 to 15, giving
        // the sixteen slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.liv_bg, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_back, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_title, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_title, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_publish, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_content, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.rb_stars, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_star_desc, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_comment_tags, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.input_view, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_input_view, 11);
        sViewsWithIds.put(com.youdao.square.business.R.id.et_user_comment, 12);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_input_count, 13);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_comment_imgs, 14);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_add_img, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCourseCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by the slot numbers from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not argument order. For example, livBg is the first id in the
        // map (slot 1) but the tenth argument, and btnPublish is slot 5 but the first argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (com.noober.background.view.BLFrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (com.noober.background.view.BLView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.youdao.square.ui.LottieImageView) bindings[1]
            , (com.youdao.square.ui.view.RatingBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-bits-set initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout is bound to data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since there are no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change notification can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
