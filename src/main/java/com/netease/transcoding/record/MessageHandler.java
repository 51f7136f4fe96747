/*
 * Defines the integer codes a recorder passes to handleMessage with an accompanying value:
 * verification and start failures, finished preview, record, stop, camera-switch and capture
 * steps, and missing flash support.
 */
package com.netease.transcoding.record;

public interface MessageHandler {

    int MSG_INIT_RECORD_VERIFY_ERROR = -1; //鉴权失败
    int MSG_START_RECORD_ERROR = 1; //开启录制失败
    int MSG_START_CAMERA_ERROR = 2; //开启摄像头失败
    int MSG_START_AUDIO_ERROR = 3; //开启音频失败
    int MSG_START_PREVIEW_FINISHED = 4;
    int MSG_START_RECORD_FINISHED = 5; //开启录制完成
    int MSG_STOP_RECORD_FINISHED = 6; //停止录制完成
    int MSG_SWITCH_CAMERA_FINISHED = 7; //切换摄像头完成
    int MSG_CAMERA_NOT_SUPPORT_FLASH = 8; //当前摄像头不支持闪光灯
    int MSG_START_CAPTURE_FINISHED = 9;

    void handleMessage(int msgType, Object msgValue);
}
