package com.youdao.square.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Start of the app outside the test suite: boots Robolectric (through its JUnit runner), starts the
 * manifest's launcher activity and writes a PNG of the screen it reaches.
 * Run: mvn -B -o test-compile exec:exec@run-app   (see the pom; the PNG is target/launcher.png)
 */
public final class DevMain {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
