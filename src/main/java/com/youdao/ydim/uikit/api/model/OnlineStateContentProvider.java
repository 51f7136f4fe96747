package com.youdao.ydim.uikit.api.model;

/**
 * Gives the online-state text shown under a P2P contact's name.
 */
public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);
}
