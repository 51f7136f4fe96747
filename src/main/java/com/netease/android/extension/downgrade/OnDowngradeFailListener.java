package com.netease.android.extension.downgrade;

/**
 * Listener for a downgrade box that has no value left to move to.
 */
public interface OnDowngradeFailListener<T> {
}
