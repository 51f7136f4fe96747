// Stand-in for ViewAnimator's AnimationListener (com.github.florent37:viewanimator, not served):
// the callbacks run when the animation starts and when it ends.
package com.github.florent37.viewanimator;

public class AnimationListener {
    private AnimationListener() {
    }

    public interface Start {
        void onStart();
    }

    public interface Stop {
        void onStop();
    }
}
