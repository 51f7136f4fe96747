/*
 * Holds one orientation string for the page, set and read as is.
 */
package com.youdao.jssdk.model;

public class OrientationStatusInfo {
    private String orientation;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
