/*
 * Concrete binding for the knowledge item row. The constructor fills an eight-slot array with the
 * ConstraintLayout root and seven id-bearing views, passes those views to the superclass in its
 * parameter order and schedules a rebind. No variables or fields are bound, so setVariable returns
 * true without storing anything and a rebind only resets the dirty flag.
 */
package com.youdao.square.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.youdao.square.go.R;

public class AdapterKnowledgeItemBindingImpl extends AdapterKnowledgeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 hold id-bearing views and slot 0 the root, giving 8 slots; for example
    // R.id.btn_text maps to 7, and bindings[7] becomes btnText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_questions_count, 2);
    sViewsWithIds.put(R.id.tv_completion, 3);
    sViewsWithIds.put(R.id.view_unlocked, 4);
    sViewsWithIds.put(R.id.ll_knowledge_btn, 5);
    sViewsWithIds.put(R.id.iv_vip_flag, 6);
    sViewsWithIds.put(R.id.btn_text, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AdapterKnowledgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AdapterKnowledgeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (BLLinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (BLView) bindings[4]
        );
    // The ConstraintLayout root has no public field; its mapping tag is cleared and setRootTag
    // associates the root with this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means pending; 0x1 replaces the all-ones value set at declaration.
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
    // No view is updated, so row contents must be set directly on the public fields; the reset
    // makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
