/*
 * Reply callbacks: a display stage change given as an int, and submission.
 */
package com.youdao.ydpublish.view;

public interface IReplyListener {

    void onDisplayStatusChanged(int stage);

    void doReply();
}
