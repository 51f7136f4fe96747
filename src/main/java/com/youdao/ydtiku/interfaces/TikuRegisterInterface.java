package com.youdao.ydtiku.interfaces;

import android.content.Context;

/**
 * 题库注册的接口
 */
public interface TikuRegisterInterface {
    /**
     * 播放视频
     */
    void playVideo(Context context, String title, String url);
}
