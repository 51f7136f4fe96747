/*
 * Concrete binding for the home screen: it wires the views found by mapBindings into the parent's
 * fields and keeps the included home-entrance binding in step with its own rebind cycle. The
 * include table and the id table together give every view a slot. The constructor casts each slot
 * to the parent's parameter type and registers the nested binding as contained. Invalidation,
 * pending checks, the lifecycle owner and rebinds are all passed on to the nested binding, and a
 * full change reported by it sets a dirty bit here. The layout has no variables, so executing
 * bindings only clears flags and flushes the nested binding.
 */
package com.youdao.square.xiangqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.xiangqi.BR;
import com.youdao.square.xiangqi.R;

public class ActivityXiangqiHomeBindingImpl extends ActivityXiangqiHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 44 slots: the root at 0, the ConstraintLayout holding the include at 1, the
        // included binding at 2, and identified views at 3 through 43. setIncludes on slot 1
        // declares that view's single include of view_xiangqi_home_entrance, with its binding
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(1, 
            new String[] {"view_xiangqi_home_entrance"},
            new int[] {2},
            new int[] {com.youdao.square.xiangqi.R.layout.view_xiangqi_home_entrance});
        // Each id maps to the slot the constructor reads back. Renumbering one side without the
        // other would hand a view to the wrong field or fail a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.rl_user_info, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
        sViewsWithIds.put(R.id.view_achievement_red_dot, 7);
        sViewsWithIds.put(R.id.tv_user_nickname, 8);
        sViewsWithIds.put(R.id.tv_user_level, 9);
        sViewsWithIds.put(R.id.tv_visitor_left_time, 10);
        sViewsWithIds.put(R.id.iv_vip_symbol, 11);
        sViewsWithIds.put(R.id.iv_weared_achievement, 12);
        sViewsWithIds.put(R.id.view_login, 13);
        sViewsWithIds.put(R.id.tv_not_login, 14);
        sViewsWithIds.put(R.id.iv_ad, 15);
        sViewsWithIds.put(R.id.fl_coin, 16);
        sViewsWithIds.put(R.id.tv_coin, 17);
        sViewsWithIds.put(R.id.fl_friend_list, 18);
        sViewsWithIds.put(R.id.view_friend_red_dot, 19);
        sViewsWithIds.put(R.id.fl_daily_task, 20);
        sViewsWithIds.put(R.id.iv_task_icon, 21);
        sViewsWithIds.put(R.id.lav_newbie, 22);
        sViewsWithIds.put(R.id.view_task_red_dot, 23);
        sViewsWithIds.put(R.id.fl_friend_msg, 24);
        sViewsWithIds.put(R.id.view_msg_red_dot, 25);
        sViewsWithIds.put(R.id.iv_setting, 26);
        sViewsWithIds.put(R.id.iv_new_task_dialog, 27);
        sViewsWithIds.put(R.id.ll_home_rank, 28);
        sViewsWithIds.put(R.id.rv_home_rank_list, 29);
        sViewsWithIds.put(R.id.tv_retry, 30);
        sViewsWithIds.put(R.id.tv_loading, 31);
        sViewsWithIds.put(R.id.tv_no_user_in_rank, 32);
        sViewsWithIds.put(R.id.iv_more, 33);
        sViewsWithIds.put(R.id.tv_rank_updated, 34);
        sViewsWithIds.put(R.id.iv_mall, 35);
        sViewsWithIds.put(R.id.fl_activity, 36);
        sViewsWithIds.put(R.id.iv_activity, 37);
        sViewsWithIds.put(R.id.view_activity_red_dot, 38);
        sViewsWithIds.put(R.id.iv_xiangqi_record, 39);
        sViewsWithIds.put(R.id.iv_vip, 40);
        sViewsWithIds.put(R.id.iv_collect, 41);
        sViewsWithIds.put(R.id.tv_vip_left_time, 42);
        sViewsWithIds.put(R.id.tv_app_version, 43);
    }
    /**
     * The root FrameLayout, kept separately because it has no field in the parent.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The ConstraintLayout in slot 1 that hosts the include; it has no id of its own in the table,
     * so only this binding holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityXiangqiHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 44 matches the include table, so every slot up to 43 can be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityXiangqiHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included binding, which
        // onFieldChange handles. Arguments follow the parent's alphabetical parameter order:
        // flActivity comes from slot 36, flCoin from slot 16, and the last argument, the included
        // binding, from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (com.youdao.square.ui.UserAvatar) bindings[6]
            , (com.noober.background.view.BLView) bindings[7]
            , (com.noober.background.view.BLView) bindings[38]
            , (com.noober.background.view.BLView) bindings[19]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[13]
            , (com.noober.background.view.BLView) bindings[25]
            , (com.noober.background.view.BLView) bindings[23]
            , (com.youdao.square.xiangqi.databinding.ViewXiangqiHomeEntranceBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain mapping tags on both unnamed containers. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include before invalidateAll, so the nested binding's rebind requests pass
        // through this binding and both rebind in one pass.
        setContainedBinding(this.viewXiangqiHomeEntrance);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also flushes the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The assignment drops any pending 0x1 bit, and
                // the next line invalidates the include directly, so its changes are still
                // rebound.
                mDirtyFlags = 0x2L;
        }
        viewXiangqiHomeEntrance.invalidateAll();
        // Called outside the lock, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if this binding has any flag set, and otherwise if the include still has
        // work. Callers waiting for bindings to settle therefore also wait for the include.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewXiangqiHomeEntrance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on means any lifecycle-aware observation in the include follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewXiangqiHomeEntrance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the included binding. Any other id has no observed field and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewXiangqiHomeEntrance((com.youdao.square.xiangqi.databinding.ViewXiangqiHomeEntranceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewXiangqiHomeEntrance(com.youdao.square.xiangqi.databinding.ViewXiangqiHomeEntranceBinding ViewXiangqiHomeEntrance, int fieldId) {
        // Only BR._all, the id raised when the whole include changes, sets bit 0x1 and asks for a
        // rebind by returning true. A change to a single property returns false.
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
            // Flags are cleared before the include runs, so an invalidation raised during that run
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, in the same pass, instead of on its own
        // schedule.
        executeBindingsOn(viewXiangqiHomeEntrance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewXiangqiHomeEntrance
        flag 1 (0x2L): null
    flag mapping end*/
}
