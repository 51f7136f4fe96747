package com.netease.android.extension.downgrade;

/**
 * Holds a current value and the values to fall back to, in order.
 */
public abstract class AbstractDowngradeBox<T> {

    /**
     * Moves to the next value; false when there is none left.
     */
    public abstract boolean tryDowngrade();

    public abstract T current();

    public abstract AbstractDowngradeBox<T> addNext(T downgradable);

    public abstract AbstractDowngradeBox<T> addDistinctNext(T downgradable);
}
