/*
 * Concrete binding for fragment_one_pass_login that maps nine views once and tracks a single dirty
 * flag. The public constructor has mapBindings scan the tree into a 9-slot array. The private
 * constructor casts the slots into the parent's fields, clears the root's tag, ties itself to the
 * root and calls invalidateAll. With no variables or expressions, a rebind only clears the flag.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class FragmentOnePassLoginBindingImpl extends FragmentOnePassLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Mapped views take slots 1 to 8, with slot 0 left for the root; that is why mapBindings is
    // given 9.
    sViewsWithIds.put(R.id.ll_login, 1);
    sViewsWithIds.put(R.id.tv_phone_num, 2);
    sViewsWithIds.put(R.id.btn_login, 3);
    sViewsWithIds.put(R.id.fl_login_accept, 4);
    sViewsWithIds.put(R.id.cb_login_accept, 5);
    sViewsWithIds.put(R.id.tv_privacy, 6);
    sViewsWithIds.put(R.id.tv_change_login_type, 7);
    sViewsWithIds.put(R.id.iv_right_arrow, 8);
  }

  public FragmentOnePassLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOnePassLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order. For example, slot 3 (R.id.btn_login) becomes
    // btnLogin, and slot 0, the root, becomes flOnePassLogin.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's layout tag, then records this binding on the root view.
    this.flOnePassLogin.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets flag bit 0x1 under the lock before scheduling the rebind.
   */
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
