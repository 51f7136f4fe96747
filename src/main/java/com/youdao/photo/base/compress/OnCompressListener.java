package com.youdao.photo.base.compress;

import java.io.File;

/**
 * Progress of one Luban compression; every call arrives on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
