/*
 * Concrete binding for the go record row. It maps the seven id-bearing views plus the root into an
 * array, passes them to the superclass in constructor-parameter order and schedules a rebind. No
 * variables or observed fields exist, so each rebind just clears the dirty flag.
 */
package com.youdao.square.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;
import com.youdao.square.ui.UserAvatar;

public class AdapterGoRecordItemBindingImpl extends AdapterGoRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 go to id-bearing views and slot 0 to the root, which gives the 8 passed to
    // mapBindings; for example R.id.btn_to_review lands in bindings[7], which becomes btnToReview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.black_user_avatar, 1);
    sViewsWithIds.put(R.id.white_user_avatar, 2);
    sViewsWithIds.put(R.id.tv_go_result, 3);
    sViewsWithIds.put(R.id.tv_all_round, 4);
    sViewsWithIds.put(R.id.tv_rule, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.btn_to_review, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterGoRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AdapterGoRecordItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (UserAvatar) bindings[1]
        , (Button) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (UserAvatar) bindings[2]
        );
    // The root LinearLayout has no public field, so it is kept privately; its mapping tag is
    // cleared and setRootTag links the root to this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending in hasPendingBindings; 0x1 replaces the all-ones
        // start value set at declaration.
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
    // Only resets the flags; no view is updated, so values shown in the row must be set by the
    // caller on the public view fields.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
