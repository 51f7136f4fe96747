/*
 * Concrete binding for dialog_change_user_sign. One mapBindings pass over the root fills the slot
 * array, the constructor hands the seven views to the base and marks the binding dirty, and since
 * no variables or observed fields exist, executeBindings only clears that mark.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLView;
import com.youdao.square.business.R;

public class DialogChangeUserSignBindingImpl extends DialogChangeUserSignBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot map with slot 0 for the root; e.g. R.id.tv_change_user_sign_notice is slot 7 but is
   * passed sixth as tvChangeUserSignNotice.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_title, 1);
    sViewsWithIds.put(R.id.input_view, 2);
    sViewsWithIds.put(R.id.et_user_sign, 3);
    sViewsWithIds.put(R.id.tv_input_count, 4);
    sViewsWithIds.put(R.id.btn_dialog_negative, 5);
    sViewsWithIds.put(R.id.btn_dialog_positive, 6);
    sViewsWithIds.put(R.id.tv_change_user_sign_notice, 7);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogChangeUserSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogChangeUserSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow base-parameter order: the two dialog buttons in slots 5 and 6 go first, the
    // title in slot 1 fifth.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (EditText) bindings[3]
        , (BLView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    // The layout's top element must be a ConstraintLayout for this cast.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    // By now the field initializer has run, so this replaces the all-ones start value with 1
    // before any rebind.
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
        // Any nonzero value, including the initial all-ones, counts as pending.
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
    // Empty because no observable fields were registered with the base.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets to 0 under the same lock as invalidateAll, ending the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
