/*
 * Connects the go-level selection layout's views to the fields of ActivitySelectGoLevelBinding.
 * mapBindings walks the root view and places the root and the ten views listed in sViewsWithIds
 * into an eleven-slot array; the private constructor casts slots 1 to 10 into the base fields. No
 * variables or observed fields are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear the dirty flag.
 */
package com.youdao.square.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;

public class ActivitySelectGoLevelBindingImpl extends ActivitySelectGoLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 10 in this order, matching the casts in the private constructor; slot 0
    // holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_unlock, 1);
    sViewsWithIds.put(R.id.cl_first_step, 2);
    sViewsWithIds.put(R.id.cl_second_step, 3);
    sViewsWithIds.put(R.id.iv_go_first, 4);
    sViewsWithIds.put(R.id.iv_go_fourth, 5);
    sViewsWithIds.put(R.id.iv_go_second, 6);
    sViewsWithIds.put(R.id.iv_go_third, 7);
    sViewsWithIds.put(R.id.tv_back, 8);
    sViewsWithIds.put(R.id.tv_go_level, 9);
    sViewsWithIds.put(R.id.tv_second_title, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivitySelectGoLevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root plus ten ids; adding an id to the map needs this size raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitySelectGoLevelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the single dirty bit; it is written under this object's lock, the same lock
        // executeBindings takes to clear it.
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
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
