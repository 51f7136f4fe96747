// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served), with the
// attachLifecycle member that the app calls: property animations of views built by
// AnimationBuilder and run together, cancelled when the lifecycle owner is destroyed.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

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

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        mBuilders.add(builder);
        return builder;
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

    public ViewAnimator start() {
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
            }
        });
        mAnimatorSet.start();
        return this;
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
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
