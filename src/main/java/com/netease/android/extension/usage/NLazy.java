package com.netease.android.extension.usage;

import com.netease.android.extension.func.NFunc0R;

/**
 * Value made by its creator on the first get(); later gets return the same value until update()
 * replaces it.
 */
public class NLazy<T> {

    private final NFunc0R<T> creator;
    private volatile boolean created;
    private T value;

    public NLazy(NFunc0R<T> creator) {
        this.creator = creator;
    }

    public T get() {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = creator.call();
                    created = true;
                }
            }
        }
        return value;
    }

    public synchronized void update(T value) {
        this.value = value;
        created = true;
    }
}
