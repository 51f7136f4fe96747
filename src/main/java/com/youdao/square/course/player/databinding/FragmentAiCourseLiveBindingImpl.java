/*
 * Builds the live-course fragment's binding. mapBindings walks the inflated tree once and puts the
 * root and twelve id-tagged views into a thirteen-slot array, which the private constructor casts
 * and passes to the parent. The root has its own public field, layRoot, so no private root field
 * is kept. No fields are observed and no variables exist, so the dirty flag is the only state and
 * executeBindings merely clears it.
 */
package com.youdao.square.course.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveplayer.live2.YDLivePlayerView;
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView;

import com.youdao.square.course.player.R;

public class FragmentAiCourseLiveBindingImpl extends FragmentAiCourseLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 12 in the order the casts below expect; changing a number without
   * changing the matching cast makes construction throw ClassCastException.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buy_course_view, 1);
    sViewsWithIds.put(R.id.course_web_frame, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_lesson_list, 4);
    sViewsWithIds.put(R.id.lay_red_package, 5);
    sViewsWithIds.put(R.id.lay_three_left, 6);
    sViewsWithIds.put(R.id.lay_three_parent, 7);
    sViewsWithIds.put(R.id.rl_lay_three_parent, 8);
    sViewsWithIds.put(R.id.rl_look_anwser_layout, 9);
    sViewsWithIds.put(R.id.user_water_mark, 10);
    sViewsWithIds.put(R.id.v_red_package, 11);
    sViewsWithIds.put(R.id.view_player, 12);
  }

  private long mDirtyFlags = -1L;

  public FragmentAiCourseLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentAiCourseLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, goes into the sixth argument, layRoot, while slots 1 to 12 fill the
    // rest; for example, bindings[7] is the ThreeDivideScreenLayout found under lay_three_parent.
    super(bindingComponent, root, 0, (BuyCourseView) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[5], (RelativeLayout) bindings[0], (FrameLayout) bindings[6], (ThreeDivideScreenLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (VerticalWaterMarkTextView) bindings[10], (RedPackageView) bindings[11], (YDLivePlayerView) bindings[12]);
    // Clears the root's marker tag through the public field, since layRoot is the same view as
    // bindings[0].
    this.layRoot.setTag(null);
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
