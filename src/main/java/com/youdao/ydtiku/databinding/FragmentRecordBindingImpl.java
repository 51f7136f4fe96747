/*
 * Binds the record layout to a RecordFragment, driving three views' visibility from the fragment's
 * observable type and wiring four click listeners that call dismiss, restartRecord(true),
 * changeRecordState and uploadRecordFile. Dirty bits are 0x1 when the observed type changes, 0x2
 * when a fragment is set, and 0x4 on full invalidation. onFieldChange turns a change of the
 * ObservableInt registered in slot 0 into bit 0x1. executeBindings re-reads the type whenever any
 * of the three bits is set, but attaches listeners only on a full pass.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding implements com.youdao.ydtiku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 hold the root and the six views found through binding tags, so these nine
        // ids take slots 7 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sheet_root, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
        sViewsWithIds.put(R.id.tv_record_title, 11);
        sViewsWithIds.put(R.id.tv_record_sub_title, 12);
        sViewsWithIds.put(R.id.ripple_background, 13);
        sViewsWithIds.put(R.id.tv_record_tip, 14);
        sViewsWithIds.put(R.id.view_blank, 15);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots in all: seven tagged views plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the fragment's type; the casts follow the base
        // constructor's order, so slot 3 (close icon) comes before slot 5 (record-state icon).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.youdao.ydtiku.view.HorizontalProgressBar) bindings[10]
            , (android.widget.RatingBar) bindings[8]
            , (com.youdao.ydtiku.view.RippleBackground) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            );
        this.background.setTag(null);
        this.ivRecordClose.setTag(null);
        this.ivRecordState.setTag(null);
        // mboundView1 and mboundView2 have no base field; they are held here only so their
        // visibility can follow the type.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRecordComment.setTag(null);
        this.tvRecordRerecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 4);
        // Each listener's second argument selects its case in _internalCallbackOnClick: 1 close, 2
        // rerecord, 3 record state, 4 comment, matching how executeBindings wires them.
        mCallback2 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set here, yet the 0x7 mask still makes the
                // next pass read the type as well as attach the listeners.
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
        if (BR.fragment == variableId) {
            // BR.fragment is the only variable accepted; any other id returns false and leaves the
            // binding untouched.
            setFragment((com.youdao.ydtiku.fragment.RecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.youdao.ydtiku.fragment.RecordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets bit 0x2 because a new fragment may hold a different type observable, so the
            // next pass must read and register it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the type observable registered in executeBindings; other ids
                // report no change.
                return onChangeFragmentType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentType(androidx.databinding.ObservableInt FragmentType, int fieldId) {
        // ObservableInt.set reports its change under BR._all, so only that id sets bit 0x1, and
        // returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving mid-pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentTypeGetEq1ViewINVISIBLEViewVISIBLE = 0;
        com.youdao.ydtiku.fragment.RecordFragment fragment = mFragment;
        int fragmentTypeGetEq1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt fragmentType = null;
        int fragmentTypeGet = 0;
        boolean fragmentTypeGetEq1 = false;

        // Any of the three bits can change the result: a new type value, a new fragment, or a full
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {


            if (fragment != null) {
                // read fragment.type
                fragmentType = fragment.getType();
            }
            // Registers the current observable in slot 0 so its later changes reach onFieldChange;
            // with a null fragment, fragmentType is still null here.
            updateRegistration(0, fragmentType);
            // A missing fragment or type counts as 0, which takes the not-1 branch below.
            fragmentTypeGet = fragmentType != null ? fragmentType.get() : 0;
            fragmentTypeGetEq1 = (fragmentTypeGet) == (1);

            if ((dirtyFlags & 0x7L) != 0) {
                if (fragmentTypeGetEq1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // For example, type 1 makes the close icon INVISIBLE (it keeps its space) and shows
            // mboundView1 and mboundView2, while 0 or any other value shows the close icon and
            // removes those two from the layout with GONE.
            if (fragmentTypeGetEq1) {
                    fragmentTypeGetEq1ViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                    fragmentTypeGetEq1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    fragmentTypeGetEq1ViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
                    fragmentTypeGetEq1ViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full pass; because they read mFragment when
            // clicked, a later setFragment needs no re-attach.
            this.ivRecordClose.setOnClickListener(mCallback1);
            this.ivRecordState.setOnClickListener(mCallback3);
            this.tvRecordComment.setOnClickListener(mCallback4);
            this.tvRecordRerecord.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is reapplied on any of the three bits, using the values computed above.
            this.ivRecordClose.setVisibility(fragmentTypeGetEq1ViewINVISIBLEViewVISIBLE);
            this.mboundView1.setVisibility(fragmentTypeGetEq1ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(fragmentTypeGetEq1ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.youdao.ydtiku.fragment.RecordFragment fragment = mFragment;



                // Each case reads mFragment once and skips the call when it is null, so clicks
                // before a fragment is set do nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.youdao.ydtiku.fragment.RecordFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Clicking the rerecord text view always passes true to restartRecord.
                    fragment.restartRecord(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.youdao.ydtiku.fragment.RecordFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.changeRecordState();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.youdao.ydtiku.fragment.RecordFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Clicking the comment text view calls uploadRecordFile.
                    fragment.uploadRecordFile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
