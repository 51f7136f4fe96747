/*
 * Connects the chess home screen's view tree to its binding. The static tables tell mapBindings
 * which of 44 slots each view or included layout fills. The constructor passes those slots to the
 * parent class and links the three included bindings, and the other methods keep a dirty-bit mask
 * in step with those children. A child change sets its bit through onFieldChange, invalidateAll
 * sets the full-rebind bit and invalidates every child, and executeBindings clears the mask and
 * then runs each child's pending bindings. After the constructor, every change to the mask happens
 * under synchronized(this).
 */
package com.youdao.square.chess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds no view properties of its own; apart from the mask, its work is forwarding invalidation,
 * lifecycle and binding passes to the three included bindings.
 */
@SuppressWarnings("unchecked")
public class ActivityChessHomeBindingImpl extends ActivityChessHomeBinding {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views; filled once in
     * the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot its view lands in, so views found by id fill slots 5 to 43.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Parent of the three included layouts: sIncludes registers them under slot 1, this view's
     * slot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bit 0 is the entrance include, bits 1 and 2 are the two rank includes, and bit 3 is the full
     * rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // The count must equal the slot total passed to mapBindings (44), so indices 0 to 43 are
        // valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Each array lines up by position: layout name, target slot and layout resource. The
        // entrance goes to slot 2, and the rank layout is used twice, for slots 3 and 4.
        sIncludes.setIncludes(1,
                new String[]{"view_chess_home_entrance", "view_chess_home_rank", "view_chess_home_rank"},
                new int[]{2, 3, 4},
                new int[]{com.youdao.square.chess.R.layout.view_chess_home_entrance, com.youdao.square.chess.R.layout.view_chess_home_rank, com.youdao.square.chess.R.layout.view_chess_home_rank});
        // Slot numbers start at 5 because slots 0 to 4 are taken by the root, the include parent
        // and the three includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_bg, 5);
        sViewsWithIds.put(com.youdao.square.chess.R.id.rl_top, 6);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_home, 7);
        sViewsWithIds.put(com.youdao.square.chess.R.id.rl_user_info, 8);
        sViewsWithIds.put(com.youdao.square.chess.R.id.user_avatar, 9);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_achievement_red_dot, 10);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_user_nickname, 11);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_visitor_left_time, 12);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_elo, 13);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_vip_symbol, 14);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_weared_achievement, 15);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_login, 16);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_not_login, 17);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_ad, 18);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_coin, 19);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_coin, 20);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_friend_list, 21);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_friend_red_dot, 22);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_daily_task, 23);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_task_icon, 24);
        sViewsWithIds.put(com.youdao.square.chess.R.id.lav_newbie, 25);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_task_red_dot, 26);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_friend_msg, 27);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_msg_red_dot, 28);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_more_entrance, 29);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_more_entrance, 30);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_more_red_dot, 31);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_new_task_dialog, 32);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_rank_updated, 33);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_puzzle_rank_updated, 34);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_mall, 35);
        sViewsWithIds.put(com.youdao.square.chess.R.id.fl_activity, 36);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_activity, 37);
        sViewsWithIds.put(com.youdao.square.chess.R.id.view_activity_red_dot, 38);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_chess_record, 39);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_vip, 40);
        sViewsWithIds.put(com.youdao.square.chess.R.id.iv_collect, 41);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_vip_left_time, 42);
        sViewsWithIds.put(com.youdao.square.chess.R.id.tv_app_version, 43);
    }

    /**
     * mapBindings walks root once and returns an Object[44] with each view or include binding at
     * its slot, which the private constructor then unpacks.
     */
    public ActivityChessHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private ActivityChessHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching onFieldChange cases 0 to 2. Each cast must
        // match the parent constructor's parameter order, while the slot index decides which view
        // fills that parameter.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[36], (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[21], (android.widget.FrameLayout) bindings[27], (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageView) bindings[37], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[41], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[32], (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[40], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[15]
                , (com.youdao.square.ui.LottieImageView) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[25], (com.youdao.square.chess.databinding.ViewChessHomeRankBinding) bindings[4]
                , (com.youdao.square.chess.databinding.ViewChessHomeRankBinding) bindings[3], (android.widget.RelativeLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[20], (com.noober.background.view.BLTextView) bindings[13]
                , (android.widget.TextView) bindings[17], (com.noober.background.view.BLTextView) bindings[34], (com.noober.background.view.BLTextView) bindings[33]
                , (android.widget.TextView) bindings[11], (com.noober.background.view.BLTextView) bindings[42], (android.widget.TextView) bindings[12]
                , (com.youdao.square.ui.UserAvatar) bindings[9], (com.noober.background.view.BLView) bindings[10], (com.noober.background.view.BLView) bindings[38]
                , (com.youdao.square.chess.databinding.ViewChessHomeEntranceBinding) bindings[2], (com.noober.background.view.BLView) bindings[22], (androidx.constraintlayout.helper.widget.Layer) bindings[16]
                , (com.noober.background.view.BLView) bindings[31], (com.noober.background.view.BLView) bindings[28], (com.noober.background.view.BLView) bindings[26]
        );
        // Starts with every bit set; invalidateAll below narrows this to 0x8.
        this.mDirtyFlags = -1L;
        // Makes the included binding send its rebind requests through this binding, so a child
        // change schedules this parent's pass.
        setContainedBinding(this.llHomePuzzleWeekRank);
        setContainedBinding(this.llHomeWeekRank);
        // Slots 0 and 1 are kept here because the parent constructor takes no parameter for them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so no stale marker stays on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.viewChessHomeEntrance);
        // Stores this binding on the root, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Must run after the fields above are assigned, because it calls into all three included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bits 0-2 track the included layouts, bit 3 forces a full rebind
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated outside the lock, so holding this binding's monitor never
        // overlaps the children's own locking.
        viewChessHomeEntrance.invalidateAll();
        llHomeWeekRank.invalidateAll();
        llHomePuzzleWeekRank.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own mask first and returns as soon as it finds a pending change; the children
        // are only asked if the mask is zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewChessHomeEntrance.hasPendingBindings()) {
            return true;
        }
        if (llHomeWeekRank.hasPendingBindings()) {
            return true;
        }
        if (llHomePuzzleWeekRank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, so no value passed here reaches
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner right after the parent, so the parent and
        // children observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewChessHomeEntrance.setLifecycleOwner(lifecycleOwner);
        llHomeWeekRank.setLifecycleOwner(lifecycleOwner);
        llHomePuzzleWeekRank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 sets bit 0x1, 1 sets 0x2 and 2 sets 0x4. For example,
        // field 1 reporting BR._all while the mask is 0x8 leaves 0xA. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewChessHomeEntrance((com.youdao.square.chess.databinding.ViewChessHomeEntranceBinding) object, fieldId);
            case 1:
                return onChangeViewChessHomeRank((com.youdao.square.chess.databinding.ViewChessHomeRankBinding) object, fieldId);
            case 2:
                return onChangeViewChessHomeRank1((com.youdao.square.chess.databinding.ViewChessHomeRankBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewChessHomeEntrance(com.youdao.square.chess.databinding.ViewChessHomeEntranceBinding ViewChessHomeEntrance, int fieldId) {
        // Only a whole-object change counts. Any other field id returns false, which leaves the
        // mask unchanged and requests no rebind.
        if (fieldId == com.youdao.square.chess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewChessHomeRank(com.youdao.square.chess.databinding.ViewChessHomeRankBinding ViewChessHomeRank, int fieldId) {
        // Same rule as the entrance handler, but for bit 0x2.
        if (fieldId == com.youdao.square.chess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewChessHomeRank1(com.youdao.square.chess.databinding.ViewChessHomeRankBinding ViewChessHomeRank1, int fieldId) {
        // Same rule again, for bit 0x4.
        if (fieldId == com.youdao.square.chess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before running the children means a change reported during their pass sets
            // a bit again and is picked up next time instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in a fixed order: the entrance, then the rank at
        // slot 3, then the rank at slot 4.
        executeBindingsOn(viewChessHomeEntrance);
        executeBindingsOn(llHomeWeekRank);
        executeBindingsOn(llHomePuzzleWeekRank);
    }
}
