/*
 * Binds the bottom comment layout to its base class and keeps commentInput and the EditText in
 * step in both directions. setCommentInput sets bit 0x1 of mDirtyFlags, notifies observers and
 * requests a rebind; the later executeBindings pushes the value into etPublishComment. In the
 * other direction, a TextWatcher copies each edit straight into mCommentInput. Bit 0x2 is only
 * ever set by invalidateAll, whose 0x3 makes the first pass write the text too.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentBottomCommentBindingImpl extends FragmentBottomCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout exposed as background, and these ids fill slots 1 to
        // 5, so mapBindings gets an array size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.et_publish_comment, 2);
        sViewsWithIds.put(R.id.mask, 3);
        sViewsWithIds.put(R.id.tv_publish_comment, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views

    public FragmentBottomCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.background.setTag(null);
        // two-way: text typed into etPublishComment is written back to commentInput
        this.etPublishComment.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                // Assigns the field instead of calling setCommentInput, so typing sets no dirty
                // bit and sends no property-change notice, and executeBindings never writes the
                // text back into the EditText it came from.
                mCommentInput = s.toString();
            }
        });
        setRootTag(root);
        // Overwrites the all-ones initializer value with 0x3. Since 0x3 & 0x1 is nonzero, the
        // first executeBindings copies mCommentInput (null until set) into the EditText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        if (BR.commentInput == variableId) {
            setCommentInput((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentInput(@Nullable java.lang.String commentInput) {
        // The field is assigned before the bit and the rebind request, so the scheduled
        // executeBindings reads the new string.
        this.mCommentInput = commentInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentInput);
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
        // True only when setCommentInput or invalidateAll set bit 0x1 since the last pass;
        // otherwise the EditText is left alone.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPublishComment, mCommentInput);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
