/*
 * Concrete binding for adapter_download_item. A single walk of the inflated tree fills a
 * thirteen-slot array, and the SwipeMenuLayout root in slot 0 is passed to the parent as
 * swipeMenu. setVariable routes the course and isDownloading ids to setters that only store the
 * values, and executeBindings writes nothing to the views, so the state stays readable through the
 * getters. The dirty flag goes from pending to zero on each binding pass.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.BR;
import com.youdao.download.kedownloadcenter.R;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.keuirepos.layout.SwipeMenuLayout;

public class AdapterDownloadItemBindingImpl extends AdapterDownloadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.course_icon, 2);
        sViewsWithIds.put(R.id.tv_btn_play, 3);
        sViewsWithIds.put(R.id.gap, 4);
        sViewsWithIds.put(R.id.gap_short, 5);
        sViewsWithIds.put(R.id.gap_long, 6);
        sViewsWithIds.put(R.id.read_more, 7);
        sViewsWithIds.put(R.id.download_subtitle, 8);
        sViewsWithIds.put(R.id.download_progress, 9);
        sViewsWithIds.put(R.id.size_text, 10);
        sViewsWithIds.put(R.id.tv_expire, 11);
        // Twelve ids fill slots 1 to 12 and the root takes slot 0, so mapBindings is asked for 13
        // entries.
        sViewsWithIds.put(R.id.btnDelete, 12);
    }

    public AdapterDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (View) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[10]
            , (SwipeMenuLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        // The root is the swipeMenu field itself, so no separate root field is kept; its tag is
        // cleared before this binding is stored on it.
        this.swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; here it is 0x4, and executeBindings
                // clears it either way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared against BR constants. For example, BR.course with a BanXueDownload
        // calls setCourse and returns true, while an unknown id stores nothing and returns false.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (BR.course == variableId) {
            setCourse((BanXueDownload) variable);
        }
        else if (BR.isDownloading == variableId) {
            setIsDownloading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable BanXueDownload Course) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mCourse = Course;
    }
    @Override
    public void setIsDownloading(@Nullable Boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
