/*
 * Binds adapter_video_list_item by mapping seven view ids to slots 1 to 7 of an eight-slot array,
 * with the root ConstraintLayout in slot 0. The cast slots are then passed to the parent
 * constructor. The binding has no variables, so its update cycle only marks itself dirty, requests
 * a rebind and clears the flag in executeBindings.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public class AdapterVideoListItemBindingImpl extends AdapterVideoListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers feed the constructor's indexes: R.id.tv_title is slot 1, so bindings[1] becomes
    // tvTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_video_type, 2);
    sViewsWithIds.put(R.id.tv_video_type, 3);
    sViewsWithIds.put(R.id.type_divider, 4);
    sViewsWithIds.put(R.id.tv_sub_title, 5);
    sViewsWithIds.put(R.id.tv_progress, 6);
    sViewsWithIds.put(R.id.divider, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AdapterVideoListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 covers the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdapterVideoListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects divider first, so slot 7 is passed first and slot 1 fifth; the order
    // follows the parent's parameters, not the slot numbers.
    super(bindingComponent, root, 0, (View) bindings[7], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag((Object) null);
    setRootTag(root);
    // Starts the first rebind request.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this){
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this){
      // Any non-zero flag counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
