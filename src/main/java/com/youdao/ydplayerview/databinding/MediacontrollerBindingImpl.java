/*
 * Binds five boolean inputs (land, hasKeys, isLive, hasLines, isFullScreenShow) to the media
 * controller layout: sizes, margins, anchors, backgrounds, text sizes and visibility of its views.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock. It recomputes only the values whose
 * inputs changed and then applies them to the views. Bit 0x20 is set by invalidateAll and is part
 * of every test mask, so a full invalidation refreshes everything.
 */
package com.youdao.ydplayerview.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.youdao.ydplayerview.BR;
import com.youdao.ydplayerview.R;
import com.youdao.ydplayerview.utils.DatabindingHelper;

/**
 * Holds the view references from MediacontrollerBinding plus the two unnamed RelativeLayouts. All
 * binding state sits in mDirtyFlags and mDirtyFlags_1, guarded by synchronized(this).
 */
public class MediacontrollerBindingImpl extends MediacontrollerBinding  {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expression to their slots in the bindings array.
     * Both chosen slots, 17 and 18, are below the array size of 19 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 is later passed to the superclass as the second ImageView, and slot 18 as the
        // first TextView argument.
        sViewsWithIds.put(R.id.iv_bubble_tips, 17);
        sViewsWithIds.put(R.id.mediacontroller_file_name, 18);
    }
    /**
     * Slot 0 of the bindings array, the layout root; it only has its tag cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 of the bindings array; executeBindings sets its height and background from the land
     * flag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Locates all 19 views in one pass over root, then hands the filled array to the private
     * constructor.
     */
    public MediacontrollerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must have exactly the slot layout that mapBindings produced; every cast
     * below assumes a fixed view type at a fixed index, so a changed layout needs matching changes
     * here.
     */
    private MediacontrollerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed before the views says no observable fields are tracked, which matches
        // onFieldChange never reporting a change. The view arguments must follow the superclass
        // constructor's parameter order, which is not the slot order (for example slot 2 comes
        // first and slot 16 is the seekbar).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.youdao.ydplayerview.widget.PointSeekBar) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags cannot be
        // mistaken for later tag values.
        this.controllerInfoGroup.setTag(null);
        this.ivLines.setTag(null);
        this.ivLinesGuide.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mediacontrollerFullscreen.setTag(null);
        this.mediacontrollerPlayPause.setTag(null);
        this.mediacontrollerSeekbar.setTag(null);
        this.mediacontrollerStatusText.setTag(null);
        this.mediacontrollerTimeCurrent.setTag(null);
        this.mediacontrollerTimeTotal.setTag(null);
        this.mediacontrollerTimeTotalCopy.setTag(null);
        this.playProgressGroup.setTag(null);
        this.tvCollection.setTag(null);
        this.tvResolution.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTimeGroup.setTag(null);
        // Links root back to this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones initial dirty words with the invalidate-all bit and schedules the
        // first executeBindings, so every view gets its values even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Forces a complete refresh on the next binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is needed. Every mask tested in executeBindings (0x21, 0x24, 0x25,
                // 0x27, 0x29, 0x31, 0x3d, 0x3f) contains it, so all blocks run. The second word is
                // cleared because it only carries bits set during executeBindings itself.
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations or setter
        // calls made together collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a setter or invalidateAll has marked work that executeBindings has not yet
     * consumed. Both words are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that routes a BR id to the matching typed setter and returns false for
     * any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.land == variableId) {
            // The cast unboxes a Boolean, so a null or non-Boolean variable throws instead of
            // being ignored; the same holds for every branch below.
            setLand((boolean) variable);
        }
        else if (BR.hasKeys == variableId) {
            setHasKeys((boolean) variable);
        }
        else if (BR.isLive == variableId) {
            setIsLive((boolean) variable);
        }
        else if (BR.hasLines == variableId) {
            setHasLines((boolean) variable);
        }
        else if (BR.isFullScreenShow == variableId) {
            setIsFullScreenShow((boolean) variable);
        }
        else {
            // Unknown ids leave all state untouched and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the orientation flag that drives every size, margin, anchor, background and most
     * visibility rules. It sets bit 0x1, which is part of masks 0x21, 0x25, 0x27, 0x29 and 0x31.
     */
    @Override
    public void setLand(boolean Land) {
        // The field is written outside the lock. executeBindings reads the field after taking the
        // flags, so a value written here is seen by the pass that the rebind request triggers.
        this.mLand = Land;
        synchronized(this) {
            // OR-ing keeps bits from other setters that have not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.land);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Only mask 0x27 contains it, so this affects only tvCollection visibility.
     */
    @Override
    public void setHasKeys(boolean HasKeys) {
        this.mHasKeys = HasKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasKeys);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. Masks 0x24, 0x25 and 0x27 contain it, which covers the play, seek, time,
     * speed, status and collection views.
     */
    @Override
    public void setIsLive(boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8. Only mask 0x29 contains it, so this affects only ivLines and tvResolution.
     */
    @Override
    public void setHasLines(boolean HasLines) {
        this.mHasLines = HasLines;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasLines);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. Only mask 0x31 contains it, so this affects only the fullscreen button.
     */
    @Override
    public void setIsFullScreenShow(boolean IsFullScreenShow) {
        this.mIsFullScreenShow = IsFullScreenShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFullScreenShow);
        super.requestRebind();
    }

    /**
     * No observable objects are bound, so no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind request. It computes new view values from the five fields, limited to the
     * groups whose dirty bits are set. Bits above 0x20 only record which branch of each condition
     * was taken. Later blocks test three of them: 0x80000000L, dirtyFlags_1 0x8000L and 0x2000L.
     * These decide whether !isLive must be computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and zeroing the flags in one locked step means a setter called while this pass
        // runs sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Locals are used from here on because some of them are overwritten below to combine
        // conditions, for example hasLines and hasKeys forced to false in portrait. The fields
        // stay unchanged.
        boolean land = mLand;
        boolean hasKeys = mHasKeys;
        boolean isLive = mIsLive;
        boolean hasLines = mHasLines;
        boolean isFullScreenShow = mIsFullScreenShow;
        // These defaults are only applied to views when their group's mask is dirty, and in that
        // case each is assigned first.
        float landControllerInfoGroupLayoutHeight = 0;
        Drawable landControllerInfoGroupBackground = null;
        float landIvLinesGuideMarginRight = 0;
        float landIvLinesGuideMarginBottom = 0;
        float landTopLayoutHeight = 0;
        Drawable landTopBackground = null;
        float landPlayPauseMarginLeft = 0;
        float landPlayPauseMarginBottom = 0;
        float landSeekbarMarginBottom = 0;
        float landSeekbarMarginLeft = 0;
        int landSeekbarLeftOf = 0;
        float landStatusTextMarginLeft = 0;
        float landStatusTextMarginBottom = 0;
        float landTimeCurrentTextSize = 0;
        float landTimeTotalTextSize = 0;
        float landTimeTotalCopyTextSize = 0;
        float landTimeTotalCopyMarginBottom = 0;
        int landTimeTotalCopyLeftOf = 0;
        float landPlayProgressGroupMarginBottom = 0;
        int landPlayProgressGroupLeftOf = 0;
        float landTvTimeGroupMarginLeft = 0;
        float landTvTimeGroupMarginBottom = 0;
        boolean land1 = false;
        boolean notIsLive = false;
        // isLive ? View.GONE : View.VISIBLE
        int isLiveAndroidVisibilityGONEAndroidVisibilityVISIBLE = 0;
        // isLive ? View.VISIBLE : View.GONE
        int isLiveAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int notLandHasLinesVisibility = 0;
        int landHasLinesVisibility = 0;
        int landNotIsLiveVisibility = 0;
        int notLandNotIsLiveVisibility = 0;
        int isFullScreenShowVisibility = 0;
        int hasKeysNotIsLiveVisibility = 0;

        // 0x3f is the union of all five input bits and the invalidate bit; if none is set, only
        // the branch bits below can cause work.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Mask 0x21 covers land and invalidate. The branch bits record landscape versus
                // portrait for each of the 22 ternaries computed at the resource lookups below.
                if ((dirtyFlags & 0x21L) != 0) {
                        if(land) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x80000000000L;
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags |= 0x800000000000L;
                                dirtyFlags |= 0x2000000000000L;
                                dirtyFlags |= 0x20000000000000L;
                                dirtyFlags |= 0x200000000000000L;
                                dirtyFlags |= 0x2000000000000000L;
                                dirtyFlags_1 |= 0x2L;
                                dirtyFlags_1 |= 0x8L;
                                dirtyFlags_1 |= 0x20L;
                                dirtyFlags_1 |= 0x80L;
                                dirtyFlags_1 |= 0x800L;
                                dirtyFlags_1 |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x100000000000L;
                                dirtyFlags |= 0x400000000000L;
                                dirtyFlags |= 0x1000000000000L;
                                dirtyFlags |= 0x10000000000000L;
                                dirtyFlags |= 0x100000000000000L;
                                dirtyFlags |= 0x1000000000000000L;
                                dirtyFlags_1 |= 0x1L;
                                dirtyFlags_1 |= 0x4L;
                                dirtyFlags_1 |= 0x10L;
                                dirtyFlags_1 |= 0x40L;
                                dirtyFlags_1 |= 0x400L;
                                dirtyFlags_1 |= 0x1000L;
                        }
                }
                // Mask 0x27 groups land with hasKeys and isLive for tvCollection. 0x80000 marks
                // the landscape branch and 0x40000 the portrait branch.
                if((dirtyFlags & 0x27L) != 0) {
                        if(land) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                // For mask 0x25, 0x80000000L marks landscape. The !isLive block below tests that
                // bit.
                if((dirtyFlags & 0x25L) != 0) {
                        if(land) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
                // Records the orientation branch for the hasLines visibility group, mask 0x29.
                if((dirtyFlags & 0x29L) != 0) {
                        if(land) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                }
                // Each value picks a landscape or portrait resource. getDimension returns pixels,
                // so later margin, height and text-size calls receive pixel values.
                if ((dirtyFlags & 0x21L) != 0) {
                        landTimeTotalTextSize = mediacontrollerTimeTotal.getResources().getDimension(land ? R.dimen.sdk_live_progress_ts : R.dimen.sdk_live_progress_ts_small);
                        // In landscape no anchor id (0) is passed, while setAlienParentRight below
                        // receives true. In portrait the group is anchored to the left of the
                        // fullscreen button.
                        landPlayProgressGroupLeftOf = land ? 0 : R.id.mediacontroller_fullscreen;
                        landStatusTextMarginBottom = mediacontrollerStatusText.getResources().getDimension(land ? R.dimen.controller_bottom_text_margin_bottom_land : R.dimen.controller_bottom_text_margin_bottom);
                        landTvTimeGroupMarginBottom = tvTimeGroup.getResources().getDimension(land ? R.dimen.controller_bottom_number_margin_bottom_land : R.dimen.controller_bottom_number_margin_bottom);
                        landTimeTotalCopyMarginBottom = mediacontrollerTimeTotalCopy.getResources().getDimension(land ? R.dimen.controller_bottom_number_margin_bottom_land : R.dimen.controller_bottom_number_margin_bottom);
                        landControllerInfoGroupLayoutHeight = controllerInfoGroup.getResources().getDimension(land ? R.dimen.controller_height_land : R.dimen.controller_height_portait);
                        landSeekbarMarginLeft = mediacontrollerSeekbar.getResources().getDimension(land ? R.dimen.controller_progressbar_margin_left_landscape : R.dimen.controller_progressbar_margin_left);
                        landPlayPauseMarginBottom = mediacontrollerPlayPause.getResources().getDimension(land ? R.dimen.controller_bottom_btn_margin_bottom_land : R.dimen.controller_bottom_btn_margin_bottom);
                        landTopLayoutHeight = mboundView1.getResources().getDimension(land ? R.dimen.controller_top_height_landscape : R.dimen.controller_top_height_portrait);
                        landPlayProgressGroupMarginBottom = playProgressGroup.getResources().getDimension(land ? R.dimen.controller_bottom_text_margin_bottom_land : R.dimen.controller_bottom_text_margin_bottom);
                        landStatusTextMarginLeft = mediacontrollerStatusText.getResources().getDimension(land ? R.dimen.controller_play_btn_margin_right_land : R.dimen.controller_play_btn_margin_right);
                        landSeekbarMarginBottom = mediacontrollerSeekbar.getResources().getDimension(land ? R.dimen.controller_progressbar_margin_bottom_landscape : R.dimen.controller_progressbar_margin_bottom_portrait);
                        // In landscape the seekbar sits left of the copied total-time label; in
                        // portrait it sits left of ivLines. timeTotalCopy at the next anchor line
                        // follows the same split.
                        landSeekbarLeftOf = land ? R.id.mediacontroller_time_total_copy : R.id.iv_lines;
                        landTopBackground = AppCompatResources.getDrawable(mboundView1.getContext(), land ? R.drawable.bg_mediacontroller_top_land : R.drawable.bg_mediacontroller_top);
                        landControllerInfoGroupBackground = AppCompatResources.getDrawable(controllerInfoGroup.getContext(), land ? R.drawable.bg_mediacontroller_down_land : R.drawable.bg_mediacontroller_down);
                        landTimeTotalCopyLeftOf = land ? R.id.play_progress_group : R.id.iv_lines;
                        landTvTimeGroupMarginLeft = tvTimeGroup.getResources().getDimension(land ? R.dimen.controller_time_group_margin_left_land : R.dimen.controller_time_group_margin_left);
                        landPlayPauseMarginLeft = mediacontrollerPlayPause.getResources().getDimension(land ? R.dimen.controller_play_btn_margin_left_land : R.dimen.controller_play_btn_margin_left);
                        landTimeCurrentTextSize = mediacontrollerTimeCurrent.getResources().getDimension(land ? R.dimen.sdk_live_progress_ts : R.dimen.sdk_live_progress_ts_small);
                        landTimeTotalCopyTextSize = mediacontrollerTimeTotalCopy.getResources().getDimension(land ? R.dimen.sdk_live_progress_ts : R.dimen.sdk_live_progress_ts_small);
                        landIvLinesGuideMarginBottom = ivLinesGuide.getResources().getDimension(land ? R.dimen.controller_lines_guide_margin_bottom_land : R.dimen.controller_lines_guide_margin_bottom);
                        landIvLinesGuideMarginRight = ivLinesGuide.getResources().getDimension(land ? R.dimen.controller_lines_guide_margin_right_land : R.dimen.controller_lines_guide_margin_right);
                }
                // 0x3d is every input except hasKeys; the tvCollection group reads land directly,
                // so only the other groups need !land.
                if ((dirtyFlags & 0x3dL) != 0) {
                        // read !land
                        land1 = !land;
                        // Records whether the portrait branch was taken for the hasLines group.
                        if((dirtyFlags & 0x29L) != 0) {
                                if(land1) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                        }
                        // Records the orientation branch for the fullscreen group, mask 0x31.
                        if((dirtyFlags & 0x31L) != 0) {
                                if(land1) {
                                        dirtyFlags |= 0x8000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000000000000L;
                                }
                        }
                        // For mask 0x25, dirtyFlags_1 bit 0x8000L marks portrait. Together with
                        // 0x80000000L it guarantees that !isLive is computed whenever this group
                        // is dirty.
                        if((dirtyFlags & 0x25L) != 0) {
                                if(land1) {
                                        dirtyFlags_1 |= 0x8000L;
                                }
                                else {
                                        dirtyFlags_1 |= 0x4000L;
                                }
                        }
                }
        }
        // Mask 0x24 covers isLive and invalidate. Live mode hides the play/pause, seekbar and
        // current-time views and shows the status text instead.
        if ((dirtyFlags & 0x24L) != 0) {
                        if(isLive) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000000000L;
                        }

                // read isLive?View.GONE:View.VISIBLE
                isLiveAndroidVisibilityGONEAndroidVisibilityVISIBLE = isLive?View.GONE:View.VISIBLE;
                // read isLive ? View.VISIBLE : View.GONE
                isLiveAndroidVisibilityVISIBLEAndroidVisibilityGONE = isLive ? View.VISIBLE : View.GONE;
        }
        // One of the two branch bits is set whenever mask 0x25 is dirty, so notIsLive is ready
        // before the time-total and speed visibility is computed.
        if ((dirtyFlags & 0x80000000L) != 0
                || (dirtyFlags_1 & 0x8000L) != 0) {
                        if((dirtyFlags & 0x24L) != 0) {
                                if(isLive) {
                                        dirtyFlags |= 0x2000000L;
                                        dirtyFlags |= 0x800000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                        dirtyFlags |= 0x400000000000000L;
                                }
                        }

                // read !isLive
                notIsLive = !isLive;
        }
        // Example: land=false, hasLines=true gives notLandHasLines=true, so ivLines is VISIBLE.
        // hasLines is then forced false, so tvResolution is GONE. With land=true the two results
        // swap.
        if ((dirtyFlags & 0x29L) != 0) {
                        boolean notLandHasLines = land1 ? hasLines : false;
                        if(!land) {
                                hasLines = false;
                        }
                        if((dirtyFlags & 0x29L) != 0) {
                                if(hasLines) {
                                        dirtyFlags |= 0x80000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000000000000L;
                                }
                        }

                notLandHasLinesVisibility = notLandHasLines?View.VISIBLE:View.GONE;
                // hasLines now only holds in landscape
                landHasLinesVisibility = hasLines?View.VISIBLE:View.GONE;
        }
        // Forcing hasKeys false in portrait makes tvCollection visible only when land, hasKeys and
        // !isLive all hold.
        if ((dirtyFlags & 0x27L) != 0) {
                if(!land) {
                        hasKeys = false;
                }
                if((dirtyFlags & 0x27L) != 0) {
                        if(hasKeys) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
        }
        // The two results are mutually exclusive. Example: land=true, isLive=false shows
        // timeTotalCopy and tvSpeed and hides timeTotal. With isLive=true all three are GONE.
        if ((dirtyFlags & 0x25L) != 0) {
                boolean landNotIsLive = land ? notIsLive : false;
                boolean notLandNotIsLive = land1 ? notIsLive : false;
                if((dirtyFlags & 0x25L) != 0) {
                        if(landNotIsLive) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x25L) != 0) {
                        if(notLandNotIsLive) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }

                landNotIsLiveVisibility = landNotIsLive ? View.VISIBLE : View.GONE;
                notLandNotIsLiveVisibility = notLandNotIsLive ? View.VISIBLE : View.GONE;
        }
        // The fullscreen button shows only when land is false and isFullScreenShow is true.
        // Otherwise it becomes INVISIBLE rather than GONE, so it keeps its space, and other views
        // are anchored to it.
        if ((dirtyFlags & 0x31L) != 0) {
                if(!land1) {
                        isFullScreenShow = false;
                }
                if((dirtyFlags & 0x31L) != 0) {
                        if(isFullScreenShow) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                }

                // read isFullScreenShow?View.VISIBLE:View.INVISIBLE
                isFullScreenShowVisibility = isFullScreenShow?View.VISIBLE:View.INVISIBLE;
        }
        // 0x2000L is set only when hasKeys survived the portrait check, so !isLive is computed
        // here even when mask 0x25 was not dirty, for example after setHasKeys alone.
        if ((dirtyFlags & 0x2000L) != 0) {
                        if((dirtyFlags & 0x24L) != 0) {
                                if(isLive) {
                                        dirtyFlags |= 0x2000000L;
                                        dirtyFlags |= 0x800000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                        dirtyFlags |= 0x400000000000000L;
                                }
                        }

                // read !isLive
                notIsLive = !isLive;
        }
        // Reuses notIsLive as the combined land && hasKeys && !isLive result. Example: land=true,
        // hasKeys=true, isLive=false makes tvCollection VISIBLE; any one of them flipped makes it
        // GONE.
        if ((dirtyFlags & 0x27L) != 0) {
                if(!hasKeys) {
                        notIsLive = false;
                }
                if((dirtyFlags & 0x27L) != 0) {
                        if(notIsLive) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                }

                hasKeysNotIsLiveVisibility = notIsLive?View.VISIBLE:View.GONE;
        }
        // Applies the orientation-dependent layout in one group. The values were computed under
        // the same mask above, so they never carry their zero defaults here.
        if ((dirtyFlags & 0x21L) != 0) {
            DatabindingHelper.setLayoutHeight(this.controllerInfoGroup, landControllerInfoGroupLayoutHeight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.controllerInfoGroup, landControllerInfoGroupBackground);
            DatabindingHelper.setMarginRight(this.ivLinesGuide, landIvLinesGuideMarginRight);
            DatabindingHelper.setMarginBottom(this.ivLinesGuide, landIvLinesGuideMarginBottom);
            DatabindingHelper.setLayoutHeight(this.mboundView1, landTopLayoutHeight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, landTopBackground);
            DatabindingHelper.setMarginLeft(this.mediacontrollerPlayPause, landPlayPauseMarginLeft);
            DatabindingHelper.setMarginBottom(this.mediacontrollerPlayPause, landPlayPauseMarginBottom);
            DatabindingHelper.setMarginBottom(this.mediacontrollerSeekbar, landSeekbarMarginBottom);
            DatabindingHelper.setMarginLeft(this.mediacontrollerSeekbar, landSeekbarMarginLeft);
            DatabindingHelper.setLeftOf(this.mediacontrollerSeekbar, landSeekbarLeftOf);
            DatabindingHelper.setMarginLeft(this.mediacontrollerStatusText, landStatusTextMarginLeft);
            DatabindingHelper.setMarginBottom(this.mediacontrollerStatusText, landStatusTextMarginBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeCurrent, landTimeCurrentTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeTotal, landTimeTotalTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeTotalCopy, landTimeTotalCopyTextSize);
            DatabindingHelper.setMarginBottom(this.mediacontrollerTimeTotalCopy, landTimeTotalCopyMarginBottom);
            DatabindingHelper.setLeftOf(this.mediacontrollerTimeTotalCopy, landTimeTotalCopyLeftOf);
            // Passes the orientation flag itself, so the progress group is aligned to the parent's
            // right side in landscape and not in portrait.
            DatabindingHelper.setAlienParentRight(this.playProgressGroup, land);
            DatabindingHelper.setMarginBottom(this.playProgressGroup, landPlayProgressGroupMarginBottom);
            DatabindingHelper.setLeftOf(this.playProgressGroup, landPlayProgressGroupLeftOf);
            DatabindingHelper.setMarginLeft(this.tvTimeGroup, landTvTimeGroupMarginLeft);
            DatabindingHelper.setMarginBottom(this.tvTimeGroup, landTvTimeGroupMarginBottom);
        }
        // Applies the hasLines visibility pair computed together above; only one of the two views
        // can be VISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {
            this.ivLines.setVisibility(notLandHasLinesVisibility);
            this.tvResolution.setVisibility(landHasLinesVisibility);
        }
        // Applied only when land, isFullScreenShow or a full invalidation changed.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mediacontrollerFullscreen.setVisibility(isFullScreenShowVisibility);
        }
        // Three views take the non-live value and the status text takes the opposite one. Example:
        // isLive=true sets GONE, GONE, VISIBLE, GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mediacontrollerPlayPause.setVisibility(isLiveAndroidVisibilityGONEAndroidVisibilityVISIBLE);
            this.mediacontrollerSeekbar.setVisibility(isLiveAndroidVisibilityGONEAndroidVisibilityVISIBLE);
            this.mediacontrollerStatusText.setVisibility(isLiveAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.mediacontrollerTimeCurrent.setVisibility(isLiveAndroidVisibilityGONEAndroidVisibilityVISIBLE);
        }
        // timeTotal follows the portrait result; timeTotalCopy and tvSpeed follow the landscape
        // result.
        if ((dirtyFlags & 0x25L) != 0) {
            this.mediacontrollerTimeTotal.setVisibility(notLandNotIsLiveVisibility);
            this.mediacontrollerTimeTotalCopy.setVisibility(landNotIsLiveVisibility);
            this.tvSpeed.setVisibility(landNotIsLiveVisibility);
        }
        // Mask 0x27 includes isLive, so changing isLive alone refreshes tvCollection too.
        if ((dirtyFlags & 0x27L) != 0) {
            this.tvCollection.setVisibility(hasKeysNotIsLiveVisibility);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20L before
     * any binding pass. Low bits follow the flag mapping below; higher bits are per-pass branch
     * markers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Overflow word for branch markers beyond 64 bits. Setters never touch it; invalidateAll
     * clears it and executeBindings consumes it.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): land
        flag 1 (0x2L): hasKeys
        flag 2 (0x4L): isLive
        flag 3 (0x8L): hasLines
        flag 4 (0x10L): isFullScreenShow
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
