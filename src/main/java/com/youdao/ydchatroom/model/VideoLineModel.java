/*
 * A serializable bean for one playback line with a name, a numeric type and its list of quality
 * entries, each reached through a getter and a setter.
 */
package com.youdao.ydchatroom.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One playback line (CDN or soda server) and the qualities (ratios) it offers.
 */
public class VideoLineModel implements Serializable {
    private String lineName;
    private int lineType;
    /**
     * Starts as an empty list, so a line with no qualities reads as empty, but setRatios can still
     * store null.
     */
    private List<VideoRatesModel> ratios = new ArrayList<>();

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public List<VideoRatesModel> getRatios() {
        return ratios;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getRatios.
     */
    public void setRatios(List<VideoRatesModel> ratios) {
        this.ratios = ratios;
    }
}
