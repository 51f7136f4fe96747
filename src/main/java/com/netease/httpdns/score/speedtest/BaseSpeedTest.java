package com.netease.httpdns.score.speedtest;

/**
 * Measures how fast an address answers.
 */
public abstract class BaseSpeedTest {

    /**
     * Time in milliseconds, or -1 when the address cannot be reached.
     */
    public abstract int speedTest(String ip);

    public abstract int getPriority();

    public abstract boolean isActive();
}
