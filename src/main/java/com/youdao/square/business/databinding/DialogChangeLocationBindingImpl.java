/*
 * Concrete binding for dialog_change_location. The constructor walks the root once through
 * mapBindings, casts each slot to the type the base expects and then marks itself dirty to
 * schedule a first rebind. With no variables or observed fields, the dirty flag's only role is to
 * report pending work between invalidateAll and executeBindings.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;
import com.youdao.square.ui.WheelView;

public class DialogChangeLocationBindingImpl extends DialogChangeLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for mapBindings start at 1 because slot 0 is the root; for example
   * R.id.btn_cancel is slot 7, which the constructor passes as btnCancel.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_province, 1);
    sViewsWithIds.put(R.id.tv_city, 2);
    sViewsWithIds.put(R.id.fl_picker, 3);
    sViewsWithIds.put(R.id.fl_region_container, 4);
    sViewsWithIds.put(R.id.pick_province, 5);
    sViewsWithIds.put(R.id.pick_city, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_confirm, 8);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogChangeLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the base's field-name order, not slot order: pick_city holds slot 6 and
    // pick_province slot 5, so bindings[6] comes before bindings[5] to land in pickCity and then
    // pickProvince.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (BLFrameLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (WheelView) bindings[6]
        , (WheelView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The layout's top element must be a ConstraintLayout, or this cast throws ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Ties this binding to the root view for later lookups from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough; hasPendingBindings only tests for nonzero.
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
    // Empty because the base was constructed with 0 local fields, so there is no field id to
    // handle.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets under the same lock that invalidateAll uses, so a pending request is not lost to a
      // half-done write.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
