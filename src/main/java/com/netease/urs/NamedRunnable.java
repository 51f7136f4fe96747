package com.netease.urs;

/**
 * A task named after what it does (a request task after its URL).
 */
public abstract class NamedRunnable implements Runnable {

    private final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
