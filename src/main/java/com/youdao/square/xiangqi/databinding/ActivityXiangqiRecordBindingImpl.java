/*
 * Connects the record screen's inflated view tree to its binding object. A static table gives each
 * view with an id its own slot, and the public constructor has the tree walked into an 11-slot
 * array. The private constructor then passes slots 1 to 10 to the parent as typed views and keeps
 * slot 0 as the root FrameLayout. No data expressions exist, so a rebind pass only clears the
 * dirty flag that invalidateAll sets.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public class ActivityXiangqiRecordBindingImpl extends ActivityXiangqiRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each put pairs a view id with its slot in the bindings array; slot 0 is kept for the root,
    // so the ids start at 1. For example, iv_back maps to 3, so the view found with that id lands
    // in bindings[3] and is cast to ImageView as the third view argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_other_title, 1);
    sViewsWithIds.put(R.id.fl_title, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_battle_record, 4);
    sViewsWithIds.put(R.id.iv_collect, 5);
    sViewsWithIds.put(R.id.iv_other_collect, 6);
    sViewsWithIds.put(R.id.iv_other_record, 7);
    sViewsWithIds.put(R.id.iv_other_title, 8);
    sViewsWithIds.put(R.id.iv_puzzle_record, 9);
    sViewsWithIds.put(R.id.iv_title, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityXiangqiRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 is the array length: the root plus the ten ids in the table. It has to grow whenever
    // an id is added, or the new slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityXiangqiRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares no observed local fields, which is why onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root is untagged first; setRootTag then records this binding on the root view so the
    // binding can be found from the view later.
    setRootTag(root);
    // Marks the binding dirty so that the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit is enough because this binding has no variables to track separately.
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
    synchronized(this) {
      // With no expressions to evaluate, a pass only resets the flags, after which
      // hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any pass
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
