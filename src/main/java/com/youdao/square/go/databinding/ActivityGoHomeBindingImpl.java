/*
 * Concrete binding for activity_go_home. It resolves the views with ids, and it also creates and
 * manages the binding for the included view_go_home_entrance layout. The constructor maps all
 * views into one array, passes them up in field order, and links the child binding. Invalidation,
 * pending-work checks, lifecycle owner and execution are each passed on to the child, so both
 * bindings refresh in the same pass. A dirty-flag field guarded by synchronized(this) records the
 * work still to do: bit 0x1 means the child changed, and bit 0x2 means this binding was fully
 * invalidated.
 */
package com.youdao.square.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.go.BR;
import com.youdao.square.go.R;

public class ActivityGoHomeBindingImpl extends ActivityGoHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the slot count shared with mapBindings. setIncludes states that the view in slot 1
        // (the inner ConstraintLayout) holds an include tagged view_go_home_entrance. Its binding
        // goes into slot 2 and is built from R.layout.view_go_home_entrance.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, 
            new String[] {"view_go_home_entrance"},
            new int[] {2},
            new int[] { com.youdao.square.go.R.layout.view_go_home_entrance});
        // The ids map to slots 3 to 46. Slots 0 to 2 are taken by the root FrameLayout, the inner
        // ConstraintLayout and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lav_bg, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.iv_home, 5);
        sViewsWithIds.put(R.id.rl_user_info, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
        sViewsWithIds.put(R.id.view_achievement_red_dot, 8);
        sViewsWithIds.put(R.id.tv_user_nickname, 9);
        sViewsWithIds.put(R.id.tv_visitor_left_time, 10);
        sViewsWithIds.put(R.id.tv_user_level, 11);
        sViewsWithIds.put(R.id.iv_vip_symbol, 12);
        sViewsWithIds.put(R.id.iv_weared_achievement, 13);
        sViewsWithIds.put(R.id.view_login, 14);
        sViewsWithIds.put(R.id.tv_not_login, 15);
        sViewsWithIds.put(R.id.iv_ad, 16);
        sViewsWithIds.put(R.id.fl_coin, 17);
        sViewsWithIds.put(R.id.tv_coin, 18);
        sViewsWithIds.put(R.id.fl_friend_list, 19);
        sViewsWithIds.put(R.id.view_friend_red_dot, 20);
        sViewsWithIds.put(R.id.fl_daily_task, 21);
        sViewsWithIds.put(R.id.iv_task_icon, 22);
        sViewsWithIds.put(R.id.lav_newbie, 23);
        sViewsWithIds.put(R.id.view_task_red_dot, 24);
        sViewsWithIds.put(R.id.fl_friend_msg, 25);
        sViewsWithIds.put(R.id.view_msg_red_dot, 26);
        sViewsWithIds.put(R.id.fl_more_entrance, 27);
        sViewsWithIds.put(R.id.iv_more_entrance, 28);
        sViewsWithIds.put(R.id.view_more_red_dot, 29);
        sViewsWithIds.put(R.id.iv_new_task_dialog, 30);
        sViewsWithIds.put(R.id.ll_home_rank, 31);
        sViewsWithIds.put(R.id.rv_home_rank_list, 32);
        sViewsWithIds.put(R.id.tv_retry, 33);
        sViewsWithIds.put(R.id.tv_loading, 34);
        sViewsWithIds.put(R.id.tv_no_user_in_rank, 35);
        sViewsWithIds.put(R.id.iv_more, 36);
        sViewsWithIds.put(R.id.tv_rank_updated, 37);
        sViewsWithIds.put(R.id.iv_mall, 38);
        sViewsWithIds.put(R.id.fl_activity, 39);
        sViewsWithIds.put(R.id.iv_activity, 40);
        sViewsWithIds.put(R.id.view_activity_red_dot, 41);
        sViewsWithIds.put(R.id.iv_go_record, 42);
        sViewsWithIds.put(R.id.iv_vip, 43);
        sViewsWithIds.put(R.id.iv_collect, 44);
        sViewsWithIds.put(R.id.tv_vip_left_time, 45);
        sViewsWithIds.put(R.id.tv_app_version, 46);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /* flag mapping
        flag 0 (0x1L): view_go_home_entrance
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 47 slots. For example, R.id.fl_activity was mapped to slot 39, so
        // bindings[39] becomes the flActivity argument in the parent constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityGoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Observed field 0 is the included binding, which matches
        // flag 0 in the flag mapping comment.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.youdao.square.ui.LottieImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (com.youdao.square.ui.UserAvatar) bindings[7]
            , (com.noober.background.view.BLView) bindings[8]
            , (com.noober.background.view.BLView) bindings[41]
            , (com.noober.background.view.BLView) bindings[20]
            , (com.youdao.square.go.databinding.ViewGoHomeEntranceBinding) bindings[2]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
            , (com.noober.background.view.BLView) bindings[29]
            , (com.noober.background.view.BLView) bindings[26]
            , (com.noober.background.view.BLView) bindings[24]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the child binding to this one, so the child's rebind requests go through this
        // binding and run in its pass.
        setContainedBinding(this.viewGoHomeEntrance);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit just above the child's flag 0x1 and marks a full invalidation of
                // this binding. The child is invalidated as well, so the two refresh together.
                mDirtyFlags = 0x2L;
        }
        viewGoHomeEntrance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings runs it.
        if (viewGoHomeEntrance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class declares no variable fields, so nothing is stored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the child, so any lifecycle-aware data the child
        // observes follows this screen's lifecycle.
        viewGoHomeEntrance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewGoHomeEntrance(((com.youdao.square.go.databinding.ViewGoHomeEntranceBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewGoHomeEntrance(com.youdao.square.go.databinding.ViewGoHomeEntranceBinding ViewGoHomeEntrance, int fieldId) {
        // Only a change to the whole child binding (BR._all) sets flag 0x1 and returns true, which
        // requests a rebind. Changes reported for specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs. A change that arrives
            // during execution therefore sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass, since this binding has no
        // expressions of its own to evaluate.
        executeBindingsOn(viewGoHomeEntrance);
    }
}
