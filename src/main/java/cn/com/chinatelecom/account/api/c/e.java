package cn.com.chinatelecom.account.api.c;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Work with a time limit: a() does the work, b() runs when the limit passes first. Whichever ends
 * first marks the task done with a(true); c() tells whether that happened.
 */
public abstract class e {

    private final long timeout;
    private Timer timer;
    private boolean finished;

    public e(long timeout) {
        this.timeout = timeout;
    }

    public abstract void a();

    public void b() {
    }

    public boolean c() {
        return finished;
    }

    public void a(boolean finished) {
        this.finished = finished;
    }

    /**
     * Stops the time limit.
     */
    public void d() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void startTimer() {
        timer = new Timer("ct-timeout", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                b();
            }
        }, timeout);
    }
}
