package com.youdao.ysdk.media;

/**
 * What an AACPlayer plays (a local path, or a URL when online) and whom it tells.
 */
public class AACPlayerConfig {

    private final String mPath;
    private final boolean mIsOnline;
    private AACPlayerCallback mPlayerCallback;

    public AACPlayerConfig(String path, boolean isOnline) {
        mPath = path;
        mIsOnline = isOnline;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    public AACPlayerCallback getPlayerCallback() {
        return mPlayerCallback;
    }

    public void setPlayerCallback(AACPlayerCallback playerCallback) {
        mPlayerCallback = playerCallback;
    }
}
