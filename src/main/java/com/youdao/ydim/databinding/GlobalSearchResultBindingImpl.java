/*
 * Concrete binding for the global search result layout. It locates ten views by id, passes them up
 * as typed fields and keeps a dirty flag that drives rebinding. Creation goes from the public
 * constructor through mapBindings to the private constructor, which casts each slot and calls
 * invalidateAll last. The layout has no variables, so a rebind only raises and clears bit 0x1.
 */
package com.youdao.ydim.databinding;

import com.youdao.ydim.R;

public class GlobalSearchResultBindingImpl extends GlobalSearchResultBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table and must match the cast order in the private constructor.
        // For example, R.id.search_view sits in slot 8 and becomes the EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_clear, 1);
        sViewsWithIds.put(R.id.label_tip, 2);
        sViewsWithIds.put(R.id.no_result_text, 3);
        sViewsWithIds.put(R.id.rl_search_edit, 4);
        sViewsWithIds.put(R.id.search_result_group_head, 5);
        sViewsWithIds.put(R.id.search_result_list, 6);
        sViewsWithIds.put(R.id.search_result_list_second, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.second_group, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GlobalSearchResultBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 11 is the array length: slot 0 for the root LinearLayout and slots 1 to 10 for the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GlobalSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.youdao.ydim.uikit.common.ui.imageview.HeadImageView) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (com.youdao.ydim.uikit.common.ui.listview.AutoRefreshListView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[10]
            );
        // Slot 0 holds the layout's root, and this cast fails if the root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        // The all-ones starting value is replaced here by 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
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
        // The switch is empty because no observable fields are registered, so a field change never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset no rebind is pending, and no view is written.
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
