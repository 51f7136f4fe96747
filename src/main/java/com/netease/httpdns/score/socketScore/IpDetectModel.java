package com.netease.httpdns.score.socketScore;

/**
 * One address in a speed race: its domain, the delay before it starts and the time it took.
 */
public class IpDetectModel {

    private String domain = "";
    private String ip;
    private int delayTime;
    private int rtt = -1;

    public IpDetectModel() {
    }

    public IpDetectModel(String domain, String ip, int delayTime) {
        this.domain = domain;
        this.ip = ip;
        this.delayTime = delayTime;
    }

    public String getDomain() {
        return domain;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    @Override
    public String toString() {
        return "{ip=" + ip + ", rtt=" + rtt + ", delay=" + delayTime + "}";
    }
}
