/*
 * Concrete binding for activity_ke_course_list rooted in a FrameLayout. mapBindings fills 11
 * slots: 0 for the root and 1–10 as listed in sViewsWithIds. The private constructor casts slots
 * 1–10, in order, into the base fields. As the layout has no variables or observed fields, the
 * single dirty bit just marks whether the first binding pass is still due.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.ui.LottieImageView;

import com.youdao.square.course.player.R;

public class ActivityKeCourseListBindingImpl extends ActivityKeCourseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_expired_course, 1);
    sViewsWithIds.put(R.id.btn_more, 2);
    sViewsWithIds.put(R.id.btn_not_expired_course, 3);
    sViewsWithIds.put(R.id.fl_all_course, 4);
    sViewsWithIds.put(R.id.fl_all_expired_course, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.iv_title, 7);
    // For example, liv_bg maps to 8 and bindings[8] is cast to LottieImageView for livBg; a
    // different view type under that id would fail the cast.
    sViewsWithIds.put(R.id.liv_bg, 8);
    sViewsWithIds.put(R.id.rv_all_course, 9);
    sViewsWithIds.put(R.id.rv_all_expired_course, 10);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts nonzero; invalidateAll in the constructor narrows it to 0x1, and executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public ActivityKeCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityKeCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (LottieImageView) bindings[8], (RecyclerView) bindings[9], (RecyclerView) bindings[10]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // No observable field is registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
