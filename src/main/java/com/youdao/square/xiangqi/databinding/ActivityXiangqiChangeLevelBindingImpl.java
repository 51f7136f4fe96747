/*
 * Implements ActivityXiangqiChangeLevelBinding by locating views in an inflated
 * activity_xiangqi_change_level tree. mapBindings returns an eleven-slot array: slot 0 is a
 * FrameLayout kept as mboundView0, and slots 1 to 10 are the views numbered in sViewsWithIds. The
 * private constructor casts each slot in the order the parent constructor takes them. No variables
 * or observed fields exist, so a rebind only resets the dirty flag.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public class ActivityXiangqiChangeLevelBindingImpl extends ActivityXiangqiChangeLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is the view's slot in the mapBindings array; the 11 passed below is slot 0 plus
    // these ten. Slot 4 is iv_fourth_level and slot 5 is iv_second_level because the ids are in
    // alphabetical order, and any renumbering needs the matching cast moved in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_to_unlock, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_first_level, 3);
    sViewsWithIds.put(R.id.iv_fourth_level, 4);
    sViewsWithIds.put(R.id.iv_second_level, 5);
    sViewsWithIds.put(R.id.iv_third_level, 6);
    sViewsWithIds.put(R.id.iv_title, 7);
    sViewsWithIds.put(R.id.layer, 8);
    sViewsWithIds.put(R.id.ll_second_step, 9);
    sViewsWithIds.put(R.id.tv_selected_level, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityXiangqiChangeLevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityXiangqiChangeLevelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag is cleared on the FrameLayout, then setRootTag stores this binding on the root so
    // DataBindingUtil can find it from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings reports true from here until the rebind requested next runs
        // executeBindings and resets the flag to 0.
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
  /**
   * Java runs this initializer right after super returns, before the constructor's invalidateAll,
   * which leaves the value at 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
