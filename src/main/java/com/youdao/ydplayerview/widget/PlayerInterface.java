/*
 * Groups the callback interfaces the player widgets use to report preparation, playback state
 * changes, orientation button clicks, controller show and hide, and play-control actions such as
 * speed changes; the outer class holds no state or behaviour of its own.
 */
package com.youdao.ydplayerview.widget;

public class PlayerInterface {
    public interface onPrepraredListner {
        public void onPrepared();
    }

    public interface onPlayerStateChangeListener {
        //视频播放完成监听
        void onComplete();

        //视频加载完成，被允许播放状态监听
        void onStart();

        //播放视频暂停监听
        void onPause();

        //播放视频恢复监听
        void onResume();

        //播放视频停止监听
        void onStop();

        //视频开始加载监听
        void onBufferStart();

        //视频加载结束监听
        void onBufferEnd();
    }

    public interface OnScreenOrientationButtonClick {
        void onScreenOrientationClicked();
    }

    public interface OnControllerShowAndHideInterface {
        void onMediaControllerShow();

        void onMediaControllerHide();
    }

    public interface playControlGroupFunctionListener {
        void onSpeedChanged(float speed);

        void onBack10Called();
    }


}
