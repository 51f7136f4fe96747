/*
 * Implements ActivityCheckmatePracticeBinding by finding its views in an inflated
 * activity_checkmate_practice tree. mapBindings returns a five-slot array: slot 0 is a FrameLayout
 * kept as mboundView0, and slots 1 to 4 are the views whose ids are numbered in sViewsWithIds. The
 * private constructor casts those slots in the order the parent constructor takes them. With no
 * layout variables or observed fields, a rebind only resets the dirty flags.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public class ActivityCheckmatePracticeBindingImpl extends ActivityCheckmatePracticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is the view's slot in the mapBindings array; the 5 passed below is slot 0 plus
    // these four. Moving an id to another slot means moving its cast in the constructor too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rv_checkmate_detail_list, 2);
    sViewsWithIds.put(R.id.tv_checkmate_rules, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityCheckmatePracticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCheckmatePracticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.youdao.square.ui.SquareRecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag is cleared on the FrameLayout, then setRootTag stores this binding on the root, so
    // DataBindingUtil can return the binding from that view.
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
    // Ignores both arguments and reports true, since this layout declares nothing for them to set.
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
   * Starts with every bit set. Java runs this initializer right after super returns, so the
   * constructor's invalidateAll then narrows it to 1, and it stays 1 until executeBindings clears
   * it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
