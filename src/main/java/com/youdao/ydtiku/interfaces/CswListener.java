package com.youdao.ydtiku.interfaces;

import com.youdao.jssdk.jsbridge.entity.Message;

/**
 * 填空题悬浮评论回调接口
 */

public interface CswListener {
    /**
     * 配置提交填空问答的评论相关信息
     * @param bookId 书本id
     * @param workId 作品id
     * @param qaId QAId
     */
    void configComment(String bookId, String workId, String qaId);

    /**
     * 结合前端，要执行的回调操作
     * @param type 评论类型
     * @param currentTabNum 当前填空item index
     */
    void editComment(String type,int currentTabNum, Message msg);
}
