package com.youdao.square.course.player.activity.live

// Empty callback used when adding a score succeeds
internal object ExtendedLiveActivityAddScoreOnResponseEmptyEndCallClosure : () -> Unit {
    /**
     * Does nothing on purpose, so callers can pass it where a response callback is required.
     */
    override fun invoke() {
    }
}
