/*
 * Binds the attach-player layout to an AttachPlayerFragment variable and three observables it
 * exposes: isFirstListShown, hasContent and courseKeyNum. The setter and the field-change
 * callbacks only set bits in mDirtyFlags under the object's lock. executeBindings later takes and
 * clears those bits in one step and pushes only the view properties fed by the changed inputs. The
 * list-shown flag drives the arrow icon, the expand/fold label and the visibility of mboundView4,
 * and the key count drives the first title row. Both booleans together drive the key content text,
 * and a click on mboundView5 calls back into the fragment to toggle the list.
 */
package com.youdao.ydliveplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.fragment.AttachPlayerFragment;

/**
 * Implements the callback listener interface so that mCallback4 can route clicks back through
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentAttachPlayerBindingImpl extends FragmentAttachPlayerBinding implements com.youdao.ydliveplayer.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 7 to 14 of the 15-slot bindings array filled by mapBindings;
        // these views are only handed to the superclass and are never updated here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_rec_title, 7);
        sViewsWithIds.put(R.id.course_rec_line, 8);
        sViewsWithIds.put(R.id.cl_course_rec, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.fl_attach_key_course, 11);
        sViewsWithIds.put(R.id.ll_course_rec, 12);
        sViewsWithIds.put(R.id.fl_attach_chatroom, 13);
        sViewsWithIds.put(R.id.fl_course_key_container, 14);
    }
    /**
     * Bits: 0x1 isFirstListShown changed, 0x2 hasContent changed, 0x4 courseKeyNum changed, 0x8
     * fragment variable replaced, 0x10 full invalidation; larger bits are only set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View mboundView4;
    private final android.view.View mboundView5;
    /**
     * Click listener that carries source id 1 and is attached to mboundView5 on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAttachPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, covering indices 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAttachPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the ids 0, 1 and 2 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.ivCourseRecArrow.setTag(null);
        this.llAttachRoot.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.rlAttachFirstTitle.setTag(null);
        this.tvCourseKeyContent.setTag(null);
        this.tvCourseRecExpand.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, which sees bit 0x10, has
        // a listener to attach.
        mCallback4 = new com.youdao.ydliveplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x1b, 0x1c, 0x1f, 0x10), so it alone forces every view to be recomputed.
                mDirtyFlags = 0x10L;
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
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        if (BR.attachPlayerfragment == variableId) {
            setAttachPlayerfragment((com.youdao.ydliveplayer.fragment.AttachPlayerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachPlayerfragment(com.youdao.ydliveplayer.fragment.AttachPlayerFragment AttachPlayerfragment) {
        this.mAttachPlayerfragment = AttachPlayerfragment;
        synchronized(this) {
            // 0x8 is inside masks 0x19, 0x1b and 0x1c, so replacing the fragment re-reads all
            // three observables and re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.attachPlayerfragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 list-shown, 1 hasContent, 2
        // courseKeyNum; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachPlayerfragmentIsFirstListShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAttachPlayerfragmentHasContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAttachPlayerfragmentCourseKeyNum((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachPlayerfragmentIsFirstListShown(androidx.databinding.ObservableBoolean AttachPlayerfragmentIsFirstListShown, int fieldId) {
        // Observable primitives report their own changes as BR._all, so any other field id returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttachPlayerfragmentHasContent(androidx.databinding.ObservableBoolean AttachPlayerfragmentHasContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttachPlayerfragmentCourseKeyNum(androidx.databinding.ObservableInt AttachPlayerfragmentCourseKeyNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock, so a change that arrives while
        // binding sets fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachPlayerFragment attachPlayerfragment = mAttachPlayerfragment;
        ObservableBoolean attachPlayerfragmentIsFirstListShown = null;
        boolean attachPlayerfragmentIsFirstListShownGet = false;
        boolean attachPlayerfragmentHasContentGet = false;
        int mboundView4AndroidVisible = 0;
        String tvCourseRecExpandText = null;
        Drawable ivCourseRecArrowDrawable = null;
        int rlAttachFirstTitleVisibility = 0;
        int tvCourseKeyContentAndroidVisible = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is list-shown (0x1), fragment (0x8) or full (0x10); for example a pure
            // hasContent change (0x2) skips this block and leaves the arrow and label untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (attachPlayerfragment != null) {
                    attachPlayerfragmentIsFirstListShown = attachPlayerfragment.getIsFirstListShown();
                }
                // Moves the slot-0 listener to the current observable, so later toggles of a newly
                // set fragment still mark bit 0x1.
                updateRegistration(0, attachPlayerfragmentIsFirstListShown);
                if (attachPlayerfragmentIsFirstListShown != null) {
                    attachPlayerfragmentIsFirstListShownGet = attachPlayerfragmentIsFirstListShown.get();
                }
                if (attachPlayerfragmentIsFirstListShownGet) {
                    dirtyFlags |= 0x40L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x20L | 0x2000L | 0x8000L;
                }
                // Example: true gives VISIBLE, the fold string and ic_fold; false or a null
                // fragment gives GONE, the expand string and ic_expand.
                mboundView4AndroidVisible = attachPlayerfragmentIsFirstListShownGet ? View.VISIBLE : View.GONE;
                tvCourseRecExpandText = this.tvCourseRecExpand.getResources().getString(
                        attachPlayerfragmentIsFirstListShownGet ? R.string.live_course_rec_fold : R.string.live_course_rec_expand);
                ivCourseRecArrowDrawable = AppCompatResources.getDrawable(ivCourseRecArrow.getContext(),
                        attachPlayerfragmentIsFirstListShownGet ? R.drawable.ic_fold : R.drawable.ic_expand);
            }
            // 0x1b adds hasContent (0x2) to 0x19, because the key content visibility below also
            // depends on the list-shown value.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean attachPlayerfragmentHasContent = null;
                if (attachPlayerfragment != null) {
                    attachPlayerfragmentHasContent = attachPlayerfragment.getHasContent();
                }
                updateRegistration(1, attachPlayerfragmentHasContent);
                if (attachPlayerfragmentHasContent != null) {
                    attachPlayerfragmentHasContentGet = attachPlayerfragmentHasContent.get();
                }
                if (attachPlayerfragmentHasContentGet) {
                    // This bit makes the next block read the list-shown state, which the AND below
                    // needs when only hasContent changed.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x1c is courseKeyNum (0x4), fragment or full.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt attachPlayerfragmentCourseKeyNum = null;
                if (attachPlayerfragment != null) {
                    attachPlayerfragmentCourseKeyNum = attachPlayerfragment.getCourseKeyNum();
                }
                updateRegistration(2, attachPlayerfragmentCourseKeyNum);
                // A missing fragment or observable counts as zero. Example: a count of 0 hides the
                // first title row, and a count of 3 shows it.
                boolean attachPlayerfragmentCourseKeyNumGet0 =
                        (attachPlayerfragmentCourseKeyNum != null ? attachPlayerfragmentCourseKeyNum.get() : 0) == 0;
                if (attachPlayerfragmentCourseKeyNumGet0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                rlAttachFirstTitleVisibility = attachPlayerfragmentCourseKeyNumGet0 ? View.GONE : View.VISIBLE;
            }
        }
        // the key content is shown only when there is content, so the list state is read again in that case
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: with only bit 0x2 dirty and hasContent true, the 0x19 block did not run, so
            // this is the only read of the list state; without it the AND below would see false.
            if (attachPlayerfragment != null) {
                attachPlayerfragmentIsFirstListShown = attachPlayerfragment.getIsFirstListShown();
            }
            // Registers slot 0 here as well, so the list-shown observable is watched even when
            // only hasContent led to this read.
            updateRegistration(0, attachPlayerfragmentIsFirstListShown);
            if (attachPlayerfragmentIsFirstListShown != null) {
                attachPlayerfragmentIsFirstListShownGet = attachPlayerfragmentIsFirstListShown.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (attachPlayerfragmentIsFirstListShownGet) {
                    dirtyFlags |= 0x40L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x20L | 0x2000L | 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: hasContent true and list shown gives VISIBLE; hasContent false gives GONE
            // whatever the list state.
            boolean showKeyContent = attachPlayerfragmentHasContentGet && attachPlayerfragmentIsFirstListShownGet;
            if (showKeyContent) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            tvCourseKeyContentAndroidVisible = showKeyContent ? View.VISIBLE : View.GONE;
        }
        // Applies arrow, label and mboundView4 visibility only when their list-shown inputs
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCourseRecArrow, ivCourseRecArrowDrawable);
            this.mboundView4.setVisibility(mboundView4AndroidVisible);
            TextViewBindingAdapter.setText(this.tvCourseRecExpand, tvCourseRecExpandText);
        }
        // The click listener is attached only on a full invalidation, which covers the first pass
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.rlAttachFirstTitle.setVisibility(rlAttachFirstTitleVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.tvCourseKeyContent.setVisibility(tvCourseKeyContentAndroidVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fragment at click time; the click does nothing if the fragment or its
        // list-shown observable is null.
        com.youdao.ydliveplayer.fragment.AttachPlayerFragment attachPlayerfragment = mAttachPlayerfragment;
        if (attachPlayerfragment != null) {
            androidx.databinding.ObservableBoolean attachPlayerfragmentIsFirstListShown = attachPlayerfragment.getIsFirstListShown();
            if (attachPlayerfragmentIsFirstListShown != null) {
                // Passes the opposite of the current state, e.g. shown true gives
                // onKeyClick(false); the views change only once that observable changes and
                // notifies.
                attachPlayerfragment.onKeyClick(!attachPlayerfragmentIsFirstListShown.get());
            }
        }
    }
}
