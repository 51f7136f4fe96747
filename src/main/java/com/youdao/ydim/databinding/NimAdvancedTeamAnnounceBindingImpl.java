/*
 * Concrete binding for the team announcement layout. It maps fifteen ids to slots, passes the cast
 * views to the superclass and tracks whether a rebind is due. The public constructor builds the
 * slot array with mapBindings, and the private one unpacks it and then calls invalidateAll. The
 * layout has no variables or observed fields, so a rebind is only a dirty bit, which
 * executeBindings clears without touching any view.
 */
package com.youdao.ydim.databinding;

import com.youdao.ydim.R;

public class NimAdvancedTeamAnnounceBindingImpl extends NimAdvancedTeamAnnounceBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 15 in this table, with slot 0 for the root. For example, R.id.avatar
        // sits in slot 10 and is cast to HeadImageView below.
        sViewsWithIds.put(R.id.announce_delete_img, 1);
        sViewsWithIds.put(R.id.announce_edit, 2);
        sViewsWithIds.put(R.id.announce_edit_wrapper, 3);
        sViewsWithIds.put(R.id.announce_image, 4);
        sViewsWithIds.put(R.id.announce_select_img_group, 5);
        sViewsWithIds.put(R.id.announce_selected_group, 6);
        sViewsWithIds.put(R.id.announce_selected_img, 7);
        sViewsWithIds.put(R.id.announce_text, 8);
        sViewsWithIds.put(R.id.announce_text_wrapper, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.bottom_group, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.top_group, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NimAdvancedTeamAnnounceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 16 is the slot count: one root slot plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NimAdvancedTeamAnnounceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument 0 is the number of observed fields. The rest must follow the superclass
        // parameter order, since slot n becomes the n-th view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (com.youdao.ydim.uikit.common.ui.imageview.HeadImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty word to exactly 0x1, dropping the all-ones starting value and any
                // other bits, then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field is registered, and the method returns
        // false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means an invalidateAll on another thread cannot slip in
            // between the read and the clear.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
