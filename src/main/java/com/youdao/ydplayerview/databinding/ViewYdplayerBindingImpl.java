/*
 * Concrete binding for view_ydplayer that turns boolean variables into view state: the visibility
 * of the fullscreen button and the speed popup, plus a drawable and two heights chosen by land.
 * Construction maps the inflated tree into a 49-slot array using the static include and id tables,
 * copies the slots into the base-class fields, and calls invalidateAll. Most setters store their
 * value, set one bit in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs are dirty. The
 * included mediacontroller binding is invalidated, checked and executed alongside this one.
 */
package com.youdao.ydplayerview.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.BR;
import com.youdao.ydplayerview.R;

public class ViewYdplayerBindingImpl extends ViewYdplayerBinding {

    /**
     * Describes layout includes by binding slot: slot 1, the MediaController parent, contains the
     * mediacontroller layout, whose binding goes into slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 49 is the size of the bindings array. Slots 0 to 6 are tagged views, slot 7 is the
        // included binding, and slots 8 to 48 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(1
                , new String[]{"mediacontroller"}
                , new int[]{7}
                , new int[]{R.layout.mediacontroller});
        // Maps view ids that have no binding expression to their slot, so mapBindings can place
        // them in the array. Each id gets its own slot, from 8 through 48 in order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ijkVideoView_container, 8);
        sViewsWithIds.put(R.id.view_player_lay, 9);
        sViewsWithIds.put(R.id.view_live_player, 10);
        sViewsWithIds.put(R.id.sub_video_container, 11);
        sViewsWithIds.put(R.id.userWaterMark, 12);
        sViewsWithIds.put(R.id.userWaterMarkVertical, 13);
        sViewsWithIds.put(R.id.iv_default, 14);
        sViewsWithIds.put(R.id.iv_loading_bg, 15);
        sViewsWithIds.put(R.id.iv_ke_logo, 16);
        sViewsWithIds.put(R.id.loading_group, 17);
        sViewsWithIds.put(R.id.im_loading, 18);
        sViewsWithIds.put(R.id.loading_rate, 19);
        sViewsWithIds.put(R.id.iv_front_image, 20);
        sViewsWithIds.put(R.id.iv_mic_tip, 21);
        sViewsWithIds.put(R.id.tv_mic, 22);
        sViewsWithIds.put(R.id.iv_switch_camera, 23);
        sViewsWithIds.put(R.id.iv_ring_off, 24);
        sViewsWithIds.put(R.id.iv_turn_land, 25);
        sViewsWithIds.put(R.id.layout_mic_text, 26);
        sViewsWithIds.put(R.id.layout_render, 27);
        sViewsWithIds.put(R.id.tv_lock, 28);
        sViewsWithIds.put(R.id.iv_tips, 29);
        sViewsWithIds.put(R.id.player_container, 30);
        sViewsWithIds.put(R.id.last_played_group_full, 31);
        sViewsWithIds.put(R.id.last_played_group, 32);
        sViewsWithIds.put(R.id.tv_last_played, 33);
        sViewsWithIds.put(R.id.iv_last_played_close, 34);
        sViewsWithIds.put(R.id.rl_play_progress_center, 35);
        sViewsWithIds.put(R.id.ll_progress_group, 36);
        sViewsWithIds.put(R.id.tv_progress_copy, 37);
        sViewsWithIds.put(R.id.tv_duration_copy, 38);
        sViewsWithIds.put(R.id.play_progress_center, 39);
        sViewsWithIds.put(R.id.tv_lay, 40);
        sViewsWithIds.put(R.id.ib_play_pause, 41);
        sViewsWithIds.put(R.id.tv_time1, 42);
        sViewsWithIds.put(R.id.psb_tv, 43);
        sViewsWithIds.put(R.id.tv_time2, 44);
        sViewsWithIds.put(R.id.iv_lebo_back, 45);
        sViewsWithIds.put(R.id.tv_state, 46);
        sViewsWithIds.put(R.id.tv_device_name, 47);
        sViewsWithIds.put(R.id.btn_lebo, 48);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Slots 4 to 6 are the views that executeBindings updates without a base-class field. Slot 4
     * gets the drawable chosen by land, and slots 5 and 6 get the two heights chosen by land, so
     * they are held only in this class.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * mapBindings walks root and fills a 49-entry array using the tags, the include table and the
     * id table. The private constructor then reads its slots.
     */
    public ViewYdplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * The slot numbers must match the static tables and the layout's tags. The arguments follow
     * the base constructor's parameter order, not slot order; for example, btnLebo comes first but
     * is slot 48.
     */
    private ViewYdplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[48]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (com.youdao.ydplayerview.databinding.MediacontrollerBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (com.youdao.ydplayerview.widget.MediaController) bindings[1]
                , (android.widget.ProgressBar) bindings[39]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[30]
                , (com.youdao.ydplayerview.widget.PointSeekBar) bindings[43]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[33]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[44]
                , (com.youdao.ydplayerview.widget.VerticalWaterMarkTextView) bindings[12]
                , (com.youdao.ydplayerview.widget.VerticalWaterMarkTextView) bindings[13]
                , (com.youdao.ydplayerview.IjkVideoView) bindings[10]
                , (android.widget.ImageView) bindings[9]
        );
        // Clears the tags that mapBindings used to find the tagged views.
        this.ibFullscreen.setTag(null);
        // Links innerMc to this binding as its containing binding.
        setContainedBinding(this.innerMc);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mediaController.setTag(null);
        this.playerBox.setTag(null);
        this.tvSpeedPop.setTag(null);
        // Tags the root with this binding, so looking up the binding from the root view returns
        // this object.
        setRootTag(root);
        // Requests the first rebind with every view marked dirty, so all views get values from the
        // variables' default false state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is included in every mask executeBindings tests (0x104, 0x106, 0x1dc), so it
            // forces every view update. Overwriting other pending bits loses nothing, because
            // those bits trigger a subset of the same work.
            mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, because its views are part of this layout.
        innerMc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when this binding has dirty bits or the included binding has pending
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerMc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isFullScreenShow == variableId) {
            setIsFullScreenShow((boolean) variable);
        } else if (BR.land == variableId) {
            setLand((boolean) variable);
        } else if (BR.controllerVisible == variableId) {
            setControllerVisible((boolean) variable);
        } else if (BR.isShowSpeed == variableId) {
            setIsShowSpeed((boolean) variable);
        } else if (BR.typeProgress == variableId) {
            setTypeProgress((boolean) variable);
        } else if (BR.isLive == variableId) {
            setIsLive((boolean) variable);
        } else if (BR.linesGuideShow == variableId) {
            setLinesGuideShow((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFullScreenShow(boolean IsFullScreenShow) {
        this.mIsFullScreenShow = IsFullScreenShow;
        synchronized (this) {
            // Bit 0x2 appears only in the 0x106 and 0x1de masks, so this change recomputes notLand
            // and the fullscreen button but not the drawable or the heights.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFullScreenShow);
        super.requestRebind();
    }

    @Override
    public void setLand(boolean Land) {
        this.mLand = Land;
        synchronized (this) {
            // Bit 0x4 is in all three view masks, because land decides the drawable, the heights,
            // the fullscreen button and the speed popup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.land);
        super.requestRebind();
    }

    @Override
    public void setControllerVisible(boolean ControllerVisible) {
        this.mControllerVisible = ControllerVisible;
        synchronized (this) {
            // Bit 0x8 is in the 0x1dc mask, which recomputes the whole speed-popup chain.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controllerVisible);
        super.requestRebind();
    }

    @Override
    public void setIsShowSpeed(boolean IsShowSpeed) {
        this.mIsShowSpeed = IsShowSpeed;
        synchronized (this) {
            // Bit 0x10 is also in 0x1dc. isShowSpeed is the last term of the speed-popup
            // condition.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowSpeed);
        super.requestRebind();
    }

    @Override
    public void setTypeProgress(boolean TypeProgress) {
        // Only stores the value. No dirty bit is set, no change is notified, no rebind is
        // requested, and executeBindings does not read it.
        this.mTypeProgress = TypeProgress;
    }

    @Override
    public void setIsLive(boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized (this) {
            // Bit 0x40 is in 0x1dc. isLive is read only while controllerShown is true.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }

    @Override
    public void setLinesGuideShow(boolean LinesGuideShow) {
        this.mLinesGuideShow = LinesGuideShow;
        synchronized (this) {
            // Bit 0x80 is in 0x1dc. linesGuideShow is read only when the controller is shown and
            // the player is not live.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.linesGuideShow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding, so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        innerMc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is innerMc, the single field counted in the base constructor call. Any
        // other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeInnerMc((com.youdao.ydplayerview.databinding.MediacontrollerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInnerMc(com.youdao.ydplayerview.databinding.MediacontrollerBinding InnerMc, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; returning true lets the base class
        // schedule a rebind. Bit 0x1 is in none of the masks executeBindings tests, so it changes
        // no view here directly.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs during this
        // pass sets fresh bits for the next pass instead of having them cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works on one snapshot.
        boolean isFullScreenShow = mIsFullScreenShow;
        boolean land = mLand;
        boolean controllerVisible = mControllerVisible;
        boolean isShowSpeed = mIsShowSpeed;
        boolean isLive = mIsLive;
        boolean linesGuideShow = mLinesGuideShow;
        Drawable landDrawable = null;
        float leboMarginTop = 0;
        float leboBtnMarginTop = 0;
        boolean notLand = false;
        boolean fullScreenButtonShown = false;
        boolean controllerShown = false;
        boolean notLive = false;
        boolean notLinesGuide = false;
        boolean speedPopShown = false;

        // Bits from 0x200 upward are set only in the local copy to record which branch a condition
        // took. Of these, only 0x4000 and 0x400000 are tested later, where they decide whether the
        // next term is read.
        if ((dirtyFlags & 0x1deL) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                if (land) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                }

                // Resources are resolved through the target views. getDimension returns pixels as
                // a float; for example, land=true selects lebo_margin_top_full for the slot 5
                // view.
                landDrawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        land ? R.drawable.bg_player_tv_full : R.drawable.bg_player_tv);
                leboMarginTop = mboundView5.getResources()
                        .getDimension(land ? R.dimen.lebo_margin_top_full : R.dimen.lebo_margin_top);
                leboBtnMarginTop = mboundView6.getResources()
                        .getDimension(land ? R.dimen.lebo_btn_margin_top_full : R.dimen.lebo_btn_margin_top);
            }
            // notLand is needed whenever any 0x1de bit is dirty, because both the fullscreen
            // button and the speed popup depend on it.
            notLand = !land;

            if ((dirtyFlags & 0x106L) != 0) {
                if (notLand) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x1dcL) != 0) {
                if (notLand) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }

        // the full screen button is only shown in portrait
        if ((dirtyFlags & 0x106L) != 0) {
            // Example: land=false with isFullScreenShow=true gives true; land=true gives false
            // whatever isFullScreenShow is.
            fullScreenButtonShown = notLand && isFullScreenShow;
            if (fullScreenButtonShown) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x1dcL) != 0) {
            // First term of the speed-popup chain: controller shown, then not live, then guide not
            // shown, then isShowSpeed. Each later term is read only when the terms before it are
            // true.
            controllerShown = notLand && controllerVisible;
            if (controllerShown) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        // 0x4000 is set just above only when controllerShown is true, so isLive is read only then.
        // Otherwise notLive keeps its false default.
        if ((dirtyFlags & 0x4000L) != 0) {
            notLive = !isLive;
        }

        if ((dirtyFlags & 0x1dcL) != 0) {
            // notLive now means controller shown and not live. Its marker 0x400000 decides whether
            // linesGuideShow is read.
            notLive = controllerShown && notLive;
            if (notLive) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        } else {
            // No speed-popup input is dirty, so the value stays false and nothing downstream is
            // applied.
            notLive = false;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            notLinesGuide = !linesGuideShow;
        }

        if ((dirtyFlags & 0x1dcL) != 0) {
            notLinesGuide = notLive && notLinesGuide;
            if (notLinesGuide) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            notLinesGuide = false;
        }
        if ((dirtyFlags & 0x1dcL) != 0) {
            // Example: land=false, controllerVisible=true, isLive=false, linesGuideShow=false and
            // isShowSpeed=true gives VISIBLE. Flipping any one of them, such as isLive=true, gives
            // GONE.
            speedPopShown = notLinesGuide && isShowSpeed;
            if (speedPopShown) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }

        if ((dirtyFlags & 0x106L) != 0) {
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            this.ibFullscreen.setVisibility(fullScreenButtonShown ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Applied only when bit 0x4 or 0x100 is dirty, because the drawable and both heights
            // are computed only in that case.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, landDrawable);
            com.youdao.ydplayerview.utils.DatabindingHelper.setLayoutHeight(this.mboundView5, leboMarginTop);
            com.youdao.ydplayerview.utils.DatabindingHelper.setLayoutHeight(this.mboundView6, leboBtnMarginTop);
        }
        if ((dirtyFlags & 0x1dcL) != 0) {
            // GONE removes the popup from the layout while it is hidden.
            this.tvSpeedPop.setVisibility(speedPopShown ? View.VISIBLE : View.GONE);
        }
        // Runs the included layout's pending bindings on every pass, regardless of which bits were
        // dirty here.
        executeBindingsOn(innerMc);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
