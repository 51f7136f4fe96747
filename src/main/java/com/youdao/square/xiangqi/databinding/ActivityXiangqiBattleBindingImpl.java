/*
 * Completes ActivityXiangqiBattleBinding by pulling its views out of an inflated
 * activity_xiangqi_battle tree. mapBindings fills a fourteen-slot array: slot 0 is a FrameLayout
 * kept as mboundView0, and slots 1 to 13 are the views numbered in sViewsWithIds. The private
 * constructor casts each slot to the type the parent constructor expects at that position. The
 * layout has no variables or observed fields, so pending-binding state is just one dirty flag, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.xiangqi.R;

public class ActivityXiangqiBattleBindingImpl extends ActivityXiangqiBattleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is a view's slot in the mapBindings array. The 14 passed below is slot 0 plus
    // these thirteen, and the slots follow the parent constructor's parameter order, so changing
    // one number means changing its cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.battle_content_bg, 1);
    sViewsWithIds.put(R.id.btn_jie_play_rules, 2);
    sViewsWithIds.put(R.id.btn_level_rules, 3);
    sViewsWithIds.put(R.id.btn_matching, 4);
    sViewsWithIds.put(R.id.cl_content, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.iv_title, 7);
    sViewsWithIds.put(R.id.iv_xiangqi_medal, 8);
    sViewsWithIds.put(R.id.lav_battle, 9);
    sViewsWithIds.put(R.id.qili_value_progress, 10);
    sViewsWithIds.put(R.id.tv_desc, 11);
    sViewsWithIds.put(R.id.tv_elo, 12);
    sViewsWithIds.put(R.id.tv_level_max_desc, 13);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityXiangqiBattleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityXiangqiBattleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag is cleared on the FrameLayout, then setRootTag stores this binding on the root view
    // so DataBindingUtil can return it from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 makes hasPendingBindings return true until the rebind requested
        // next has run executeBindings.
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
    // Writes nothing to the views and only clears the flags, since there are no variables to
    // apply.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Java runs this initializer right after super returns, so the all-ones value is replaced by the
   * constructor's invalidateAll before anything else reads it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
