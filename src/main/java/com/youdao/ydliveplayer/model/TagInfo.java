package com.youdao.ydliveplayer.model;

/**
 * The teacher shown in the live info panel: name and follow status (0 = not followed).
 */
public class TagInfo {
    private String title;
    private int status;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
