/*
 * Single callback used to submit a post.
 */
package com.youdao.ydpublish.view;

public interface IPostListener {

    void doPost();
}
