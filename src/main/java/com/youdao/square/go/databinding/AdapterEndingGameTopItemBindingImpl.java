/*
 * Concrete binding for the ending-game top item row. The constructor resolves the views into an
 * index-based array, hands them to the superclass and marks the binding dirty. The layout has no
 * variables or observed fields: setVariable reports success without storing anything, and a rebind
 * only clears the dirty flag.
 */
package com.youdao.square.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;

public class AdapterEndingGameTopItemBindingImpl extends AdapterEndingGameTopItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot of each id-bearing view in the bindings array; slot 0 is kept for the root, so
    // mapBindings is asked for 4 slots (three ids plus the root).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_type, 1);
    sViewsWithIds.put(R.id.iv_star, 2);
    sViewsWithIds.put(R.id.tv_star_count, 3);
  }

  public AdapterEndingGameTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterEndingGameTopItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (BLLinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (BLTextView) bindings[1]
        );
    // The root BLLinearLayout is llType itself, bindings[0]; its tag is cleared once mapped, and
    // setRootTag then ties the root view to this binding.
    this.llType.setTag(null);
    setRootTag(root);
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
    // No view is touched here. After this, hasPendingBindings returns false until invalidateAll
    // sets the flags back to 0x1.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
