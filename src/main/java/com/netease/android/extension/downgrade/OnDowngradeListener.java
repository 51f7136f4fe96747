package com.netease.android.extension.downgrade;

/**
 * Listener for a downgrade box moving to its next value.
 */
public interface OnDowngradeListener<T> {
}
