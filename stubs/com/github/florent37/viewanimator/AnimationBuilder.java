// Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37:viewanimator, not served):
// collects the property changes of the views; ViewAnimator runs them.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator mViewAnimator;
    private final View[] mViews;
    private final List<Animator> mAnimators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        mViewAnimator = viewAnimator;
        mViews = views;
    }

    public AnimationBuilder scale(float... scale) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, "scaleX", scale));
            mAnimators.add(ObjectAnimator.ofFloat(view, "scaleY", scale));
        }
        return this;
    }

    public AnimationBuilder translationX(float... x) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, "translationX", x));
        }
        return this;
    }

    public AnimationBuilder translationY(float... y) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, "translationY", y));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, "alpha", alpha));
        }
        return this;
    }

    /** Animates more views together with these ones. */
    public AnimationBuilder andAnimate(View... views) {
        return mViewAnimator.addAnimationBuilder(views);
    }

    /** Animates these views after the animation built so far has ended. */
    public AnimationBuilder thenAnimate(View... views) {
        return mViewAnimator.thenAnimate(views);
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        mViewAnimator.interpolator(interpolator);
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        mViewAnimator.onStart(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        mViewAnimator.onStop(stopListener);
        return this;
    }

    public AnimationBuilder duration(long duration) {
        mViewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        mViewAnimator.startDelay(startDelay);
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        mViewAnimator.repeatCount(repeatCount);
        return this;
    }

    public AnimationBuilder repeatMode(int repeatMode) {
        mViewAnimator.repeatMode(repeatMode);
        return this;
    }

    public ViewAnimator start() {
        return mViewAnimator.start();
    }

    List<Animator> createAnimators() {
        return mAnimators;
    }
}
