/*
 * Concrete binding for activity_nps with a FrameLayout root. mapBindings reads the root into 7
 * slots: 0 for the root and 1–6 as listed in sViewsWithIds. The private constructor casts slots
 * 1–6, in that order, into the base fields. With no variables or observable fields, invalidateAll
 * and executeBindings only set and clear one dirty bit.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.course.player.R;

public class ActivityNpsBindingImpl extends ActivityNpsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nps_commit_new, 1);
    sViewsWithIds.put(R.id.nps_down, 2);
    sViewsWithIds.put(R.id.nps_score_item, 3);
    sViewsWithIds.put(R.id.nps_score_view, 4);
    sViewsWithIds.put(R.id.nps_seek_bar, 5);
    // nps_view_blank maps to 6, and bindings[6] is cast to plain View, so any view type there
    // passes.
    sViewsWithIds.put(R.id.nps_view_blank, 6);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityNpsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityNpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[4], (SeekBar) bindings[5], (View) bindings[6]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; hasPendingBindings reports true until executeBindings resets it to
      // 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id is answered true; nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes the same lock as invalidateAll and hasPendingBindings, so this reset cannot interleave
    // with a concurrent set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
