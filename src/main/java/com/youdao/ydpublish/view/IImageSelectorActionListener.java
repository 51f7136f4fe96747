/*
 * Callbacks for taking a photo, choosing an image, or cancelling the selection.
 */
package com.youdao.ydpublish.view;

public interface IImageSelectorActionListener {

    void onPhotoTake();

    void onImageSelect();

    void onImageCancel();
}
