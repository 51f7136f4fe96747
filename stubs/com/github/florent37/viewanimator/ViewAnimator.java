// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served), with the
// attachLifecycle member that the app calls: property animations of views built by
// AnimationBuilder and run together, stage after stage (thenAnimate), cancelled when the lifecycle
// owner is destroyed.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    public static final int INFINITE = ValueAnimator.INFINITE;
    public static final int REVERSE = ValueAnimator.REVERSE;
    public static final int RESTART = ValueAnimator.RESTART;

    private final List<AnimationBuilder> mBuilders = new ArrayList<>();
    private long mDuration = 3000;
    private long mStartDelay = 0;
    private int mRepeatCount = 0;
    private int mRepeatMode = ValueAnimator.RESTART;
    private AnimatorSet mAnimatorSet;
    private AnimationListener.Start mStartListener;
    private AnimationListener.Stop mStopListener;
    private Interpolator mInterpolator;
    private ViewAnimator mPrev;
    private ViewAnimator mNext;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        mBuilders.add(builder);
        return builder;
    }

    AnimationBuilder thenAnimate(View... views) {
        ViewAnimator next = new ViewAnimator();
        next.mPrev = this;
        mNext = next;
        return next.addAnimationBuilder(views);
    }

    ViewAnimator interpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    ViewAnimator startDelay(long delay) {
        mStartDelay = delay;
        return this;
    }

    ViewAnimator repeatCount(int count) {
        mRepeatCount = count;
        return this;
    }

    ViewAnimator onStart(AnimationListener.Start listener) {
        mStartListener = listener;
        return this;
    }

    ViewAnimator onStop(AnimationListener.Stop listener) {
        mStopListener = listener;
        return this;
    }

    ViewAnimator repeatMode(int mode) {
        mRepeatMode = mode;
        return this;
    }

    /** Starts the first stage; each stage starts the next one when it ends. */
    public ViewAnimator start() {
        if (mPrev != null) {
            mPrev.start();
        } else {
            run();
        }
        return this;
    }

    private void run() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : mBuilders) {
            animators.addAll(builder.createAnimators());
        }
        for (Animator animator : animators) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(mRepeatCount);
                ((ValueAnimator) animator).setRepeatMode(mRepeatMode);
            }
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.setStartDelay(mStartDelay);
        if (mInterpolator != null) {
            mAnimatorSet.setInterpolator(mInterpolator);
        }
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mStartListener != null) {
                    mStartListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mStopListener != null) {
                    mStopListener.onStop();
                }
                if (mNext != null) {
                    mNext.run();
                }
            }
        });
        mAnimatorSet.start();
    }

    /** Cancels every stage of the chain. */
    public void cancel() {
        // Walks back to the first stage and then cancels each stage going forward, so a call on
        // any stage stops the whole chain; the library's cancel only cancels the stage it is
        // called on and the stages after it.
        ViewAnimator first = this;
        while (first.mPrev != null) {
            first = first.mPrev;
        }
        for (ViewAnimator stage = first; stage != null; stage = stage.mNext) {
            if (stage.mAnimatorSet != null) {
                // The listeners are removed before cancel, so a cancelled stage reports no onStop
                // and does not start the next stage; the library keeps its listeners, so
                // cancelling still runs onStop when the set reports its end.
                stage.mAnimatorSet.removeAllListeners();
                stage.mAnimatorSet.cancel();
            }
        }
    }

    /** Cancels the animation when owner is destroyed. */
    public ViewAnimator attachLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        });
        return this;
    }
}
