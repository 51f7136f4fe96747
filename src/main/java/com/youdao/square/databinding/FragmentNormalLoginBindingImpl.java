/*
 * Concrete binding for fragment_normal_login. It resolves each view with an id once, at
 * construction, and keeps a dirty-flag word recording whether a rebind is pending. The public
 * constructor has mapBindings scan the view tree into a 24-slot array. The private constructor
 * casts each slot into the parent's fields, clears the root's tag, attaches itself to the root and
 * marks itself dirty. The layout has no variables or expressions, so executeBindings only resets
 * the flag, while setVariable and onFieldChange change nothing.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class FragmentNormalLoginBindingImpl extends FragmentNormalLoginBinding {

  /**
   * Null, so mapBindings is given no included layouts to build bindings for.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
   * root, so the ids take slots 1 to 23.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.liv_login_bg, 1);
    sViewsWithIds.put(R.id.tv_login_title, 2);
    sViewsWithIds.put(R.id.fl_account, 3);
    sViewsWithIds.put(R.id.fl_phone_region, 4);
    sViewsWithIds.put(R.id.tv_phone_region, 5);
    sViewsWithIds.put(R.id.et_phone_number, 6);
    sViewsWithIds.put(R.id.iv_clear_phone_num, 7);
    sViewsWithIds.put(R.id.ll_get_auth_code, 8);
    sViewsWithIds.put(R.id.et_auth_code, 9);
    sViewsWithIds.put(R.id.btn_get_auth_code, 10);
    sViewsWithIds.put(R.id.et_password, 11);
    sViewsWithIds.put(R.id.ll_privacy, 12);
    sViewsWithIds.put(R.id.fl_login_accept, 13);
    sViewsWithIds.put(R.id.cb_login_accept, 14);
    sViewsWithIds.put(R.id.tv_privacy, 15);
    sViewsWithIds.put(R.id.btn_login, 16);
    sViewsWithIds.put(R.id.fl_other_btn, 17);
    sViewsWithIds.put(R.id.btn_login_issue, 18);
    sViewsWithIds.put(R.id.btn_change_login_type, 19);
    sViewsWithIds.put(R.id.iv_huawei_login, 20);
    sViewsWithIds.put(R.id.ll_visitor_mode, 21);
    sViewsWithIds.put(R.id.tv_change_login_type, 22);
    sViewsWithIds.put(R.id.iv_right_arrow, 23);
  }

  public FragmentNormalLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 24 is the array size: 23 mapped ids plus the root at slot 0. It must stay one more than
    // the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentNormalLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its field's type in the parent's parameter order. For example,
    // R.id.btn_change_login_type was put at slot 19, so bindings[19] becomes btnChangeLoginType,
    // the first view argument.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.CheckBox) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[23]
        , (com.youdao.square.ui.LottieImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        );
    // Clears the layout tag on the root, which the binding pass read to find the view.
    this.clLogin.setTag(null);
    // Records this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single flag bit 0x1 under the instance lock, then asks the library to schedule
   * executeBindings. The flag is set before the request, so the scheduled pass sees pending work.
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

  /**
   * Nothing is stored: any id is accepted and reported as set, and the value is ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered (the parent was given a count of 0), so no change ever
   * triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flags, because there are no expressions to push into the views.
   */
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
