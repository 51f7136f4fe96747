package com.youdao.ydtiku.task;

/**
 * Result of a reply or upload; callers may receive a null or empty message on failure.
 */
public interface ResultCallback {
    /**
     * 成功的回调
     * @param msg
     */
    void onSuccess(String msg);

    /**
     * 失败的回调
     * @param msg
     */
    void onFail(String msg);

    /**
     * 取消的回调
     */
    void onCancel();
}
