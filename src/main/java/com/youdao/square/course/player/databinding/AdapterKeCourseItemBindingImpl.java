/*
 * Fills AdapterKeCourseItemBinding from the course item layout. One mapping pass puts the eight
 * id-tagged views into slots 1 to 8 and the FrameLayout root into slot 0. The private constructor
 * casts each slot into the superclass. Since no data is bound, the rebind cycle just sets and
 * clears a dirty flag.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public class AdapterKeCourseItemBindingImpl extends AdapterKeCourseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers are the indices the private constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_start_study, 1);
    sViewsWithIds.put(R.id.cl_course_item, 2);
    sViewsWithIds.put(R.id.iv_course_living, 3);
    sViewsWithIds.put(R.id.iv_course_type, 4);
    sViewsWithIds.put(R.id.rv_teachers, 5);
    sViewsWithIds.put(R.id.tv_course_id, 6);
    sViewsWithIds.put(R.id.tv_course_time, 7);
    sViewsWithIds.put(R.id.tv_course_title, 8);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Initial -1 means dirty before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AdapterKeCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, for the root and eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AdapterKeCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 must be a ConstraintLayout, 3 and 4 ImageViews and 5 a RecyclerView. Any mismatch
    // throws ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    // Slot 0 is the root, expected to be a FrameLayout.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so lookups from the view return it.
    setRootTag(root);
    // Placed after field setup so the scheduled pass sees every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      // Resetting the flag is the whole pass, because no view has bound values.
      mDirtyFlags = 0;
    }
  }
}
