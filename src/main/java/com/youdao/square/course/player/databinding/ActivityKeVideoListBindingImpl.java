/*
 * Concrete binding for activity_ke_video_list with a LinearLayout root. mapBindings scans the root
 * into 5 slots: 0 for the root and 1–4 as listed in sViewsWithIds. The private constructor casts
 * these into playerContainer, rvVideoList, toolbar and videoPlayerView. There are no variables or
 * observable fields, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydtoolbar.YDToolBar;

import com.youdao.square.course.player.R;

public class ActivityKeVideoListBindingImpl extends ActivityKeVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_container, 1);
    sViewsWithIds.put(R.id.rv_video_list, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    // video_player_view maps to 4, so bindings[4] must be a YDPlayerView or the constructor's cast
    // fails.
    sViewsWithIds.put(R.id.video_player_view, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityKeVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityKeVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (YDToolBar) bindings[3], (YDPlayerView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapBindings has read it; setRootTag then ties root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any id is answered true, though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
