/*
 * Computes and applies the live-player layout's bound expressions from three inputs: land, state
 * and isLock. Each input setter sets its own dirty bit and schedules a rebind. executeBindings
 * then takes a snapshot of the bits and recomputes only the groups whose bits are set. The land
 * group sets the bottom bar height, the fullscreen button visibility and a text margin. The state
 * group sets the mic group's visibility and the mic text's drawable and string. The lock group
 * sets tvLock's background. The 0x8 bit from invalidateAll is part of every group's mask, so a
 * full invalidation recomputes all three groups.
 */
package com.youdao.ydliveplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.utils.DatabindingHelper;

public class FragmentYdliveBindingImpl extends FragmentYdliveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 are views found by mapBindings through their binding tags: the root,
        // tvLock, bottomGroup, the unnamed TextView, fullscreenButton, micStateGroup and
        // micStateText. The views listed here take slots 7 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_group, 7);
        sViewsWithIds.put(R.id.player_view, 8);
        sViewsWithIds.put(R.id.video_render, 9);
        sViewsWithIds.put(R.id.video_controller, 10);
        sViewsWithIds.put(R.id.full_button_group, 11);
        sViewsWithIds.put(R.id.tv_mic, 12);
        sViewsWithIds.put(R.id.mic_share_container, 13);
        sViewsWithIds.put(R.id.rl_network_notice, 14);
        sViewsWithIds.put(R.id.iv_network_notice_back, 15);
        sViewsWithIds.put(R.id.tv_network_notice, 16);
        sViewsWithIds.put(R.id.btn_continue_play_center, 17);
        sViewsWithIds.put(R.id.player_divider, 18);
        sViewsWithIds.put(R.id.fl_fullscreen_container, 19);
        sViewsWithIds.put(R.id.fl_chat_room, 20);
        sViewsWithIds.put(R.id.rl_progress_bar_attach_player, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentYdliveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are the 7 tagged views plus the 15 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentYdliveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, tvLock takes bindings[1] and
        // videoRender takes bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[7]
            , (com.youdao.ydplayerview.YDPlayerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer) bindings[9]
            );
        // Clears the tags on the seven tagged views after mapBindings has found them.
        this.bottomGroup.setTag(null);
        this.fragmentLiveRoot.setTag(null);
        this.fullscreenButton.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.micStateGroup.setTag(null);
        this.micStateText.setTag(null);
        this.tvLock.setTag(null);
        // Registers this binding on the root view so that bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit reserved for invalidateAll. Every group mask in executeBindings
                // includes it, so this recomputes all three groups.
                mDirtyFlags = 0x8L;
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
        // Routes a BR id to its typed setter and returns false for any other id. The (boolean)
        // casts unbox a Boolean, so a null throws NullPointerException and a value of another type
        // throws ClassCastException.
        if (BR.land == variableId) {
            setLand((boolean) variable);
        }
        else if (BR.state == variableId) {
            setState((java.lang.Integer) variable);
        }
        else if (BR.isLock == variableId) {
            setIsLock((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLand(boolean Land) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // value.
        this.mLand = Land;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.land);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable Integer State) {
        this.mState = State;
        synchronized(this) {
            // Sets state's own bit, 0x2, so only the state group (mask 0xa) is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setIsLock(boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            // Sets bit 0x4, which only the lock group (mask 0xc) tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLock);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit, which the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read after the flags are cleared, so a setter racing in also schedules
        // another pass with its new value.
        boolean land = mLand;
        java.lang.Integer state = mState;
        boolean isLock = mIsLock;
        float landControllerHeight = 0;
        float landControllerBottomTextMargin = 0;
        int landFullscreenButtonVisibility = 0;
        int micStateGroupVisibility = 0;
        Drawable micStateDrawableTop = null;
        java.lang.String micStateTextString = null;
        Drawable tvLockBackground = null;

        // 0x9 is the land bit 0x1 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (land) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read land ? @dimen/controller_height_land : @dimen/controller_height_portait
            landControllerHeight = bottomGroup.getResources().getDimension((land) ? (R.dimen.controller_height_land) : (R.dimen.controller_height_portait));
            // read land ? @dimen/controller_bottom_text_margin_bottom_land : @dimen/controller_bottom_text_margin_bottom
            landControllerBottomTextMargin = mboundView3.getResources().getDimension((land) ? (R.dimen.controller_bottom_text_margin_bottom_land) : (R.dimen.controller_bottom_text_margin_bottom));
            // read land ? View.GONE : View.VISIBLE
            landFullscreenButtonVisibility = ((land) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa is the state bit 0x2 plus 0x8. A null state unboxes to 0, which matches neither -1
        // nor 3, so the mic group is shown with the applying drawable and text.
        if ((dirtyFlags & 0xaL) != 0) {
            int safeUnboxState = ViewDataBinding.safeUnbox(state);
            boolean stateEqualMinus1 = safeUnboxState == -1;
            boolean stateEqual3 = safeUnboxState == 3;
            if ((dirtyFlags & 0xaL) != 0) {
                if (stateEqualMinus1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (stateEqual3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read safeUnbox(state) == -1 ? View.GONE : View.VISIBLE
            micStateGroupVisibility = ((stateEqualMinus1) ? (View.GONE) : (View.VISIBLE));
            // read safeUnbox(state) == 3 ? @drawable/ic_mic_cancelling : @drawable/ic_mic_applying
            micStateDrawableTop = AppCompatResources.getDrawable(micStateText.getContext(), (stateEqual3) ? (R.drawable.ic_mic_cancelling) : (R.drawable.ic_mic_applying));
            // read safeUnbox(state) == 3 ? @string/mic_cancelling_text : @string/mic_applying_text
            micStateTextString = micStateText.getResources().getString((stateEqual3) ? (R.string.mic_cancelling_text) : (R.string.mic_applying_text));
        }
        // 0xc is the isLock bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (isLock) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read isLock ? @drawable/screen_lock_button : @drawable/screen_unlock_button
            tvLockBackground = AppCompatResources.getDrawable(tvLock.getContext(), (isLock) ? (R.drawable.screen_lock_button) : (R.drawable.screen_unlock_button));
        }
        // The views are written only after all values are computed. Because each block touches
        // only its own group's views, calling setIsLock alone never changes the bottom bar or the
        // mic views.
        if ((dirtyFlags & 0x9L) != 0) {
            DatabindingHelper.setLayoutHeight(this.bottomGroup, landControllerHeight);
            this.fullscreenButton.setVisibility(landFullscreenButtonVisibility);
            DatabindingHelper.setMarginBottom(this.mboundView3, landControllerBottomTextMargin);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.micStateGroup.setVisibility(micStateGroupVisibility);
            TextViewBindingAdapter.setDrawableTop(this.micStateText, micStateDrawableTop);
            TextViewBindingAdapter.setText(this.micStateText, micStateTextString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.tvLock, tvLockBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
