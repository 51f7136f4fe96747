/*
 * Concrete binding for view_live_mic that fills the parent class's view fields. A static table
 * gives each child view id a slot number; mapBindings walks the root view and fills a ten-slot
 * array, with slot 0 holding the root FrameLayout and slots 1 to 9 the children. The private
 * constructor then casts each slot into the matching parent field. No variables or observable
 * fields are bound, so the binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.youdao.ydliveplayer.R;

public class ViewLiveMicBindingImpl extends ViewLiveMicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 9 because slot 0 is kept for the root, which is located
        // without an entry here; that is why mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_render, 1);
        sViewsWithIds.put(R.id.iv_tip, 2);
        sViewsWithIds.put(R.id.iv_mic_enter, 3);
        sViewsWithIds.put(R.id.lay_voice_mic, 4);
        sViewsWithIds.put(R.id.iv_mic_status, 5);
        sViewsWithIds.put(R.id.tv_mic_status, 6);
        sViewsWithIds.put(R.id.lay_mic_control, 7);
        sViewsWithIds.put(R.id.iv_ring_off, 8);
        sViewsWithIds.put(R.id.iv_switch_camera, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewLiveMicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLiveMicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order:
        // ivMicEnter comes first from slot 3 (iv_mic_enter), and videoRender comes last from slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (AVChatSurfaceViewRenderer) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once its slot has been read, and setRootTag then records this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags is synchronized on this binding, because invalidateAll,
        // hasPendingBindings and executeBindings share the field; 0x1L is the single bit this
        // layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still owed; the flag is 0 only after
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the flags, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
