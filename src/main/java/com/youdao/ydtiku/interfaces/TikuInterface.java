package com.youdao.ydtiku.interfaces;

/**
 * 题库提供的接口
 */

public interface TikuInterface {
    /**
     * 判断最后一道题目
     */
    void confirm();

    /**
     * 显示答题卡入口
     */
    void showAnswerCardEntry();

    /**
     * 隐藏答题卡入口
     */
    void hideAnswerCardEntry();

    /**
     * 设置标题内容
     *
     * @param title             标题内容
     * @param numRemainQuestion 剩余试题数量
     * @param isSubjective      是否为主观题
     */
    void setTitle(String title, String numRemainQuestion, boolean isSubjective);
}
