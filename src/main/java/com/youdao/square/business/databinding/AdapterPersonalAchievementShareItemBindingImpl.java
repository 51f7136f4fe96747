/*
 * Concrete share item binding. mapBindings fills a six-slot array from the root, the private
 * constructor passes five entries to the parent and keeps the root FrameLayout, and setRootTag
 * stores this binding on the root. Each field points at the right view only while the id table,
 * the array size and the argument order match the layout. The layout has no variables, so the
 * rebind cycle only flips a flag.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

@SuppressWarnings("unused")
public class AdapterPersonalAchievementShareItemBindingImpl extends AdapterPersonalAchievementShareItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the bindings array, and 0 is left for the root.
    sViewsWithIds.put(R.id.ll_personal_medal_item, 1);
    sViewsWithIds.put(R.id.iv_medal, 2);
    sViewsWithIds.put(R.id.tv_achievement_title, 3);
    sViewsWithIds.put(R.id.tv_achievement_level, 4);
    sViewsWithIds.put(R.id.iv_in_use, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterPersonalAchievementShareItemBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AdapterPersonalAchievementShareItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Example: bindings[1] is the BLLinearLayout with id ll_personal_medal_item, and it becomes
    // llPersonalMedalItem as the third argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.noober.background.view.BLLinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true right after
    // construction.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
