/*
 * Builds the concrete binding for view_go_home_entrance. The public constructor walks the inflated
 * hierarchy once with mapBindings, using the static id-to-slot table to collect 58 views into an
 * array. The private constructor then casts each slot into the matching typed field of the base
 * class. The layout declares no variables and no observed fields, so setVariable, onFieldChange
 * and executeBindings do no work on the views. The only mutable state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears while holding this object's lock.
 * hasPendingBindings reads that flag, so a binding counts as pending from construction until its
 * first executeBindings run.
 */
package com.youdao.square.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;

public class ViewGoHomeEntranceBindingImpl extends ViewGoHomeEntranceBinding {

    /**
     * Null because the layout includes no other binding layouts, and mapBindings receives it as
     * such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills. Slot 0 is not
     * listed because it is taken by the root, which mapBindings records without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The layout's root ConstraintLayout, taken from slot 0. It is kept so its tag can be reset
     * during construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 through 57 each appear exactly once, and together with the root's slot 0 they
        // make the 58 entries the constructor asks mapBindings to allocate. Adding a view
        // therefore needs a new unique slot and a larger count. For example, R.id.layer_left lands
        // in bindings[1], which the private constructor casts to Layer for layerLeft.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer_left, 1);
        sViewsWithIds.put(R.id.layer_right, 2);
        sViewsWithIds.put(R.id.layer_contest, 3);
        sViewsWithIds.put(R.id.layer_play_chess, 4);
        sViewsWithIds.put(R.id.layer_subject, 5);
        sViewsWithIds.put(R.id.layer_course, 6);
        sViewsWithIds.put(R.id.fl_points_race_shadow, 7);
        sViewsWithIds.put(R.id.fl_points_race, 8);
        sViewsWithIds.put(R.id.iv_points_race, 9);
        sViewsWithIds.put(R.id.fl_contest_status, 10);
        sViewsWithIds.put(R.id.iv_contest_status, 11);
        sViewsWithIds.put(R.id.iv_exam_simulation_shadow, 12);
        sViewsWithIds.put(R.id.iv_exam_simulation, 13);
        sViewsWithIds.put(R.id.tv_vip_free_notice, 14);
        sViewsWithIds.put(R.id.iv_exam_contest_shadow, 15);
        sViewsWithIds.put(R.id.iv_exam_contest, 16);
        sViewsWithIds.put(R.id.fl_people_vs_people_shadow, 17);
        sViewsWithIds.put(R.id.fl_people_vs_people, 18);
        sViewsWithIds.put(R.id.iv_people_vs_people, 19);
        sViewsWithIds.put(R.id.fl_people, 20);
        sViewsWithIds.put(R.id.tv_people, 21);
        sViewsWithIds.put(R.id.iv_gomoku_shadow, 22);
        sViewsWithIds.put(R.id.iv_gomoku, 23);
        sViewsWithIds.put(R.id.iv_people_vs_ai_shadow, 24);
        sViewsWithIds.put(R.id.iv_people_vs_ai, 25);
        sViewsWithIds.put(R.id.tv_novice_recommended, 26);
        sViewsWithIds.put(R.id.iv_ending_game_shadow, 27);
        sViewsWithIds.put(R.id.iv_ending_game, 28);
        sViewsWithIds.put(R.id.iv_friend_battle_shadow, 29);
        sViewsWithIds.put(R.id.iv_friend_battle, 30);
        sViewsWithIds.put(R.id.iv_puzzle_shadow, 31);
        sViewsWithIds.put(R.id.iv_puzzle, 32);
        sViewsWithIds.put(R.id.iv_special_practice_shadow, 33);
        sViewsWithIds.put(R.id.iv_special_practice, 34);
        sViewsWithIds.put(R.id.iv_daily_challenge_shadow, 35);
        sViewsWithIds.put(R.id.iv_daily_challenge, 36);
        sViewsWithIds.put(R.id.iv_pk_answer_shadow, 37);
        sViewsWithIds.put(R.id.iv_pk_answer, 38);
        sViewsWithIds.put(R.id.iv_animation_course_shadow, 39);
        sViewsWithIds.put(R.id.iv_animation_course, 40);
        sViewsWithIds.put(R.id.iv_1v1_teaching_shadow, 41);
        sViewsWithIds.put(R.id.iv_1v1_teaching, 42);
        sViewsWithIds.put(R.id.iv_bell, 43);
        sViewsWithIds.put(R.id.fl_live_course_shadow, 44);
        sViewsWithIds.put(R.id.fl_live_course, 45);
        sViewsWithIds.put(R.id.iv_my_course, 46);
        sViewsWithIds.put(R.id.iv_ad_img, 47);
        sViewsWithIds.put(R.id.ll_course_info, 48);
        sViewsWithIds.put(R.id.iv_icon, 49);
        sViewsWithIds.put(R.id.tv_schedule_title, 50);
        sViewsWithIds.put(R.id.fl_bottom_switch, 51);
        sViewsWithIds.put(R.id.bottom_bg, 52);
        sViewsWithIds.put(R.id.btn_contest, 53);
        sViewsWithIds.put(R.id.btn_play_chess, 54);
        sViewsWithIds.put(R.id.btn_subject, 55);
        sViewsWithIds.put(R.id.btn_course, 56);
        sViewsWithIds.put(R.id.tv_contest_status, 57);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, the only
     * bit this class uses, and any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewGoHomeEntranceBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 58 must equal the highest slot plus one (57 + 1), or mapBindings would have no room
        // for bindings[57], the tv_contest_status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private ViewGoHomeEntranceBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. The 0 is the observed-field count, which is why onFieldChange never
        // has anything to handle.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[52], // bottom_bg,
                (com.noober.background.view.BLImageView) bindings[53], // btn_contest,
                (com.noober.background.view.BLImageView) bindings[56], // btn_course,
                (com.noober.background.view.BLImageView) bindings[54], // btn_play_chess,
                (com.noober.background.view.BLImageView) bindings[55], // btn_subject,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[51], // fl_bottom_switch,
                (android.widget.FrameLayout) bindings[10], // fl_contest_status,
                (android.widget.FrameLayout) bindings[45], // fl_live_course,
                (android.view.View) bindings[44], // fl_live_course_shadow,
                (com.noober.background.view.BLFrameLayout) bindings[20], // fl_people,
                (android.widget.FrameLayout) bindings[18], // fl_people_vs_people,
                (android.view.View) bindings[17], // fl_people_vs_people_shadow,
                (android.widget.FrameLayout) bindings[8], // fl_points_race,
                (android.view.View) bindings[7], // fl_points_race_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[42], // iv_1v1_teaching,
                (android.view.View) bindings[41], // iv_1v1_teaching_shadow,
                (android.widget.ImageView) bindings[47], // iv_ad_img,
                (com.youdao.square.ui.LottieImageView) bindings[40], // iv_animation_course,
                (android.view.View) bindings[39], // iv_animation_course_shadow,
                (android.widget.ImageView) bindings[43], // iv_bell,
                (android.widget.ImageView) bindings[11], // iv_contest_status,
                (com.youdao.square.ui.LottieImageView) bindings[36], // iv_daily_challenge,
                (android.view.View) bindings[35], // iv_daily_challenge_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[28], // iv_ending_game,
                (android.view.View) bindings[27], // iv_ending_game_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[16], // iv_exam_contest,
                (android.view.View) bindings[15], // iv_exam_contest_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[13], // iv_exam_simulation,
                (android.view.View) bindings[12], // iv_exam_simulation_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[30], // iv_friend_battle,
                (android.view.View) bindings[29], // iv_friend_battle_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[23], // iv_gomoku,
                (android.view.View) bindings[22], // iv_gomoku_shadow,
                (android.widget.ImageView) bindings[49], // iv_icon,
                (com.youdao.square.ui.LottieImageView) bindings[46], // iv_my_course,
                (com.youdao.square.ui.LottieImageView) bindings[25], // iv_people_vs_ai,
                (android.view.View) bindings[24], // iv_people_vs_ai_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[19], // iv_people_vs_people,
                (com.youdao.square.ui.LottieImageView) bindings[38], // iv_pk_answer,
                (android.view.View) bindings[37], // iv_pk_answer_shadow,
                (android.widget.ImageView) bindings[9], // iv_points_race,
                (com.youdao.square.ui.LottieImageView) bindings[32], // iv_puzzle,
                (android.view.View) bindings[31], // iv_puzzle_shadow,
                (com.youdao.square.ui.LottieImageView) bindings[34], // iv_special_practice,
                (android.view.View) bindings[33], // iv_special_practice_shadow,
                (androidx.constraintlayout.helper.widget.Layer) bindings[3], // layer_contest,
                (androidx.constraintlayout.helper.widget.Layer) bindings[6], // layer_course,
                (androidx.constraintlayout.helper.widget.Layer) bindings[1], // layer_left,
                (androidx.constraintlayout.helper.widget.Layer) bindings[4], // layer_play_chess,
                (androidx.constraintlayout.helper.widget.Layer) bindings[2], // layer_right,
                (androidx.constraintlayout.helper.widget.Layer) bindings[5], // layer_subject,
                (com.noober.background.view.BLLinearLayout) bindings[48], // ll_course_info,
                (android.widget.TextView) bindings[57], // tv_contest_status,
                (com.noober.background.view.BLTextView) bindings[26], // tv_novice_recommended,
                (android.widget.TextView) bindings[21], // tv_people,
                (com.noober.background.view.BLTextView) bindings[50], // tv_schedule_title,
                (com.noober.background.view.BLTextView) bindings[14] // tv_vip_free_notice
        );
        // bindings[0] is the root, so the cast relies on the layout's top element being a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried while mapBindings ran. This must happen before
        // setRootTag, which attaches this binding to the root under the data-binding tag key so
        // DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Because executeBindings only clears the
        // flag, this just makes the first pending-bindings check report true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its monitor with executeBindings and hasPendingBindings, so a set and a clear of
        // mDirtyFlags cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. With no included layouts, there are no
            // child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, because the layout declares no
        // variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can mark this binding dirty.
        // Returning false tells the base class that nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so this pass only resets the flag to 0.
        // The views keep whatever the layout XML and callers have set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
