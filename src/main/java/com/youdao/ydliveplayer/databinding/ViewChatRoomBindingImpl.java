/*
 * Concrete binding for the chat room layout: the constructor maps all 24 views in one pass, hands
 * 23 of them to the base class and keeps the root FrameLayout itself. The layout declares no
 * variables and no observable fields. The dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings still runs but binds nothing. That cycle only keeps hasPendingBindings true
 * until the first pass clears the flag.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public class ViewChatRoomBindingImpl extends ViewChatRoomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists each view id with its slot in the bindings array. Slot 0 is not listed; it holds the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_avatar_chat_room, 1);
        sViewsWithIds.put(R.id.v_teacher_area, 2);
        sViewsWithIds.put(R.id.cl_camera_preview, 3);
        sViewsWithIds.put(R.id.fl_camera_container, 4);
        sViewsWithIds.put(R.id.iv_preview, 5);
        sViewsWithIds.put(R.id.iv_switch_camera, 6);
        sViewsWithIds.put(R.id.lay_chat_room, 7);
        sViewsWithIds.put(R.id.tv_chat_room_title, 8);
        sViewsWithIds.put(R.id.v_bottom_line, 9);
        sViewsWithIds.put(R.id.pullToRefresh, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.fl_new_announce, 12);
        sViewsWithIds.put(R.id.tv_announce, 13);
        sViewsWithIds.put(R.id.iv_announce, 14);
        sViewsWithIds.put(R.id.fl_chat_container, 15);
        sViewsWithIds.put(R.id.cv_input, 16);
        sViewsWithIds.put(R.id.iv_im_setting, 17);
        sViewsWithIds.put(R.id.ev_text, 18);
        sViewsWithIds.put(R.id.iv_face, 19);
        sViewsWithIds.put(R.id.inspire_view, 20);
        sViewsWithIds.put(R.id.iv_new_msg, 21);
        sViewsWithIds.put(R.id.v_count, 22);
        sViewsWithIds.put(R.id.iv_front_image, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the root at 0 plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (com.youdao.ydliveplayer.view.InspireView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.youdao.ydchatroom.view.PullToRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.youdao.ydchatroom.view.CountBoxView) bindings[22]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker the mapping pass relied on.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so the first pass counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ends the pending state. Nothing else
            // needs updating because no view is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
