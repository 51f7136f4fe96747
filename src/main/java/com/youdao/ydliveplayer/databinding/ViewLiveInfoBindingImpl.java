/*
 * Concrete binding for view_live_info. Its constructor maps the hierarchy into eleven slots,
 * passes nine of them to the base class, keeps two unnamed views of its own and requests a first
 * full binding. Setting the teacher or the lesson stores the value, sets its bit in mDirtyFlags
 * and schedules a rebind. executeBindings later copies and clears those bits under the lock and
 * refreshes only the views that depend on what changed. Bit 0x1 marks the teacher, 0x2 the lesson
 * and 0x4 everything, so the masks 0x5 and 0x6 select the teacher group and the lesson group.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;

public class ViewLiveInfoBindingImpl extends ViewLiveInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the avatar and the follow container are listed by id, at slots 9 and 10;
        // mapBindings locates the remaining slots 0 to 8 without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_teacher_avatar, 9);
        sViewsWithIds.put(R.id.rl_follow, 10);
    }
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewLiveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewLiveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.youdao.keuirepos.image.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivFollow.setTag(null);
        this.llCourseInfo.setTag(null);
        // mboundView4 and mboundView8 have no field in the base class, so their references are
        // held here for executeBindings to update.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.teacherGroup.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTeacherName.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first pass, which fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and 0x6 masks, so the next pass recomputes the teacher
                // and lesson views together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and reports false for any other id, so callers can tell the variable
        // does not belong to this layout; a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.teacher == variableId) {
            setTeacher((com.youdao.ydliveplayer.model.TagInfo) variable);
        }
        else if (BR.lesson == variableId) {
            setLesson((com.youdao.ydliveplayer.model.LessonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.youdao.ydliveplayer.model.TagInfo Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // Only the teacher bit is set, so a pass triggered by this call alone skips the lesson
            // views; notifyPropertyChanged then tells listeners of this binding that the teacher
            // property changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable com.youdao.ydliveplayer.model.LessonInfo Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lesson);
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
            // Copying and zeroing the flags in one synchronized step means a setter that runs
            // during this pass sets a fresh bit, which the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.ydliveplayer.model.TagInfo mTeacher = this.mTeacher;
        com.youdao.ydliveplayer.model.LessonInfo mLesson = this.mLesson;
        java.lang.String teacherTitle = null;
        java.lang.String courseTitle = null;
        java.lang.String courseSubTitle = null;
        int mTeacherStatus = 0;
        java.lang.String courseTimeStr = null;
        int vISIBLEBooleanMboundView4AndroidViewViewGONEViewVISIBLE = 0;
        boolean mTeacherStatusEqual0 = false;
        boolean mTeacherEqualsNull = false;
        java.lang.String mboundView8AndroidStringNotSubscribedMboundView8AndroidStringSubscribedMTeacherStatusEqual0 = null;
        int mTeacherStatusEqual0ViewGONE = 0;

        // With a null teacher, status stays 0 and the title stays null, so the teacher group and
        // mboundView4 become GONE, ivFollow becomes VISIBLE and mboundView8 shows the
        // not_subscribed string. With a teacher whose status is 1, those two views are VISIBLE,
        // ivFollow is GONE and the subscribed string is shown.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mTeacher != null) {
                    // read mTeacher.status
                    mTeacherStatus = mTeacher.getStatus();
                    // read mTeacher.title
                    teacherTitle = mTeacher.getTitle();
                }
            // read mTeacher == null
            mTeacherEqualsNull = (mTeacher) == (null);
            // read mTeacher.status == 0
            mTeacherStatusEqual0 = (mTeacherStatus) == (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if(mTeacherEqualsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(mTeacherStatusEqual0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read mTeacher == null ? View.GONE : View.VISIBLE
                vISIBLEBooleanMboundView4AndroidViewViewGONEViewVISIBLE = ((mTeacherEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (mTeacher.status == 0) ? @android:string/not_subscribed : @android:string/subscribed
                mboundView8AndroidStringNotSubscribedMboundView8AndroidStringSubscribedMTeacherStatusEqual0 = ((mTeacherStatusEqual0) ? (mboundView8.getResources().getString(R.string.not_subscribed)) : (mboundView8.getResources().getString(R.string.subscribed)));
            // read mTeacher.status == 0 ? View.VISIBLE : View.GONE
            mTeacherStatusEqual0ViewGONE = ((mTeacherStatus == 0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null lesson leaves all three strings null, and setText then applies null to
                // the title, subtitle and time views.
                if (mLesson != null) {
                    // read mLesson.title
                    courseTitle = mLesson.getTitle();
                    // read mLesson.subTitle
                    courseSubTitle = mLesson.getSubTitle();
                    // read mLesson.timeStr
                    courseTimeStr = mLesson.getTimeStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Lesson views are written only when the lesson bit or a full invalidate is pending,
            // as with flags 0x2 or 0x4, but not after setTeacher alone, because 0x1 & 0x6 is 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, courseSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, courseTimeStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivFollow.setVisibility(mTeacherStatusEqual0ViewGONE);
            // The teacher group and mboundView4 get one shared visibility value, so they appear or
            // hide together.
            this.mboundView4.setVisibility(vISIBLEBooleanMboundView4AndroidViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringNotSubscribedMboundView8AndroidStringSubscribedMTeacherStatusEqual0);
            this.teacherGroup.setVisibility(vISIBLEBooleanMboundView4AndroidViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, teacherTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
