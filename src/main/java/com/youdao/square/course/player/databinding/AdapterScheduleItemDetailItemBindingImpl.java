/*
 * Concrete binding for the schedule item layout. A static table maps ten view ids to slots 1 to
 * 10, and mapBindings fills an eleven-slot array with the root in slot 0. The private constructor
 * then casts each slot to its field. The dirty-flag logic only schedules one rebind, whose
 * executeBindings clears the flag, as the layout has no variables.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public class AdapterScheduleItemDetailItemBindingImpl extends AdapterScheduleItemDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number is the index the constructor reads; for example, R.id.btn_operation goes to
    // slot 7, and bindings[7] becomes btnOperation.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_margin, 1);
    sViewsWithIds.put(R.id.iv_schedule_item_type, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_course_living, 4);
    sViewsWithIds.put(R.id.view_red_dot, 5);
    sViewsWithIds.put(R.id.tv_subtitle, 6);
    sViewsWithIds.put(R.id.btn_operation, 7);
    sViewsWithIds.put(R.id.placeholder, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
    sViewsWithIds.put(R.id.right_margin, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll narrows the
   * flags to 1.
   */
  private long mDirtyFlags = -1L;

  public AdapterScheduleItemDetailItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one slot for the root plus one for each of the ten ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AdapterScheduleItemDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts depend on the slot table. Changing a slot number there without changing the
    // matching index here would throw a ClassCastException or wire the wrong view.
    super(bindingComponent, root, 0, (BLTextView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[2], (Space) bindings[1], (View) bindings[8], (Space) bindings[10], (TextView) bindings[6], (TextView) bindings[3], (View) bindings[9], (BLView) bindings[5]);
    // Slot 0 holds the root ConstraintLayout; its tag is cleared and the root is then tagged with
    // this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag((Object) null);
    setRootTag(root);
    // Requests the first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this){
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this){
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      mDirtyFlags = 0;
    }
  }
}
