/*
 * Concrete binding for the team-name screen. It keeps no separate private root field, because the
 * root view is the background, which is already handed to the parent. Construction maps five
 * slots, clears the root's lookup tag, links the root and requests the first rebind. After that,
 * only the dirty flag changes.
 */
package com.youdao.ydim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

public class NimTeamNameActivityBindingImpl extends NimTeamNameActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four ids take slots 1 to 4 and the root sits at slot 0, for five slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rl_search_edit, 2);
    sViewsWithIds.put(R.id.iv_search_clear, 3);
    sViewsWithIds.put(R.id.regular_team_name, 4);
  }

  public NimTeamNameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NimTeamNameActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, goes straight into the background field.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
        );
    // The root's tag is cleared through background, since that field holds the root.
    this.background.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one used bit, then asks the framework to schedule executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings clears the flag.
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
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No views depend on variables, so only the flag is reset.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
