/*
 * Concrete binding for the teacher info dialog. A static table assigns twelve view ids to slots 1
 * to 12, and mapBindings fills a thirteen-slot array with the root ConstraintLayout in slot 0. The
 * private constructor casts each slot into the parent's fields in parameter order. With no
 * variables, invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public class DialogAiCourseTeacherInfoBindingImpl extends DialogAiCourseTeacherInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, R.id.bg is slot 2, and the constructor passes bindings[2] as the first view,
    // bg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.dialog_box, 5);
    sViewsWithIds.put(R.id.view_copy, 6);
    sViewsWithIds.put(R.id.tv_wx_id, 7);
    sViewsWithIds.put(R.id.btn_copy_wx_id, 8);
    sViewsWithIds.put(R.id.btn_add_teacher_wx, 9);
    sViewsWithIds.put(R.id.group_wx_id, 10);
    sViewsWithIds.put(R.id.iv_qr_code, 11);
    sViewsWithIds.put(R.id.tv_save_qr_code_notice, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set means the binding is dirty from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public DialogAiCourseTeacherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the twelve mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogAiCourseTeacherInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view in slot 10 is cast to the androidx Group; if the layout changed that view's type,
    // the cast would throw when the binding is created.
    super(bindingComponent, root, 0, (BLView) bindings[2], (BLTextView) bindings[9], (TextView) bindings[8], (BLView) bindings[5], (Group) bindings[10], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[11], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[7], (BLView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's layout tag keeps it from being mapped again; setRootTag then ties the
    // root to this binding.
    this.mboundView0.setTag((Object) null);
    setRootTag(root);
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
    // No observed fields exist, so changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
