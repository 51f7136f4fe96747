/*
 * Concrete binding for dialog_change_avatar: one mapBindings pass collects the root and the five
 * views with ids, and the constructor passes them to the base fields. The layout has no variables
 * or observable fields, so the dirty flag only records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it, and no view is written.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class DialogChangeAvatarBindingImpl extends DialogChangeAvatarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the array mapBindings returns; slot 0 is the root, so ids start
   * at 1. Example: R.id.iv_close maps to 5, and bindings[5] becomes ivClose.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_take_photo, 2);
    sViewsWithIds.put(R.id.iv_select_album, 3);
    sViewsWithIds.put(R.id.tv_avatar_notice, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public DialogChangeAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers the root plus the five mapped ids and must grow with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // Slot 0 holds the root view, which this cast requires to be a FrameLayout.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // The field initializer has already run by now, so the 1 set here replaces the all-ones start
    // value before any rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under the binding's own lock, so a set from one thread cannot interleave with the clear
        // in executeBindings.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing to dispatch: the base was given 0 local fields, so no observable reports changes
    // here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all there is to do; it ends the pending state that hasPendingBindings
      // reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
