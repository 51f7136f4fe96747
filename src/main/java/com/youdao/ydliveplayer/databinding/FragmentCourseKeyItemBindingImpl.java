/*
 * Binds a course-key list item to a CourseKey and a landscape flag. setCourseKey and setLandScape
 * set dirty bits 0x1 and 0x2 under the lock and request a rebind, and executeBindings updates only
 * the views those inputs feed. The key drives seek time text, collect label, checked state and
 * collection count; the flag drives width, relative-position rules, background and the uncollected
 * text color, and both feed the final text color. No observables are watched, so changes inside a
 * CourseKey appear only after setCourseKey or invalidateAll.
 */
package com.youdao.ydliveplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.youdao.ydplayerview.utils.StringUtils;
import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.model.CourseKey;
import com.youdao.ydliveplayer.utils.DatabindingHelper;

public class FragmentCourseKeyItemBindingImpl extends FragmentCourseKeyItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_course_key is located by id, at slot 4; slots 0 to 3 are the bound views.
        sViewsWithIds.put(R.id.iv_course_key, 4);
    }
    /**
     * Bits: 0x1 courseKey set, 0x2 landScape set, 0x4 full invalidation; larger bits exist only on
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCourseKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCourseKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.ydliveplayer.view.RoundRectImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rlKeyItemRoot.setTag(null);
        this.tvCourseKeyCollect.setTag(null);
        this.tvCourseKeyNum.setTag(null);
        this.tvCourseKeyTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every input mask (0x5, 0x6, 0x7), so a full invalidation
                // recomputes every property.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.courseKey == variableId) {
            setCourseKey((com.youdao.ydliveplayer.model.CourseKey) variable);
        }
        else if (BR.landScape == variableId) {
            // The value must be a non-null Boolean, because it is unboxed for setLandScape.
            setLandScape((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseKey(com.youdao.ydliveplayer.model.CourseKey CourseKey) {
        this.mCourseKey = CourseKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseKey);
        super.requestRebind();
    }
    @Override
    public void setLandScape(boolean LandScape) {
        this.mLandScape = LandScape;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.landScape);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseKey courseKey = mCourseKey;
        boolean landScape = mLandScape;
        String tvCourseKeyTimeText = null;
        String tvCourseKeyCollectText = null;
        String tvCourseKeyNumText = null;
        boolean courseKeyIsCollected = false;

        // 0x7 covers any input change; 0x5 below is key or full, and 0x6 is landscape or full.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null key counts as seek time 0; the value is multiplied by 1000 before
                // formatting, e.g. 75 becomes 75000.
                long courseKeySeekTime = courseKey != null ? courseKey.getSeekTime() : 0L;
                String seekTime = StringUtils.generateTime(courseKeySeekTime * 1000L);
                tvCourseKeyTimeText = this.tvCourseKeyTime.getResources().getString(R.string.key_course_time, seekTime);
            }
            // Read whenever any input changed, including a landscape-only change, because the
            // final text color depends on the collected state.
            if (courseKey != null) {
                courseKeyIsCollected = courseKey.isCollected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (courseKeyIsCollected) {
                    dirtyFlags |= 0x4000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x20000 marks the not-collected case, which is what makes the
                // landscape-dependent uncollected color below get computed.
                dirtyFlags |= courseKeyIsCollected ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                tvCourseKeyCollectText = this.tvCourseKeyCollect.getResources().getString(
                        courseKeyIsCollected ? R.string.key_course_marked : R.string.key_course_unmarked);
            }
        }

        int landScapeMatchParentWrapContent = 0;
        boolean landScapeInt0 = false;
        int rightOfId = 0;
        int landScapeIvCourseKeyTvCourseKeyTime = 0;
        int landScapeTvCourseKeyTimeTvCourseKeyNum = 0;
        int tvCourseKeyTimeBelowId = 0;
        Drawable tvCourseKeyCollectBackground = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (landScape) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (landScape) {
                dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x400000L | 0x1000000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x200000L | 0x800000L;
            }
            // Example: landscape gives MATCH_PARENT width, right-of id 0, number and time below
            // iv_course_key, collect below the time, no parent-top alignment and the land
            // background; portrait gives WRAP_CONTENT, all three right of iv_course_key, stacked
            // time, number, collect, with the time aligned to the parent top.
            landScapeMatchParentWrapContent = landScape ? android.view.ViewGroup.LayoutParams.MATCH_PARENT : android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            landScapeInt0 = !landScape;
            rightOfId = landScape ? 0 : R.id.iv_course_key;
            landScapeIvCourseKeyTvCourseKeyTime = landScape ? R.id.iv_course_key : R.id.tv_course_key_time;
            landScapeTvCourseKeyTimeTvCourseKeyNum = landScape ? R.id.tv_course_key_time : R.id.tv_course_key_num;
            tvCourseKeyTimeBelowId = landScape ? R.id.iv_course_key : 0;
            tvCourseKeyCollectBackground = AppCompatResources.getDrawable(this.tvCourseKeyCollect.getContext(),
                    landScape ? R.drawable.key_mark_bg_land_selector : R.drawable.key_mark_bg_selector);
        }

        // text color used while the key is not collected
        int uncollectedColor = 0;
        // Only a not-collected key needs this color: white in landscape, key_collect_gray in
        // portrait; a collected key uses green instead.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (landScape) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (landScape) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x200000L | 0x800000L;
                }
            }
            uncollectedColor = getColorFromResource(this.tvCourseKeyCollect, landScape ? R.color.white : R.color.key_collect_gray);
        }

        long courseKeyCollectionTimes = 0;
        long collectionTimesPlusOne = 0;
        // 0x2000 and 0x4000 are set only when the key or a full rebind is dirty, so the count is
        // read only when its text is rebuilt.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (courseKey != null) {
                courseKeyCollectionTimes = courseKey.getCollectionTimes();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // The extra one is computed only for a collected key.
                collectionTimesPlusOne = courseKeyCollectionTimes + 1L;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: collectionTimes 12 shows 13 when collected and 12 when not.
            long shownCollectionTimes = courseKeyIsCollected ? collectionTimesPlusOne : courseKeyCollectionTimes;
            tvCourseKeyNumText = this.tvCourseKeyNum.getResources().getString(R.string.key_course_collect, shownCollectionTimes);
        }
        int tvCourseKeyCollectTextColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            tvCourseKeyCollectTextColor = courseKeyIsCollected
                    ? getColorFromResource(this.tvCourseKeyCollect, R.color.key_collect_green) : uncollectedColor;
        }

        // Layout rules and background change only with the landscape flag or a full rebind, so a
        // new key alone leaves positions untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            DatabindingHelper.setLayoutWidth(this.tvCourseKeyCollect, landScapeMatchParentWrapContent);
            com.youdao.ydplayerview.utils.DatabindingHelper.setLayoutBelow(this.tvCourseKeyCollect, landScapeTvCourseKeyTimeTvCourseKeyNum);
            com.youdao.ydplayerview.utils.DatabindingHelper.setRightOf(this.tvCourseKeyCollect, rightOfId);
            ViewBindingAdapter.setBackground(this.tvCourseKeyCollect, tvCourseKeyCollectBackground);
            com.youdao.ydplayerview.utils.DatabindingHelper.setLayoutBelow(this.tvCourseKeyNum, landScapeIvCourseKeyTvCourseKeyTime);
            com.youdao.ydplayerview.utils.DatabindingHelper.setRightOf(this.tvCourseKeyNum, rightOfId);
            com.youdao.ydplayerview.utils.DatabindingHelper.setLayoutBelow(this.tvCourseKeyTime, tvCourseKeyTimeBelowId);
            DatabindingHelper.setAlienParentTop(this.tvCourseKeyTime, landScapeInt0);
            com.youdao.ydplayerview.utils.DatabindingHelper.setRightOf(this.tvCourseKeyTime, rightOfId);
        }
        // Checked state and texts depend only on the key, so a landscape-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvCourseKeyCollect.setChecked(courseKeyIsCollected);
            TextViewBindingAdapter.setText(this.tvCourseKeyCollect, tvCourseKeyCollectText);
            TextViewBindingAdapter.setText(this.tvCourseKeyNum, tvCourseKeyNumText);
            TextViewBindingAdapter.setText(this.tvCourseKeyTime, tvCourseKeyTimeText);
        }
        // The color depends on both inputs, so it is reapplied on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvCourseKeyCollect.setTextColor(tvCourseKeyCollectTextColor);
        }
    }
}
