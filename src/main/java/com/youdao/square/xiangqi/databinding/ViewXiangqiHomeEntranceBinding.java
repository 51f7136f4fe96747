/*
 * Exposes the twenty-two id-tagged views of view_xiangqi_home_entrance as typed final fields.
 * These are ConstraintLayout Layer helpers, LottieImageView icons, com.noober.background buttons
 * and text, plain ImageViews and one FrameLayout. Instances come only from the static inflate and
 * bind overloads. They resolve the layout as R.layout.view_xiangqi_home_entrance and fall back to
 * DataBindingUtil's default component when none is given. A concrete subclass looks up each view
 * by id and passes it to the constructor in alphabetical order of field name.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.youdao.square.ui.LottieImageView;
import com.youdao.square.xiangqi.R;

public abstract class ViewXiangqiHomeEntranceBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Layer applies translation, rotation and scale set on it to all the views
     * it references; five fields have this type: battleLayer, courseLayer, doExerciseLayer,
     * leftLayer and rightLayer.
     */
    @NonNull
    public final Layer battleLayer;

    /**
     * The BL-prefixed types come from the com.noober.background package, whose views read
     * background shapes and selectors from layout attributes; here they are held like any other
     * view.
     */
    @NonNull
    public final BLImageView btnBottomBattle;

    @NonNull
    public final BLImageView btnBottomCourse;

    @NonNull
    public final BLImageView btnBottomDoExercise;

    @NonNull
    public final ImageView btnBottomSelect;

    @NonNull
    public final Layer courseLayer;

    @NonNull
    public final Layer doExerciseLayer;

    @NonNull
    public final FrameLayout flHomeTabAd;

    /**
     * Eight fields share the LottieImageView type (ivAiBattle, ivBattle, ivCheckmate, ivCourse,
     * ivDailyChallenge, ivFriendBattle, ivJieBattle, ivXiangqiPuzzle), so callers use its own
     * methods without casting.
     */
    @NonNull
    public final LottieImageView ivAiBattle;

    @NonNull
    public final LottieImageView ivBattle;

    @NonNull
    public final ImageView ivBottomBg;

    @NonNull
    public final LottieImageView ivCheckmate;

    @NonNull
    public final LottieImageView ivCourse;

    @NonNull
    public final LottieImageView ivDailyChallenge;

    @NonNull
    public final ImageView ivFinishCourseNotice;

    @NonNull
    public final LottieImageView ivFriendBattle;

    @NonNull
    public final ImageView ivHomeTabAd;

    @NonNull
    public final LottieImageView ivJieBattle;

    @NonNull
    public final LottieImageView ivXiangqiPuzzle;

    @NonNull
    public final Layer leftLayer;

    @NonNull
    public final Layer rightLayer;

    @NonNull
    public final BLTextView tvVipUnlimitedPuzzle;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Adding a view means
     * inserting a parameter at its sorted place, adding a field, and updating the subclass's
     * matching cast from the bindings array.
     */
    protected ViewXiangqiHomeEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Layer battleLayer, BLImageView btnBottomBattle, BLImageView btnBottomCourse,
            BLImageView btnBottomDoExercise, ImageView btnBottomSelect, Layer courseLayer,
            Layer doExerciseLayer, FrameLayout flHomeTabAd, LottieImageView ivAiBattle,
            LottieImageView ivBattle, ImageView ivBottomBg, LottieImageView ivCheckmate,
            LottieImageView ivCourse, LottieImageView ivDailyChallenge, ImageView ivFinishCourseNotice,
            LottieImageView ivFriendBattle, ImageView ivHomeTabAd, LottieImageView ivJieBattle,
            LottieImageView ivXiangqiPuzzle, Layer leftLayer, Layer rightLayer,
            BLTextView tvVipUnlimitedPuzzle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.battleLayer = battleLayer;
        this.btnBottomBattle = btnBottomBattle;
        this.btnBottomCourse = btnBottomCourse;
        this.btnBottomDoExercise = btnBottomDoExercise;
        this.btnBottomSelect = btnBottomSelect;
        this.courseLayer = courseLayer;
        this.doExerciseLayer = doExerciseLayer;
        this.flHomeTabAd = flHomeTabAd;
        this.ivAiBattle = ivAiBattle;
        this.ivBattle = ivBattle;
        this.ivBottomBg = ivBottomBg;
        this.ivCheckmate = ivCheckmate;
        this.ivCourse = ivCourse;
        this.ivDailyChallenge = ivDailyChallenge;
        this.ivFinishCourseNotice = ivFinishCourseNotice;
        this.ivFriendBattle = ivFriendBattle;
        this.ivHomeTabAd = ivHomeTabAd;
        this.ivJieBattle = ivJieBattle;
        this.ivXiangqiPuzzle = ivXiangqiPuzzle;
        this.leftLayer = leftLayer;
        this.rightLayer = rightLayer;
        this.tvVipUnlimitedPuzzle = tvVipUnlimitedPuzzle;
    }

    @NonNull
    public static ViewXiangqiHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; behaviour otherwise matches the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewXiangqiHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_xiangqi_home_entrance into root when attachToRoot is true,
        // and returns the binding whose fields point into the new tree.
        return ViewDataBinding.<ViewXiangqiHomeEntranceBinding>inflateInternal(inflater, R.layout.view_xiangqi_home_entrance, root, attachToRoot, component);
    }

    @NonNull
    public static ViewXiangqiHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewXiangqiHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so layout params from a container are not applied and the
        // caller must attach getRoot() itself.
        return ViewDataBinding.<ViewXiangqiHomeEntranceBinding>inflateInternal(inflater, R.layout.view_xiangqi_home_entrance, null, false, component);
    }

    public static ViewXiangqiHomeEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewXiangqiHomeEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of view_xiangqi_home_entrance; the layout id lets
        // the library match it to this binding type before the cast.
        return (ViewXiangqiHomeEntranceBinding)bind(component, view, R.layout.view_xiangqi_home_entrance);
    }
}
