/*
 * Concrete state_error binding. mapBindings fills a two-slot array: slot 0 holds the tagged root
 * LinearLayout and slot 1 holds btn_retry. The constructor passes both to StateErrorBinding, swaps
 * the root's layout tag for this binding and schedules a first pass. There are no variables or
 * observed fields, so each pass only clears the dirty flags.
 */
package com.youdao.square.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.base.R;

public class StateErrorBindingImpl extends StateErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // btn_retry goes to slot 1, and slot 0 is kept for the root, which is why mapBindings is asked
    // for 2 slots.
    sViewsWithIds.put(R.id.btn_retry, 1);
  }

  /**
   * -1 sets every bit, so the binding starts dirty; invalidateAll then sets the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public StateErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StateErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the layout tag that mapping relied on, and setRootTag then stores this binding on the
    // root.
    this.llLoadError.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for executeBindings to run.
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any variableId is reported as set, and nothing is stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags to 0 makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
