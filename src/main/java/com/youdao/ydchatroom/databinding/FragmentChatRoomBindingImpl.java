/*
 * Turns the chat room layout into a binding whose only live output is four click listeners that
 * forward to the bound ChatRoomFragment. The constructor maps the view tree into 26 slots, passes
 * them to the base constructor, clears the binding tags on the five tagged views, and forces a
 * first rebind. setChatRoomFragment and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and, if either bit was
 * set, reinstalls all four listeners from the current fragment.
 */
package com.youdao.ydchatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydchatroom.BR;
import com.youdao.ydchatroom.R;

/**
 * Generated implementation: binds the chatRoomFragment variable (click handlers).
 */
public class FragmentChatRoomBindingImpl extends FragmentChatRoomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 25 come from these ids, while slots 0 to 4 are the tagged views that carry
     * listeners. Example: fl_emoji maps to 20, and bindings[20] is passed as the flEmoji argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_chatarea_arrow, 5);
        sViewsWithIds.put(R.id.line_chatarea, 6);
        sViewsWithIds.put(R.id.rl_chatarea, 7);
        sViewsWithIds.put(R.id.pullToRefresh, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.fl_new_announce, 10);
        sViewsWithIds.put(R.id.tv_announce, 11);
        sViewsWithIds.put(R.id.iv_announce, 12);
        sViewsWithIds.put(R.id.ll_share_group, 13);
        sViewsWithIds.put(R.id.tv_share_content, 14);
        sViewsWithIds.put(R.id.iv_share_collapse, 15);
        sViewsWithIds.put(R.id.iv_share_icon, 16);
        sViewsWithIds.put(R.id.ll_progress_bar, 17);
        sViewsWithIds.put(R.id.v_count, 18);
        sViewsWithIds.put(R.id.fl_chat_container, 19);
        sViewsWithIds.put(R.id.fl_emoji, 20);
        sViewsWithIds.put(R.id.cv_input, 21);
        sViewsWithIds.put(R.id.iv_chat_setting, 22);
        sViewsWithIds.put(R.id.iv_face, 23);
        sViewsWithIds.put(R.id.iv_mic, 24);
        sViewsWithIds.put(R.id.mic_tip, 25);
    }

    public FragmentChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot used, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (com.youdao.ydchatroom.view.PullToRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.youdao.ydchatroom.view.CountBoxView) bindings[18]
            );
        // These five are the tagged views in slots 0 to 4, and clearing their tags frees getTag
        // for other code. setRootTag then attaches this binding to the root.
        this.rlChatroomRoot.setTag(null);
        this.rlChatroomUp.setTag(null);
        this.ivNewMsg.setTag(null);
        this.tvEditText.setTag(null);
        this.applyMic.setTag(null);
        setRootTag(root);
        // Installs the listeners even before any fragment is set; while the fragment is null, they
        // are installed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the fragment bit and the full-rebind bit, which is why
                // executeBindings tests the mask 0x3.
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
        // Only the chatRoomFragment id is handled, and any other id returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.chatRoomFragment == variableId) {
            setChatRoomFragment((com.youdao.ydchatroom.fragment.ChatRoomFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatRoomFragment(@Nullable com.youdao.ydchatroom.fragment.ChatRoomFragment chatRoomFragment) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mChatRoomFragment = chatRoomFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the chatRoomFragment property are told before the rebind runs, and they
        // already see the new value through getChatRoomFragment.
        notifyPropertyChanged(BR.chatRoomFragment);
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
            // Taking and clearing the flags in one locked step matters for concurrent sets. A set
            // that arrives while listeners are being installed leaves a fresh bit and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local, not the field. Each listener therefore keeps calling the
        // fragment that was current at this pass until the next rebind.
        com.youdao.ydchatroom.fragment.ChatRoomFragment chatRoomFragment = mChatRoomFragment;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment passes null, which removes the listener; otherwise a click calls the
            // matching fragment method. Example: after setChatRoomFragment(f) the flags hold 0x1,
            // the mask test passes, and tapping rlChatroomUp calls f.upChatRoom().
            this.rlChatroomUp.setOnClickListener(chatRoomFragment == null ? null : v -> chatRoomFragment.upChatRoom());
            this.applyMic.setOnClickListener(chatRoomFragment == null ? null : v -> chatRoomFragment.onMicClick());
            this.ivNewMsg.setOnClickListener(chatRoomFragment == null ? null : v -> chatRoomFragment.hideTvNewMsg());
            this.tvEditText.setOnClickListener(chatRoomFragment == null ? null : v -> chatRoomFragment.showEditTextDialogFragment());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatRoomFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
