/*
 * Concrete binding for the landscape course-key item. It finds the item's views once, then on each
 * rebind turns the bound CourseKey into the collect button's look and the count and time texts.
 * setCourseKey and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, and if bit 0x1 or 0x2 is set, it
 * recomputes every value from the current CourseKey and writes all of them to the views. A null
 * CourseKey gives the unmarked look, a count of 0 and a time of 0 ms.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.youdao.ydplayerview.utils.StringUtils;
import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.model.CourseKey;

public class FragmentCourseKeyItemLandBindingImpl extends FragmentCourseKeyItemLandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the image view is found by its id, at slot 4. Slots 1 to 3 come from tags on the three
    // text views, and slot 0 is the root.
    sViewsWithIds.put(R.id.iv_course_key, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2. Bit 0x1
   * means the CourseKey changed, and 0x2 means a full refresh was requested.
   */
  private long mDirtyFlags = -1L;
  public FragmentCourseKeyItemLandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, three tagged text views and the id-matched image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCourseKeyItemLandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.youdao.ydliveplayer.view.RoundRectImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing these tags drops the markers mapBindings used to find the views.
    this.mboundView0.setTag(null);
    this.tvCourseKeyCollect.setTag(null);
    this.tvCourseKeyNum.setTag(null);
    this.tvCourseKeyTime.setTag(null);
    setRootTag(root);
    // Schedules a first bind, so the views are filled even if setCourseKey is never called.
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
    // Only the courseKey id is handled, and other ids return false. A non-CourseKey object makes
    // the cast throw ClassCastException.
    if (BR.courseKey == variableId) {
      setCourseKey((com.youdao.ydliveplayer.model.CourseKey) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourseKey(@Nullable com.youdao.ydliveplayer.model.CourseKey CourseKey) {
    this.mCourseKey = CourseKey;
    // The lock keeps this bit from being lost against executeBindings, which swaps the flags out
    // under the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.courseKey);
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
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setCourseKey arriving mid-bind
      // sets a fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean courseKeyIsCollected = false;
    long courseKeySeekTime = 0;
    long courseKeyCollectionTimes = 0;
    Drawable tvCourseKeyCollectBackground = null;
    Drawable tvCourseKeyCollectDrawableLeft = null;
    java.lang.String tvCourseKeyCollectText = null;
    java.lang.String tvCourseKeyNumText = null;
    java.lang.String tvCourseKeyTimeText = null;
    CourseKey courseKey = mCourseKey;

    int tvCourseKeyCollectTextColor = 0;

    // Any change recomputes everything. For example, a collected key with seekTime 90 and
    // collectionTimes 3 gives key_mark_selected_bg, ic_star_org, the course_key_text color, the
    // key_course_marked label, 90000 ms for the time text and 3 in the count string.
    if ((dirtyFlags & 0x3L) != 0) {

                if (courseKey != null) {
                    courseKeySeekTime = courseKey.getSeekTime();
                    courseKeyCollectionTimes = courseKey.getCollectionTimes();
                    courseKeyIsCollected = courseKey.isCollected();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(courseKeyIsCollected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // seekTime is multiplied by 1000, so it is taken as seconds and
                    // StringUtils.generateTime receives milliseconds.
                    long courseKeySeekTimeMillis = courseKeySeekTime * 1000L;
                    tvCourseKeyNumText = tvCourseKeyNum.getResources().getString(R.string.key_course_collect, courseKeyCollectionTimes);
                    tvCourseKeyCollectBackground = AppCompatResources.getDrawable(tvCourseKeyCollect.getContext(), courseKeyIsCollected ? R.drawable.key_mark_selected_bg : R.drawable.key_mark_unselected_bg);
                    tvCourseKeyCollectDrawableLeft = AppCompatResources.getDrawable(tvCourseKeyCollect.getContext(), courseKeyIsCollected ? R.drawable.ic_star_org : R.drawable.ic_star_gray);
                    tvCourseKeyCollectTextColor = getColorFromResource(tvCourseKeyCollect, courseKeyIsCollected ? R.color.course_key_text : R.color.key_collect_gray);
                    tvCourseKeyCollectText = tvCourseKeyCollect.getResources().getString(courseKeyIsCollected ? R.string.key_course_marked : R.string.key_course_unmarked);
                    java.lang.String courseKeySeekTimeText = StringUtils.generateTime(courseKeySeekTimeMillis);
                    tvCourseKeyTimeText = tvCourseKeyTime.getResources().getString(R.string.key_course_time, courseKeySeekTimeText);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.tvCourseKeyCollect, tvCourseKeyCollectBackground);
      TextViewBindingAdapter.setDrawableLeft(this.tvCourseKeyCollect, tvCourseKeyCollectDrawableLeft);
      // The same star drawable is applied as both the left and the start compound drawable.
      TextViewBindingAdapter.setDrawableStart(this.tvCourseKeyCollect, tvCourseKeyCollectDrawableLeft);
      TextViewBindingAdapter.setText(this.tvCourseKeyCollect, tvCourseKeyCollectText);
      this.tvCourseKeyCollect.setTextColor(tvCourseKeyCollectTextColor);
      TextViewBindingAdapter.setText(this.tvCourseKeyNum, tvCourseKeyNumText);
      TextViewBindingAdapter.setText(this.tvCourseKeyTime, tvCourseKeyTimeText);
    }
  }
}
