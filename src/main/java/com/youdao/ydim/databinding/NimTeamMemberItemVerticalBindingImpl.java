/*
 * Concrete binding for the vertical team-member row. It finds the row's views once, hands them to
 * the parent's fields, and keeps a dirty flag that the binding framework checks and clears. The
 * layout declares no variables and no observed fields, so a rebind does no work beyond resetting
 * the flag. Construction runs mapBindings, the super constructor, tag cleanup and then
 * invalidateAll, which schedules the first executeBindings.
 */
package com.youdao.ydim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

public class NimTeamMemberItemVerticalBindingImpl extends NimTeamMemberItemVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 11 and the array needs 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.swipe_menu_group_title, 2);
    sViewsWithIds.put(R.id.group_title, 3);
    sViewsWithIds.put(R.id.swipe_menu, 4);
    sViewsWithIds.put(R.id.content_group, 5);
    sViewsWithIds.put(R.id.imageViewHeader, 6);
    sViewsWithIds.put(R.id.member_mute, 7);
    sViewsWithIds.put(R.id.textViewName, 8);
    sViewsWithIds.put(R.id.owner, 9);
    sViewsWithIds.put(R.id.admin, 10);
    sViewsWithIds.put(R.id.btnDelete, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public NimTeamMemberItemVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills 12 slots: one per id in the table plus the
    // root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private NimTeamMemberItemVerticalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.youdao.ydim.uikit.common.ui.imageview.HeadImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (com.youdao.ydim.uikit.business.team.ui.SwipeMenuLayout) bindings[4]
        , (com.youdao.ydim.uikit.business.team.ui.SwipeMenuLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 0 is the root LinearLayout. It is kept privately because the parent exposes no field
    // for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout put on the root for view lookup, now that mapBindings has read it.
    // setRootTag then links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a rebind as pending. Only bit 0x1 is used because there are no
        // variables.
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
    // No variables exist for this layout, so nothing is stored and true is returned for any id.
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
        // There is nothing to copy into views, so running the bindings only clears the flag.
        // hasPendingBindings stays false afterwards until invalidateAll sets the flag again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
