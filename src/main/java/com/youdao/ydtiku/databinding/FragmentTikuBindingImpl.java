/*
 * Maps the tiku layout into FragmentTikuBinding. mapBindings fills a twelve-slot array, with slot
 * 0 the root RelativeLayout kept privately as mboundView0 and slots 1 to 11 passed to the base
 * constructor. The layout has no variables, so setVariable always returns false. The single dirty
 * bit set by invalidateAll only marks a pending pass, which executeBindings clears without
 * changing any view.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentTikuBindingImpl extends FragmentTikuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot must equal the index cast in the private constructor. Eleven ids plus the
        // root give the size 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_myth, 1);
        sViewsWithIds.put(R.id.finish_upload, 2);
        sViewsWithIds.put(R.id.fl_fragment_student, 3);
        sViewsWithIds.put(R.id.img_upload_group, 4);
        sViewsWithIds.put(R.id.iv_hint, 5);
        sViewsWithIds.put(R.id.start_upload, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.upload_cover, 9);
        sViewsWithIds.put(R.id.upload_image_view, 10);
        sViewsWithIds.put(R.id.webview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTikuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTikuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange never has a field to
        // refresh. A view whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[8]
            , (android.view.View) bindings[9]
            , (com.youdao.ydtiku.view.UploadImageView) bindings[10]
            , (android.webkit.WebView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, leaving 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No id is accepted, since the layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a concurrent invalidateAll is
            // either seen by this pass or left set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
