/*
 * Exposes the thirty-one views of the view_chess_home_entrance layout as final, non-null fields:
 * ConstraintLayout Layer helpers, BLImageView bottom buttons, FrameLayout containers,
 * LottieImageView and ImageView tiles, a BLLinearLayout and a BLTextView. Callers obtain an
 * instance only through the static inflate and bind methods, which pass this layout id to
 * ViewDataBinding; the protected constructor then stores each view it receives. The fields are in
 * alphabetical order, and a subclass must pass the views in exactly that order.
 */
package com.youdao.square.chess.databinding;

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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.chess.R;
import com.youdao.square.ui.LottieImageView;

/**
 * Abstract because the concrete subclass supplies the views and the rebind logic; code outside
 * only reads the public fields.
 */
public abstract class ViewChessHomeEntranceBinding extends ViewDataBinding {
    /**
     * Layer is a ConstraintLayout helper that groups referenced views so they can be rotated,
     * scaled or translated together; five Layer fields follow, battleLayer, contestLayer,
     * courseLayer, doExerciseLayer and leftLayer, plus rightLayer further down.
     */
    @NonNull
    public final Layer battleLayer;
    /**
     * The BL views come from the noober background library, which lets XML attributes declare
     * backgrounds and selectors on these views.
     */
    @NonNull
    public final BLImageView btnBottomContest;
    @NonNull
    public final BLImageView btnBottomCourse;
    @NonNull
    public final BLImageView btnBottomDoExercise;
    @NonNull
    public final BLImageView btnBottomPlayChess;
    /**
     * Plain ImageView, unlike the four bottom BLImageView buttons around it, so background
     * attributes from that library do not apply to it.
     */
    @NonNull
    public final ImageView btnBottomSelect;
    @NonNull
    public final Layer contestLayer;
    @NonNull
    public final Layer courseLayer;
    @NonNull
    public final Layer doExerciseLayer;
    /**
     * Three FrameLayout containers: flContest, flLiveCourse and flSwissContest.
     */
    @NonNull
    public final FrameLayout flContest;
    @NonNull
    public final FrameLayout flLiveCourse;
    @NonNull
    public final FrameLayout flSwissContest;
    @NonNull
    public final ImageView ivAdImage;
    /**
     * Seven fields use LottieImageView from com.youdao.square.ui: ivAiBattle, ivAnimationCourse,
     * ivBattle, ivDailyChallenge, ivFriendBattle, ivMyCourse and ivPractice, plus ivPuzzle.
     */
    @NonNull
    public final LottieImageView ivAiBattle;
    @NonNull
    public final LottieImageView ivAnimationCourse;
    @NonNull
    public final LottieImageView ivBattle;
    @NonNull
    public final ImageView ivBottomContestStatus;
    @NonNull
    public final ImageView ivContestEntrance;
    @NonNull
    public final ImageView ivContestStatus;
    @NonNull
    public final LottieImageView ivDailyChallenge;
    @NonNull
    public final LottieImageView ivFriendBattle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LottieImageView ivMyCourse;
    @NonNull
    public final LottieImageView ivPractice;
    @NonNull
    public final LottieImageView ivPuzzle;
    @NonNull
    public final ImageView ivSwissContestEntrance;
    @NonNull
    public final ImageView ivSwissContestStatus;
    @NonNull
    public final Layer leftLayer;
    @NonNull
    public final BLLinearLayout llCourseInfo;
    @NonNull
    public final Layer rightLayer;
    @NonNull
    public final BLTextView tvScheduleTitle;

    /**
     * Thirty-one view parameters follow the three base arguments; they are matched by position, so
     * a reordered argument list would assign the wrong view, or fail the cast in the subclass if
     * the types differ.
     */
    protected ViewChessHomeEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Layer battleLayer, BLImageView btnBottomContest, BLImageView btnBottomCourse,
            BLImageView btnBottomDoExercise, BLImageView btnBottomPlayChess, ImageView btnBottomSelect,
            Layer contestLayer, Layer courseLayer, Layer doExerciseLayer, FrameLayout flContest,
            FrameLayout flLiveCourse, FrameLayout flSwissContest, ImageView ivAdImage, LottieImageView ivAiBattle,
            LottieImageView ivAnimationCourse, LottieImageView ivBattle, ImageView ivBottomContestStatus,
            ImageView ivContestEntrance, ImageView ivContestStatus, LottieImageView ivDailyChallenge,
            LottieImageView ivFriendBattle, ImageView ivIcon, LottieImageView ivMyCourse,
            LottieImageView ivPractice, LottieImageView ivPuzzle, ImageView ivSwissContestEntrance,
            ImageView ivSwissContestStatus, Layer leftLayer, BLLinearLayout llCourseInfo, Layer rightLayer,
            BLTextView tvScheduleTitle) {
        // The base constructor runs first, so the base class is set up before any field of this
        // class is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.battleLayer = battleLayer;
        this.btnBottomContest = btnBottomContest;
        this.btnBottomCourse = btnBottomCourse;
        this.btnBottomDoExercise = btnBottomDoExercise;
        this.btnBottomPlayChess = btnBottomPlayChess;
        this.btnBottomSelect = btnBottomSelect;
        this.contestLayer = contestLayer;
        this.courseLayer = courseLayer;
        this.doExerciseLayer = doExerciseLayer;
        this.flContest = flContest;
        this.flLiveCourse = flLiveCourse;
        this.flSwissContest = flSwissContest;
        this.ivAdImage = ivAdImage;
        this.ivAiBattle = ivAiBattle;
        this.ivAnimationCourse = ivAnimationCourse;
        this.ivBattle = ivBattle;
        this.ivBottomContestStatus = ivBottomContestStatus;
        this.ivContestEntrance = ivContestEntrance;
        this.ivContestStatus = ivContestStatus;
        this.ivDailyChallenge = ivDailyChallenge;
        this.ivFriendBattle = ivFriendBattle;
        this.ivIcon = ivIcon;
        this.ivMyCourse = ivMyCourse;
        this.ivPractice = ivPractice;
        this.ivPuzzle = ivPuzzle;
        this.ivSwissContestEntrance = ivSwissContestEntrance;
        this.ivSwissContestStatus = ivSwissContestStatus;
        this.leftLayer = leftLayer;
        this.llCourseInfo = llCourseInfo;
        this.rightLayer = rightLayer;
        this.tvScheduleTitle = tvScheduleTitle;
    }

    @NonNull
    public static ViewChessHomeEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChessHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_chess_home_entrance and returns its binding; when attachToRoot is true the
        // new tree is added to root, which must then be non-null.
        return ViewDataBinding.<ViewChessHomeEntranceBinding>inflateInternal(inflater, R.layout.view_chess_home_entrance, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChessHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChessHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach the tree, so the caller places the root view
        // itself.
        return ViewDataBinding.<ViewChessHomeEntranceBinding>inflateInternal(inflater, R.layout.view_chess_home_entrance, null, false, component);
    }

    public static ViewChessHomeEntranceBinding bind(@NonNull View view) {
        // Builds a binding for a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChessHomeEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from view_chess_home_entrance, because this layout id
        // decides which binding class is built and so whether the cast holds.
        return (ViewChessHomeEntranceBinding)bind(component, view, R.layout.view_chess_home_entrance);
    }
}
