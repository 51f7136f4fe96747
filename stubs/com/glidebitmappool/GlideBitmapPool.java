// Stand-in for GlideBitmapPool (com.glidebitmappool, not served): a process-wide bitmap pool of a
// given byte size, handed on to Glide's LruBitmapPool.
package com.glidebitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

public class GlideBitmapPool {

    private static LruBitmapPool sPool;

    public static synchronized void initialize(int maxSize) {
        if (sPool == null) {
            sPool = new LruBitmapPool(maxSize);
        }
    }
}
