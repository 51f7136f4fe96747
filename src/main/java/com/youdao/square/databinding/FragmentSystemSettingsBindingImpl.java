/*
 * Concrete binding for fragment_system_settings that resolves seventeen views once and keeps one
 * dirty-flag word. The public constructor has mapBindings scan the tree into a 17-slot array. The
 * private constructor casts slots 1 to 16 into the parent's fields and keeps slot 0, the root
 * ScrollView, in its own field. It then clears that view's tag, ties itself to the root and marks
 * itself dirty. There are no variables or expressions, so a rebind only clears the flag.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class FragmentSystemSettingsBindingImpl extends FragmentSystemSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a slot in the array mapBindings fills; slot 0 is left for the root, so these
    // take 1 to 16.
    sViewsWithIds.put(R.id.cb_bgm, 1);
    sViewsWithIds.put(R.id.fl_double_click_confirm, 2);
    sViewsWithIds.put(R.id.tv_go_play_type, 3);
    sViewsWithIds.put(R.id.fl_custom_go_style, 4);
    sViewsWithIds.put(R.id.cb_custom_go_style, 5);
    sViewsWithIds.put(R.id.fl_xq_move_tips, 6);
    sViewsWithIds.put(R.id.cb_xq_move_tips, 7);
    sViewsWithIds.put(R.id.fl_xq_ate_piece_tips, 8);
    sViewsWithIds.put(R.id.cb_xq_ate_piece_tips, 9);
    sViewsWithIds.put(R.id.cb_eye_protect, 10);
    sViewsWithIds.put(R.id.fl_minors, 11);
    sViewsWithIds.put(R.id.tv_minors, 12);
    sViewsWithIds.put(R.id.fl_notification, 13);
    sViewsWithIds.put(R.id.cb_notification, 14);
    sViewsWithIds.put(R.id.fl_agree_invite, 15);
    sViewsWithIds.put(R.id.cb_agree_invite, 16);
  }
  /**
   * Root ScrollView from slot 0, held here because the parent declares no field for it.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentSystemSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is sixteen mapped ids plus the root; it must stay one more than the highest slot above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentSystemSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, R.id.cb_agree_invite was put at slot 16 and is the first view argument, so it
    // becomes cbAgreeInvite.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's layout tag, then records this binding on the root view.
    this.mboundView0.setTag(null);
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
