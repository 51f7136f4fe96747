/*
 * Concrete binding for the correction layout that tracks three dirty bits in mDirtyFlags,
 * following the flag mapping at the end: 0x1L for correction, 0x2L for fragment and 0x4L for a
 * full invalidation. setVariable routes BR ids to the typed setters. Each setter stores the value,
 * ORs its bit under the object lock, notifies property observers and requests a rebind.
 * executeBindings takes and zeroes all bits in one locked step, so hasPendingBindings reports true
 * only between a change and the next binding pass.
 */
package com.youdao.ydliveplayer.databinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentLiveQuestionCorrectionBindingImpl extends FragmentLiveQuestionCorrectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.cv_next_question, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.rl_answer, 4);
        sViewsWithIds.put(R.id.tv_answer_correct, 5);
        sViewsWithIds.put(R.id.tv_answer_yours, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.wv_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLiveQuestionCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveQuestionCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.ydliveplayer.view.LaTeXtView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits from earlier setters are dropped. The
                // constructor's call turns the all-ones start value into 0x4L.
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
        // Matches the BR id first. Unknown ids return false, so a caller can tell that the
        // variable does not belong to this layout.
        if (BR.correction == variableId) {
            // The cast throws ClassCastException if the value is not a QuestionModel; null passes
            // through and is stored.
            setCorrection((com.youdao.ydliveplayer.model.QuestionModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.youdao.ydliveplayer.fragment.CorrectionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCorrection(@Nullable com.youdao.ydliveplayer.model.QuestionModel Correction) {
        this.mCorrection = Correction;
        synchronized(this) {
            // ORed so pending bits survive. If setCorrection and then setFragment run after
            // construction with no binding pass between them, the flags read 0x4L | 0x1L | 0x2L =
            // 0x7L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.correction);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.youdao.ydliveplayer.fragment.CorrectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap runs under the same lock as the setters, so a bit ORed in concurrently is
            // either taken by this pass or left for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): correction
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
