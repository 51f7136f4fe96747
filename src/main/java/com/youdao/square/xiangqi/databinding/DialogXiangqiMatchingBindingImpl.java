/*
 * Concrete binding for the matching dialog. mapBindings fills a sixteen-slot array from the id
 * table: slot 0 holds the root FrameLayout, and slots 1, 2 and 4 to 15 are cast in order into the
 * parent's fourteen view fields. No variables or observable fields are bound, so invalidateAll and
 * executeBindings only set and clear a single dirty bit.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public class DialogXiangqiMatchingBindingImpl extends DialogXiangqiMatchingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids are placed at 1, 2 and then 4 to 15. No entry here uses slot 3, and the constructor
    // never reads it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.black_user_avatar, 1);
    sViewsWithIds.put(R.id.btn_cancel, 2);
    // fl_matching_dialog takes slot 4 and becomes the parent's third view argument.
    sViewsWithIds.put(R.id.fl_matching_dialog, 4);
    sViewsWithIds.put(R.id.lav_match_success, 5);
    sViewsWithIds.put(R.id.lav_matching, 6);
    sViewsWithIds.put(R.id.matching_bg, 7);
    sViewsWithIds.put(R.id.red_user_avatar, 8);
    sViewsWithIds.put(R.id.tv_black_elo, 9);
    sViewsWithIds.put(R.id.tv_black_nick_name, 10);
    sViewsWithIds.put(R.id.tv_black_user_level, 11);
    sViewsWithIds.put(R.id.tv_red_elo, 12);
    sViewsWithIds.put(R.id.tv_red_nick_name, 13);
    sViewsWithIds.put(R.id.tv_red_user_level, 14);
    sViewsWithIds.put(R.id.tv_title, 15);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogXiangqiMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one past the highest slot used, 15, so slot 3 is counted in the length even though the
    // constructor skips it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogXiangqiMatchingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must agree with the parent's parameter type at that position: slots 1 and 8 are
    // UserAvatar, 5 and 6 are LottieAnimationView, and 7 is a plain View.
    super(bindingComponent, root, 0
        , (com.youdao.square.ui.UserAvatar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.view.View) bindings[7]
        , (com.youdao.square.ui.UserAvatar) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // The root at slot 0 is a FrameLayout kept privately, separate from flMatchingDialog at slot
    // 4.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass once every field is set.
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
      // Any nonzero value, including the all-ones start value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id even though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was built with 0 local fields, so nothing ever calls in with a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since no view takes a value from data.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
