/*
 * Completes the fragment_csw binding. A static table gives each identified view a slot, the public
 * constructor has the base class walk the view tree into an array of that many slots, and the
 * private constructor hands the slots to the superclass by type. The binding holds no variables or
 * observed fields, so its rebind cycle only sets and clears dirty flags. Construction marks the
 * binding dirty and schedules a rebind, and executeBindings then clears the flags without touching
 * any view.
 */
package com.youdao.ydtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

public class FragmentCswBindingImpl extends FragmentCswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is kept for the root view, so
     * 16 ids plus the root make the 17 slots requested below. For example, R.id.clock_close maps
     * to 9, and bindings[9] is passed as clockClose.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.reply_view, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.reply_mask, 4);
        sViewsWithIds.put(R.id.fl_fragment_student, 5);
        sViewsWithIds.put(R.id.clock_group, 6);
        sViewsWithIds.put(R.id.clock_title, 7);
        sViewsWithIds.put(R.id.clock_subtitle, 8);
        sViewsWithIds.put(R.id.clock_close, 9);
        sViewsWithIds.put(R.id.clock_read_group, 10);
        sViewsWithIds.put(R.id.clock_read_icon, 11);
        sViewsWithIds.put(R.id.clock_record_btn, 12);
        sViewsWithIds.put(R.id.clock_comment_group, 13);
        sViewsWithIds.put(R.id.clock_comment_icon, 14);
        sViewsWithIds.put(R.id.clock_comment_btn, 15);
        sViewsWithIds.put(R.id.voice_bar, 16);
    }

    public FragmentCswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the chained constructor runs, because its array supplies
        // every final field. A view whose id is absent from the inflated tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields. Slot 0, the root
        // RelativeLayout, is passed as rlRoot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.youdao.ydtiku.view.SwReplyView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
            , (com.youdao.ydtiku.view.VoiceBarView) bindings[16]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the layout tag read while mapping. setRootTag then records this binding on the
        // root view so it can be found from the view later.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Starts in the dirty state so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // all three see a consistent value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing, so setting a variable never fails and
            // never changes a view.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no expressions to evaluate, hasPendingBindings reports
            // false once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
