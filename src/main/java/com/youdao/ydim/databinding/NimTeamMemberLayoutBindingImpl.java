/*
 * Concrete binding for the team-member screen. It looks up its three views plus the root once and
 * keeps a single dirty flag. With no variables declared, executeBindings only clears the flag, so
 * the binding mainly serves as a cache of view references.
 */
package com.youdao.ydim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

public class NimTeamMemberLayoutBindingImpl extends NimTeamMemberLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 3 because slot 0 holds the root, which gives a 4-slot bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.bubble_scroller, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public NimTeamMemberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NimTeamMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the bubble scroller, slot 2 the list and slot 1 the toolbar, matching the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the lookup tag from the root after mapBindings has used it, before setRootTag ties
    // the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports true
    // until that rebind runs.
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id as set, since the layout has no variables to store.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Java does not guarantee that writes to a long are atomic without synchronization. Using
        // the same lock as invalidateAll and hasPendingBindings means each of them sees a whole
        // value of the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
