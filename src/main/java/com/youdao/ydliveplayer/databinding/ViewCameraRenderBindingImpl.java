/*
 * Concrete binding for the camera render layout: the constructor resolves all ten views in one
 * mapping pass and wires three image views to the CameraRenderView in mRender. Shared state lives
 * in mDirtyFlags, guarded by synchronizing on the binding. invalidateAll and setRender set bits,
 * requestRebind schedules executeBindings, and executeBindings clears the bits and attaches
 * listeners only when bit 0x2 is set. Each click comes back through OnClickListener with a source
 * id, and _internalCallbackOnClick dispatches on that id, reading mRender at click time.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.generated.callback.OnClickListener;

public class ViewCameraRenderBindingImpl extends ViewCameraRenderBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are not listed here; the
     * constructor reads the root and the three image views from them by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_render_root, 4);
        sViewsWithIds.put(R.id.sv_render, 5);
        sViewsWithIds.put(R.id.layout_shadow_up, 6);
        sViewsWithIds.put(R.id.iv_switch, 7);
        sViewsWithIds.put(R.id.iv_shut, 8);
        sViewsWithIds.put(R.id.iv_land, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewCameraRenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 views, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCameraRenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the marker the mapping pass used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root, so that the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending render bit is replaced. Listeners
                // read mRender when clicked, so they need no render bit.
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
        // Only BR.render is stored; any other id returns false and changes nothing. A value of
        // another type fails with ClassCastException.
        if (BR.render == variableId) {
            setRender((com.youdao.ydliveplayer.view.CameraRenderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRender(@Nullable com.youdao.ydliveplayer.view.CameraRenderView Render) {
        this.mRender = Render;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2, so no listener is
            // attached again. Clicks still reach the new render because they read mRender.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.render);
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
            // The flags are copied and cleared under the lock, so a setter that runs meanwhile
            // marks a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.youdao.ydliveplayer.view.CameraRenderView render = mRender;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mRender turns every click into a no-op.
        switch(sourceId) {
            case 1: {
                boolean renderJavaLangObjectNull = false;
                com.youdao.ydliveplayer.view.CameraRenderView render = mRender;


                renderJavaLangObjectNull = (render) != (null);
                if (renderJavaLangObjectNull) {




                    render.onSwitchCam();
                }
                break;
            }
            case 2: {
                boolean renderJavaLangObjectNull = false;
                com.youdao.ydliveplayer.view.CameraRenderView render = mRender;


                renderJavaLangObjectNull = (render) != (null);
                if (renderJavaLangObjectNull) {




                    render.onRingOff();
                }
                break;
            }
            case 3: {
                boolean renderJavaLangObjectNull = false;
                com.youdao.ydliveplayer.view.CameraRenderView render = mRender;


                renderJavaLangObjectNull = (render) != (null);
                if (renderJavaLangObjectNull) {




                    render.changeLandScape();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): render
        flag 1 (0x2L): null
    flag mapping end*/
}
