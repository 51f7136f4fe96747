/*
 * Carries a list position together with an event type string such as TYPE_COLLECT or TYPE_SCROLL.
 * The constructor accepts any string without checking it.
 */
package com.youdao.ydliveplayer.model;

public class KeyPositionEventModel {

    public static final String TYPE_COLLECT = "collect";
    public static final String TYPE_SCROLL = "scroll";

    public int position;
    public String TYPE;

    public KeyPositionEventModel(int position, String TYPE) {
        this.position = position;
        this.TYPE = TYPE;
    }
}
