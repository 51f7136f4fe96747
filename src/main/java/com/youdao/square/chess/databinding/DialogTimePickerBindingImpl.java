/*
 * Binds dialog_time_picker by locating its root FrameLayout, four WheelViews and two buttons in
 * one walk of the view tree. The rebind cycle writes nothing into these views. It only sets and
 * clears a dirty flag that hasPendingBindings reports.
 */
package com.youdao.square.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_minute, 1);
    sViewsWithIds.put(R.id.add_second, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_confirm, 4);
    sViewsWithIds.put(R.id.round_hour, 5);
    sViewsWithIds.put(R.id.round_minute, 6);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and the six ids at 1 to 6 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] and [2] are the add wheels, [3] and [4] the buttons, and [5] and [6] the round
    // wheels, matching both the id map and the superclass parameter order.
    super(bindingComponent, root, 0
        , (com.youdao.square.ui.WheelView) bindings[1]
        , (com.youdao.square.ui.WheelView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.youdao.square.ui.WheelView) bindings[5]
        , (com.youdao.square.ui.WheelView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is set, because it requests a rebind that runs executeBindings
    // on this binding.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, so hasPendingBindings returns false afterwards until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
