package com.youdao.course.cast;

/**
 * Status updates from LelinkHelper: what is the status code, detail carries text and data.
 */
public interface IUIUpdateListener {
    void onUpdate(int what, MessageDetail detail);
}
