package com.youdao.ydpublish.view.base;

import android.widget.EditText;
import android.widget.TextView;

import com.youdao.ydpublish.view.IAudioPlayerActionListener;
import com.youdao.ydpublish.view.IAudioRecorderActionListener;
import com.youdao.ydpublish.view.IImageSelectorActionListener;
import com.youdao.ydpublish.view.IReplyListener;

import java.io.File;

/**
 * 底部输入栏界面
 *
 */
public interface IReplyView {

    /**
     * 最小化
     */
    int DISPLAY_STATUS_MINIMUM = 1;

    /**
     * 图片选择
     */
    int DISPLAY_STATUS_IMAGE_SELECTOR = 1 << 1;

    /**
     * 语音录制
     */
    int DISPLAY_STATUS_AUDIO_RECORDER = 3;

    /**
     * 内容输入栏
     */
    int DISPLAY_STATUS_COMMENT_EDITOR = 4;

    /**
     * 显示当前界面
     */
    void show();

    /**
     * 隐藏当前界面
     */
    void hide();

    /**
     * 最小化
     */
    void minimize();

    /**
     * 显示图片选择器
     */
    void showImageSelector();

    /**
     * 显示语音录制
     */
    void showAudioRecorder();

    /**
     * 显示内容输入框
     */
    void showComment();

    /**
     * 获取输入框
     */
    EditText getCommentView();

    /**
     * 获取发布按钮
     */
    TextView getPublishView();

    /**
     * 判断是否有内容
     *
     * @param checkAudio 是否检测语音内容
     */
    boolean hasContent(boolean checkAudio);

    /**
     * 获取当前输入内容
     */
    String getComment();

    /**
     * 获取当前显示的状态，可以显示最小化、图片选择栏、语音录制栏及内容编辑栏
     */
    int getDisplayStatus();

    /**
     * 获取当前图片
     */
    File getImage();

    /**
     * 设置图片
     */
    void setImage(File image);

    /**
     * 获取当前语音
     */
    File getAudio();

    /**
     * 获取语音长度
     */
    long getAudioLength();

    /**
     * 设置语音最大录制时间
     */
    void setMaxRecordTime(long maxTimeInSecond);

    /**
     * 设置图片选择动作监听器
     */
    void setImageSelectorActionListener(IImageSelectorActionListener listener);

    /**
     * 设置语音录制动作监听器
     */
    void setAudioRecorderActionListener(IAudioRecorderActionListener listener);

    /**
     * 设置语音播放动作监听器
     */
    void setAudioPlayerActionListener(IAudioPlayerActionListener listener);

    /**
     * 设置回复监听器
     */
    void setReplyListener(IReplyListener listener);

    /**
     * 清空评论内容
     */
    void clean();

    /**
     * 停止语音播放
     */
    void stopVoicePlaying();
}
