/*
 * Concrete binding for the new course-key item. It finds the item's views once, and on each rebind
 * it picks the dash-line drawable for topDash and bottomDash from the landScape flag. setLandScape
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * the bits under a lock and, if bit 0x1 or 0x2 is set, sets both backgrounds. The other views are
 * exposed here but never written by this class.
 */
package com.youdao.ydliveplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;

public class FragmentCourseKeyNewItemBindingImpl extends FragmentCourseKeyNewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_course_key, 3);
    sViewsWithIds.put(R.id.key_dot, 4);
    sViewsWithIds.put(R.id.ll_key_course, 5);
    sViewsWithIds.put(R.id.tv_key_time, 6);
    sViewsWithIds.put(R.id.tv_key_title, 7);
    sViewsWithIds.put(R.id.iv_video, 8);
    sViewsWithIds.put(R.id.tv_duration, 9);
    // Eight views are found by id at slots 3 to 10. Slots 1 and 2 (topDash and bottomDash) come
    // from layout tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.iv_key_star, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2. Bit 0x1 means
   * the flag changed, and 0x2 means a full refresh.
   */
  private long mDirtyFlags = -1L;
  public FragmentCourseKeyNewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentCourseKeyNewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable Object[] bindings) {
    // Slot order does not follow field order: bottomDash is slot 2 and topDash is slot 1. When
    // editing this list, match each cast to its slot in the static table and the tag scheme.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.bottomDash.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags on the tag-found views removes the markers mapBindings relied on.
    this.mboundView0.setTag(null);
    this.topDash.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.landScape == variableId) {
      // The object must be a non-null Boolean. A null is unboxed and throws NullPointerException.
      setLandScape((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLandScape(boolean LandScape) {
    this.mLandScape = LandScape;
    // The lock keeps the bit from being lost against executeBindings, which swaps the flags under
    // the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.landScape);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean landScape = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable bottomDashAndroidDrawableVerticalDashLineLandBottomDashAndroidDrawableVerticalDashLine = null;
    Drawable topDashAndroidDrawableVerticalDashLineLandTopDashAndroidDrawableVerticalDashLine = null;
    // Read after the flags are taken, so a setLandScape landing afterwards also sets a new bit and
    // gets another pass.
    landScape = mLandScape;

    if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(landScape) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                    // When landScape is true, both views get vertical_dash_line_land; when false,
                    // both get vertical_dash_line.
                    topDashAndroidDrawableVerticalDashLineLandTopDashAndroidDrawableVerticalDashLine = AppCompatResources.getDrawable(topDash.getContext(), landScape ? R.drawable.vertical_dash_line_land : R.drawable.vertical_dash_line);
                    bottomDashAndroidDrawableVerticalDashLineLandBottomDashAndroidDrawableVerticalDashLine = AppCompatResources.getDrawable(bottomDash.getContext(), landScape ? R.drawable.vertical_dash_line_land : R.drawable.vertical_dash_line);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.bottomDash, bottomDashAndroidDrawableVerticalDashLineLandBottomDashAndroidDrawableVerticalDashLine);
      ViewBindingAdapter.setBackground(this.topDash, topDashAndroidDrawableVerticalDashLineLandTopDashAndroidDrawableVerticalDashLine);
    }
  }
}
