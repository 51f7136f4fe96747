/*
 * Connects the recitation record layout to a RecitationRecordFragment. Two image views get click
 * listeners whose clicks arrive in _internalCallbackOnClick as source ids 1 and 2 and become
 * dismiss and changeRecordState calls on the current fragment. Dirty bit 0x1 marks a new fragment
 * and 0x2 a full invalidation. executeBindings attaches the listeners only on a full pass, because
 * each click reads mFragment at that moment rather than a value captured at bind time.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentRecitationRecordBindingImpl extends FragmentRecitationRecordBinding implements com.youdao.ydtiku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids are listed; the root and the two clickable image views, slots 0 to
        // 2, are found through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sheet_root, 3);
        sViewsWithIds.put(R.id.tv_record_title, 4);
        sViewsWithIds.put(R.id.tv_record_sub_title, 5);
        sViewsWithIds.put(R.id.ripple_background, 6);
        sViewsWithIds.put(R.id.view_blank, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentRecitationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: three tagged views plus the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRecitationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.youdao.ydtiku.view.HorizontalProgressBar) bindings[8]
            , (com.youdao.ydtiku.view.RippleBackground) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags on the tagged views now that they are held in fields.
        this.container.setTag(null);
        this.ivRecordClose.setTag(null);
        this.ivRecordState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick, so 1 means
        // the close icon and 2 the record-state icon.
        mCallback6 = new com.youdao.ydtiku.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which makes the next pass attach both
                // listeners.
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
        // BR.fragment is the only variable; any other id is reported as not set by returning
        // false.
        if (BR.fragment == variableId) {
            setFragment((com.youdao.ydtiku.fragment.RecitationRecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.youdao.ydtiku.fragment.RecitationRecordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets the fragment bit, notifies observers of this binding, and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them under the lock, so a setter running during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.ydtiku.fragment.RecitationRecordFragment fragment = mFragment;
        // With only 0x1 set, as after setFragment, this is skipped because the listeners already
        // in place look up mFragment on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivRecordClose.setOnClickListener(mCallback5);
            this.ivRecordState.setOnClickListener(mCallback6);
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
                com.youdao.ydtiku.fragment.RecitationRecordFragment fragment = mFragment;



                // mFragment is read once into a local so that the check and the call use the same
                // reference; with no fragment set, a click does nothing.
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
                com.youdao.ydtiku.fragment.RecitationRecordFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.changeRecordState();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
