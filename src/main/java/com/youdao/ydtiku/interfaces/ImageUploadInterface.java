/*
 * Callbacks for when image uploading starts and finishes with its results.
 */
package com.youdao.ydtiku.interfaces;

import cc.shinichi.library.model.ImageModel;

import java.util.ArrayList;

public interface ImageUploadInterface {

    void startUploading();

    void setFinishUpload(ArrayList<ImageModel> data);
}
