/*
 * Binds five boolean flags (land, hasKeys, isLive, hasLines, isFullScreenShow) to the views of a
 * media controller layout. The bindings switch sizes, margins, anchors, backgrounds and
 * visibilities between landscape and portrait, and between live and non-live playback. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears the dirty words under the object's lock, derives combined conditions such
 * as landNotIsLive, and writes to the views only in groups whose bits are set. Bit 0x20 means a
 * full refresh; invalidateAll sets it, and the constructor calls invalidateAll, so the first pass
 * applies every value.
 */
package com.youdao.ydliveplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.utils.DatabindingHelper;

/**
 * Bit map of mDirtyFlags as set by the code below: 0x1 land, 0x2 hasKeys, 0x4 isLive, 0x8
 * hasLines, 0x10 isFullScreenShow, 0x20 full refresh. Higher bits record which branch each derived
 * condition took during a pass.
 */
public class MediaInnerControllerBindingImpl extends MediaInnerControllerBinding {

    /**
     * No included layouts are passed to mapBindings, so every view is found by its binding index
     * in this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives two views that have ids but no bound expressions fixed slots 17 and 18 in the
        // bindings array. This lets the constructor hand them to the superclass as the bubble-tips
        // image and the file-name text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bubble_tips, 17);
        sViewsWithIds.put(R.id.mediacontroller_file_name, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    // runtime flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word, used only inside executeBindings for branch bits beyond the 64 available
     * in mDirtyFlags.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    
    /**
     * The value 19 is the number of view slots mapBindings fills: indices 0 to 16 for bound views,
     * plus 17 and 18 from sViewsWithIds.
     */
    public MediaInnerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array built by mapBindings; each index must match the view type it is cast to,
     * or the cast throws ClassCastException.
     */
    private MediaInnerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which is why
        // onFieldChange below never sees a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[3]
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
        // Clears the tag each bound view carried in the inflated layout; mapBindings has already
        // used these tags to locate the views, so they can be released.
        this.controllerInfoGroup.setTag(null);
        this.ivLines.setTag(null);
        this.ivLinesGuide.setTag(null);
        // The two root-level RelativeLayouts are kept here rather than in the superclass because
        // they are only reached from this class's bindings.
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
        // Tags the root with this binding so the data binding library can find the binding again
        // from the root view.
        setRootTag(root);
        // Marks a full refresh before any setter runs, so the first executeBindings computes every
        // view property even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that executeBindings takes when it snapshots the flags, so a
        // reset cannot interleave with a pass. Setting exactly 0x20 (not OR-ing) drops any stale
        // bits.
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * This binding has no child bindings, so any non-zero bit in either dirty word is the only
     * sign of pending work.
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
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare. The (boolean) cast unboxes the Object, so a null value throws NullPointerException
     * and a non-Boolean throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.land == variableId) {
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit, notify listeners,
     * then request a rebind. The field must be stored before the bit is set so that a pass started
     * by the bit reads the new value.
     */
    public void setLand(boolean Land) {
        this.mLand = Land;
        synchronized(this) {
            // Bit 0x1; executeBindings treats any mask containing it (0x21, 0x25, 0x27, 0x29,
            // 0x31) as needing a recompute.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's land property react. This is separate from the
        // rebind that updates this binding's own views.
        notifyPropertyChanged(BR.land);
        // Schedules executeBindings instead of running it now, so several setters called together
        // are applied in one pass.
        super.requestRebind();
    }
    public void setHasKeys(boolean HasKeys) {
        this.mHasKeys = HasKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasKeys);
        super.requestRebind();
    }
    public void setIsLive(boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }
    public void setHasLines(boolean HasLines) {
        this.mHasLines = HasLines;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasLines);
        super.requestRebind();
    }
    public void setIsFullScreenShow(boolean IsFullScreenShow) {
        this.mIsFullScreenShow = IsFullScreenShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFullScreenShow);
        super.requestRebind();
    }

    /**
     * Applies pending changes in two phases: first it derives every value whose inputs are dirty,
     * then it writes only the view groups whose masks intersect the dirty bits. For example, after
     * setIsLive(true) alone the word is 0x4: the 0x21 block is skipped, so no dimension or
     * drawable is re-read, but the 0x24, 0x25 and 0x27 groups recompute visibilities.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes and clears both words atomically. A setter that runs during this pass sets its bit
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The fields are read outside the lock after the snapshot. A value changed mid-pass may be
        // applied now, and its fresh dirty bit still triggers a later pass.
        boolean land = mLand;
        boolean hasKeys = mHasKeys;
        boolean isLive = mIsLive;
        boolean hasLines = mHasLines;
        boolean isFullScreenShow = mIsFullScreenShow;
        // Defaults used when a group's inputs are not dirty; those defaults are never written to
        // views, because each write block checks the same mask as the block that computed its
        // value.
        boolean notLand = false;
        boolean notIsLive = false;
        boolean landHasLines = false;
        boolean notLandHasLines = false;
        boolean landHasKeys = false;
        boolean landNotIsLive = false;
        boolean notLandNotIsLive = false;
        boolean notLandIsFullScreenShow = false;
        boolean landHasKeysNotIsLive = false;
        Drawable mboundView1Background = null;
        Drawable controllerInfoGroupBackground = null;
        float timeTotalTextSize = 0f;
        float timeCurrentTextSize = 0f;
        float timeTotalCopyTextSize = 0f;
        float controllerInfoGroupHeight = 0f;
        float mboundView1Height = 0f;
        float ivLinesGuideMarginRight = 0f;
        float ivLinesGuideMarginBottom = 0f;
        float playPauseMarginLeft = 0f;
        float playPauseMarginBottom = 0f;
        float seekbarMarginLeft = 0f;
        float seekbarMarginBottom = 0f;
        float statusTextMarginLeft = 0f;
        float statusTextMarginBottom = 0f;
        float timeTotalCopyMarginBottom = 0f;
        float playProgressGroupMarginBottom = 0f;
        float tvTimeGroupMarginLeft = 0f;
        float tvTimeGroupMarginBottom = 0f;
        int seekbarLeftOf = 0;
        int timeTotalCopyLeftOf = 0;
        int playProgressGroupLeftOf = 0;
        int isLiveViewGoneViewVisible = 0;
        int isLiveViewVisibleViewGone = 0;
        int ivLinesVisibility = 0;
        int tvResolutionVisibility = 0;
        int timeTotalCopyVisibility = 0;
        int timeTotalVisibility = 0;
        int fullscreenVisibility = 0;
        int tvCollectionVisibility = 0;

        // 0x3f covers all five variables plus the full-refresh bit, so this block runs on any
        // change.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Within a land change or full refresh (0x21), each bit set here marks the
                // landscape side of one orientation-dependent choice. The else branch sets the
                // matching portrait bits.
                if (land) {
                    // The same 0x21 test repeats for each bit, so on a change to another variable
                    // alone none of these branch bits is set.
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x200L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x20000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x200000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x800000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x200000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x8L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x20L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x800L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x2000L;
                    }
                }
                else {
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x100L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x10000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x100000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x400000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x1L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x4L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x10L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x40L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x400L;
                    }
                    if ((dirtyFlags & 0x21L) != 0) {
                            dirtyFlags_1 |= 0x1000L;
                    }
                }
                // 0x27 is the tvCollection group (land, hasKeys, isLive, full refresh); this
                // records which side of land feeds landHasKeys.
                if ((dirtyFlags & 0x27L) != 0) {
                        dirtyFlags |= land ? 0x80000L : 0x40000L;
                }
                // For the 0x25 time-total group, the landscape bit 0x80000000 set here is read
                // again below to decide whether notIsLive must be computed for landNotIsLive.
                if ((dirtyFlags & 0x25L) != 0) {
                    if(land) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // 0x29 is the line-visibility group (land, hasLines, full refresh).
                if ((dirtyFlags & 0x29L) != 0) {
                        dirtyFlags |= land ? 0x8000000000000L : 0x4000000000000L;
                }

            // Resource lookups and drawable loads happen only on a land change or full refresh.
            // getDimension returns pixels as a float, and each value picks the _land or landscape
            // resource when land is true.
            if ((dirtyFlags & 0x21L) != 0) {
                    // orientation dependent sizes, anchors and backgrounds
                    timeTotalTextSize = mediacontrollerTimeTotal.getResources().getDimension(((land) ? (R.dimen.sdk_live_progress_ts) : (R.dimen.sdk_live_progress_ts_small)));
                    // In portrait the progress group is anchored to the left of the fullscreen
                    // button. In landscape the anchor is 0, and the group is instead positioned
                    // through setAlienParentRight with land further down.
                    playProgressGroupLeftOf = ((land) ? (0) : (R.id.mediacontroller_fullscreen));
                    statusTextMarginBottom = mediacontrollerStatusText.getResources().getDimension(((land) ? (R.dimen.controller_bottom_text_margin_bottom_land) : (R.dimen.controller_bottom_text_margin_bottom)));
                    tvTimeGroupMarginBottom = tvTimeGroup.getResources().getDimension(((land) ? (R.dimen.controller_bottom_number_margin_bottom_land) : (R.dimen.controller_bottom_number_margin_bottom)));
                    timeTotalCopyMarginBottom = mediacontrollerTimeTotalCopy.getResources().getDimension(((land) ? (R.dimen.controller_bottom_number_margin_bottom_land) : (R.dimen.controller_bottom_number_margin_bottom)));
                    controllerInfoGroupHeight = controllerInfoGroup.getResources().getDimension(((land) ? (R.dimen.controller_height_land) : (R.dimen.controller_height_portait)));
                    seekbarMarginLeft = mediacontrollerSeekbar.getResources().getDimension(((land) ? (R.dimen.controller_progressbar_margin_left_landscape) : (R.dimen.controller_progressbar_margin_left)));
                    playPauseMarginBottom = mediacontrollerPlayPause.getResources().getDimension(((land) ? (R.dimen.controller_bottom_btn_margin_bottom_land) : (R.dimen.controller_bottom_btn_margin_bottom)));
                    mboundView1Height = mboundView1.getResources().getDimension(((land) ? (R.dimen.controller_top_height_landscape) : (R.dimen.controller_top_height_portrait)));
                    playProgressGroupMarginBottom = playProgressGroup.getResources().getDimension(((land) ? (R.dimen.controller_bottom_text_margin_bottom_land) : (R.dimen.controller_bottom_text_margin_bottom)));
                    statusTextMarginLeft = mediacontrollerStatusText.getResources().getDimension(((land) ? (R.dimen.controller_play_btn_margin_right_land) : (R.dimen.controller_play_btn_margin_right)));
                    seekbarMarginBottom = mediacontrollerSeekbar.getResources().getDimension(((land) ? (R.dimen.controller_progressbar_margin_bottom_landscape) : (R.dimen.controller_progressbar_margin_bottom_portrait)));
                    // The seekbar sits left of the copy of the total time in landscape and left of
                    // the lines button in portrait, matching which of those views the visibility
                    // rules below can show in each orientation.
                    seekbarLeftOf = ((land) ? (R.id.mediacontroller_time_total_copy) : (R.id.iv_lines));
                    // AppCompatResources.getDrawable loads the top and bottom backgrounds through
                    // each view's own context, so the drawables resolve against that context's
                    // theme.
                    mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), ((land) ? (R.drawable.bg_mediacontroller_top_land) : (R.drawable.bg_mediacontroller_top)));
                    controllerInfoGroupBackground = AppCompatResources.getDrawable(controllerInfoGroup.getContext(), ((land) ? (R.drawable.bg_mediacontroller_down_land) : (R.drawable.bg_mediacontroller_down)));
                    timeTotalCopyLeftOf = ((land) ? (R.id.play_progress_group) : (R.id.iv_lines));
                    tvTimeGroupMarginLeft = tvTimeGroup.getResources().getDimension(((land) ? (R.dimen.controller_time_group_margin_left_land) : (R.dimen.controller_time_group_margin_left)));
                    playPauseMarginLeft = mediacontrollerPlayPause.getResources().getDimension(((land) ? (R.dimen.controller_play_btn_margin_left_land) : (R.dimen.controller_play_btn_margin_left)));
                    timeCurrentTextSize = mediacontrollerTimeCurrent.getResources().getDimension(((land) ? (R.dimen.sdk_live_progress_ts) : (R.dimen.sdk_live_progress_ts_small)));
                    timeTotalCopyTextSize = mediacontrollerTimeTotalCopy.getResources().getDimension(((land) ? (R.dimen.sdk_live_progress_ts) : (R.dimen.sdk_live_progress_ts_small)));
                    ivLinesGuideMarginBottom = ivLinesGuide.getResources().getDimension(((land) ? (R.dimen.controller_lines_guide_margin_bottom_land) : (R.dimen.controller_lines_guide_margin_bottom)));
                    ivLinesGuideMarginRight = ivLinesGuide.getResources().getDimension(((land) ? (R.dimen.controller_lines_guide_margin_right_land) : (R.dimen.controller_lines_guide_margin_right)));
            }
            // notLand is derived whenever a group that uses it is dirty; 0x3d is every bit except
            // hasKeys, since the hasKeys group uses land directly.
            if ((dirtyFlags & 0x3dL) != 0) {
                    notLand = !land;
                if ((dirtyFlags & 0x29L) != 0) {
                    if(notLand) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x31 is the fullscreen-button group; the bit records whether notLand was true.
                if ((dirtyFlags & 0x31L) != 0) {
                        dirtyFlags |= notLand ? 0x8000000000000000L : 0x4000000000000000L;
                }
                // For the 0x25 group, bit 0x8000 of the second word marks portrait. Together with
                // 0x80000000 above it ensures notIsLive is computed in either orientation.
                if ((dirtyFlags & 0x25L) != 0) {
                    if(notLand) {
                            dirtyFlags_1 |= 0x8000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4000L;
                    }
                }
            }
        }
        // 0x24 covers isLive and full refresh. Live playback hides the seekbar and current time
        // and shows the status text; non-live does the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if(isLive) {
                        dirtyFlags |= 0x2000000L | 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L | 0x400000000000000L;
                }
            }
                // The two values are always opposite, so exactly one of the seekbar/current-time
                // pair and the status text is visible.
                isLiveViewGoneViewVisible = ((isLive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isLiveViewVisibleViewGone = ((isLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // notIsLive is computed only when the 0x25 group recorded landscape or portrait. With
        // land=true, flags 0x4 reach 0x80000000 above, giving notIsLive=false for isLive=true.
        if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x8000L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if(isLive) {
                        dirtyFlags |= 0x2000000L | 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L | 0x400000000000000L;
                }
            }
                notIsLive = !isLive;
        }
        // Lines visibility: the lines button shows only in portrait with hasLines, and the
        // resolution text only in landscape with hasLines. For example, land=true, hasLines=true
        // gives ivLines GONE and tvResolution VISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {
                // Written as ternaries instead of &&, so each result is false whenever the
                // orientation test fails, whatever hasLines holds.
                notLandHasLines = ((notLand) ? (hasLines) : (false));
                landHasLines = ((land) ? (hasLines) : (false));
            if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= landHasLines ? 0x80000000000000L : 0x40000000000000L;
            }
                ivLinesVisibility = ((notLandHasLines) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvResolutionVisibility = ((landHasLines) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // landHasKeys is true only in landscape with hasKeys; its bit 0x2000 decides below whether
        // notIsLive is needed for the collection button.
        if ((dirtyFlags & 0x27L) != 0) {
                landHasKeys = ((land) ? (hasKeys) : (false));
            if ((dirtyFlags & 0x27L) != 0) {
                if(landHasKeys) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Time totals: the copy next to the seekbar shows only in landscape when not live, the
        // original only in portrait when not live. Live playback hides both.
        if ((dirtyFlags & 0x25L) != 0) {
                // Depends on notIsLive from the block above; if that block did not run in this
                // pass, notIsLive stays at its false default and both results are false.
                landNotIsLive = ((land) ? (notIsLive) : (false));
                notLandNotIsLive = ((notLand) ? (notIsLive) : (false));
            if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= landNotIsLive ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= notLandNotIsLive ? 0x8000000000L : 0x4000000000L;
            }
                // The copy's visibility also drives tvSpeed below, so the speed text appears
                // exactly when the landscape non-live total does.
                timeTotalCopyVisibility = ((landNotIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                timeTotalVisibility = ((notLandNotIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fullscreen button appears only in portrait when isFullScreenShow is true.
        if ((dirtyFlags & 0x31L) != 0) {
                notLandIsFullScreenShow = ((notLand) ? (isFullScreenShow) : (false));
            if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= notLandIsFullScreenShow ? 0x2000000000L : 0x1000000000L;
            }
                // INVISIBLE rather than GONE keeps the button's space, so the progress group
                // anchored to its left in portrait keeps its position.
                fullscreenVisibility = ((notLandIsFullScreenShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Recomputes notIsLive when landHasKeys is true, since the collection result below depends
        // on it even if the 0x25 block did not compute it.
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if(isLive) {
                        dirtyFlags |= 0x2000000L | 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L | 0x400000000000000L;
                }
            }
                notIsLive = !isLive;
        }
        // The collection button shows only when landscape, hasKeys and not live all hold. For
        // example, land=true, hasKeys=true, isLive=false gives VISIBLE, and any one of them
        // flipped gives GONE.
        if ((dirtyFlags & 0x27L) != 0) {
                // When landHasKeys is false the result is false without reading notIsLive, so an
                // uncomputed notIsLive cannot leak into this value.
                landHasKeysNotIsLive = ((landHasKeys) ? (notIsLive) : (false));
            if ((dirtyFlags & 0x27L) != 0) {
                    dirtyFlags |= landHasKeysNotIsLive ? 0x20000000L : 0x10000000L;
            }
                tvCollectionVisibility = ((landHasKeysNotIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // Layout writes use the same 0x21 mask as the block that computed them, so these views
            // are touched only when orientation changes or on a full refresh.
            DatabindingHelper.setLayoutHeight(this.controllerInfoGroup, controllerInfoGroupHeight);
            ViewBindingAdapter.setBackground(this.controllerInfoGroup, controllerInfoGroupBackground);
            DatabindingHelper.setMarginRight(this.ivLinesGuide, ivLinesGuideMarginRight);
            DatabindingHelper.setMarginBottom(this.ivLinesGuide, ivLinesGuideMarginBottom);
            DatabindingHelper.setLayoutHeight(this.mboundView1, mboundView1Height);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            DatabindingHelper.setMarginLeft(this.mediacontrollerPlayPause, playPauseMarginLeft);
            DatabindingHelper.setMarginBottom(this.mediacontrollerPlayPause, playPauseMarginBottom);
            DatabindingHelper.setMarginBottom(this.mediacontrollerSeekbar, seekbarMarginBottom);
            DatabindingHelper.setMarginLeft(this.mediacontrollerSeekbar, seekbarMarginLeft);
            DatabindingHelper.setLeftOf(this.mediacontrollerSeekbar, seekbarLeftOf);
            DatabindingHelper.setMarginLeft(this.mediacontrollerStatusText, statusTextMarginLeft);
            DatabindingHelper.setMarginBottom(this.mediacontrollerStatusText, statusTextMarginBottom);
            // TextViewBindingAdapter.setTextSize applies the size in pixels, matching the pixel
            // values returned by getDimension.
            TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeCurrent, timeCurrentTextSize);
            TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeTotal, timeTotalTextSize);
            TextViewBindingAdapter.setTextSize(this.mediacontrollerTimeTotalCopy, timeTotalCopyTextSize);
            DatabindingHelper.setMarginBottom(this.mediacontrollerTimeTotalCopy, timeTotalCopyMarginBottom);
            DatabindingHelper.setLeftOf(this.mediacontrollerTimeTotalCopy, timeTotalCopyLeftOf);
            // Passes land itself rather than a derived value, so the progress group's
            // right-alignment flag follows orientation on every 0x21 pass.
            DatabindingHelper.setAlienParentRight(this.playProgressGroup, land);
            DatabindingHelper.setMarginBottom(this.playProgressGroup, playProgressGroupMarginBottom);
            DatabindingHelper.setLeftOf(this.playProgressGroup, playProgressGroupLeftOf);
            DatabindingHelper.setMarginLeft(this.tvTimeGroup, tvTimeGroupMarginLeft);
            DatabindingHelper.setMarginBottom(this.tvTimeGroup, tvTimeGroupMarginBottom);
        }
        // Written only when land, hasLines or full refresh is dirty; otherwise these views keep
        // what the last pass set.
        if ((dirtyFlags & 0x29L) != 0) {
            this.ivLines.setVisibility(ivLinesVisibility);
            this.tvResolution.setVisibility(tvResolutionVisibility);
        }
        // Uses the 0x31 mask that computed fullscreenVisibility, so the INVISIBLE/VISIBLE choice
        // is never overwritten with the 0 default.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mediacontrollerFullscreen.setVisibility(fullscreenVisibility);
        }
        // These three views follow isLive alone; orientation does not affect them.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mediacontrollerSeekbar.setVisibility(isLiveViewGoneViewVisible);
            this.mediacontrollerStatusText.setVisibility(isLiveViewVisibleViewGone);
            this.mediacontrollerTimeCurrent.setVisibility(isLiveViewGoneViewVisible);
        }
        // Runs on land or isLive changes, since both time-total results depend on orientation and
        // live state together.
        if ((dirtyFlags & 0x25L) != 0) {
            this.mediacontrollerTimeTotal.setVisibility(timeTotalVisibility);
            this.mediacontrollerTimeTotalCopy.setVisibility(timeTotalCopyVisibility);
            // Shares the copy's visibility value, so tvSpeed and the landscape total copy always
            // change together.
            this.tvSpeed.setVisibility(timeTotalCopyVisibility);
        }
        // Uses the 0x27 mask, so a change to hasKeys, land or isLive all refresh the collection
        // button.
        if ((dirtyFlags & 0x27L) != 0) {
            this.tvCollection.setVisibility(tvCollectionVisibility);
        }
    }

    /**
     * No observable fields are registered (the superclass got 0), so there is never a field change
     * to react to and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
