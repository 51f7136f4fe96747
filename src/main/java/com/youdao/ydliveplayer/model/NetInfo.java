/*
 * Describes one CDN node: its domain, average ping time, the addresses its name resolved to,
 * whether it is the currently chosen line, and whether pinging has finished. The four-argument
 * constructor fills everything but pingFinished. The empty constructor leaves node and dns null,
 * pingAvg at 0.0 and both flags false until the setters run.
 */
package com.youdao.ydliveplayer.model;

import java.util.List;

public class NetInfo {
    private String node;        //cdn域名
    private double pingAvg;       //平均时间
    private List<String> dns;   //域名解析的点
    private boolean isOptimize; //是否为当前选中线路
    /**
     * Neither constructor sets this, so it starts false and changes only through setPingFinished.
     */
    private boolean pingFinished;

    public NetInfo(String node, double pingAvg, List<String> dns, boolean isOptimize) {
        this.node = node;
        this.pingAvg = pingAvg;
        this.dns = dns;
        this.isOptimize = isOptimize;
    }

    public NetInfo() {
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public double getPingAvg() {
        return pingAvg;
    }

    public void setPingAvg(double pingAvg) {
        this.pingAvg = pingAvg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object.
     */
    public List<String> getDns() {
        return dns;
    }

    public void setDns(List<String> dns) {
        this.dns = dns;
    }

    public boolean isOptimize() {
        return isOptimize;
    }

    public void setOptimize(boolean optimize) {
        isOptimize = optimize;
    }

    public boolean isPingFinished() {
        return pingFinished;
    }

    public void setPingFinished(boolean pingFinished) {
        this.pingFinished = pingFinished;
    }
}
