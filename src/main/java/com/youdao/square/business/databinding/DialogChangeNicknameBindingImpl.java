/*
 * Concrete binding for dialog_change_nickname: mapBindings fills an eight-slot array from the root
 * view and the constructor casts each slot into the matching base field. Because the layout
 * declares no variables and observes nothing, invalidateAll and executeBindings only toggle a
 * dirty flag that hasPendingBindings reads.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;

public class DialogChangeNicknameBindingImpl extends DialogChangeNicknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot map for mapBindings, with slot 0 kept for the root; e.g. R.id.ll_title is slot 1, yet it
   * is passed sixth because llTitle comes sixth by field name.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.fl_input_nickname, 2);
    sViewsWithIds.put(R.id.et_nick_name, 3);
    sViewsWithIds.put(R.id.iv_clear_text, 4);
    sViewsWithIds.put(R.id.tv_nickname_hint, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
    sViewsWithIds.put(R.id.btn_confirm, 7);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public DialogChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogChangeNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order here follows the base parameters: btnCancel's slot 6 goes first and btnConfirm's slot
    // 7 second, even though both were mapped last.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (EditText) bindings[3]
        , (BLFrameLayout) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        );
    // The root must be a RelativeLayout for this cast to succeed.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty so the scheduled executeBindings runs once and clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under this binding's lock, matching the clear in executeBindings.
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
    // No cases: with 0 local fields registered, no field change can arrive.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing is the whole rebind, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
