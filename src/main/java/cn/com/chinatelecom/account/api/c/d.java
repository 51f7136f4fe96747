package cn.com.chinatelecom.account.api.c;

/**
 * Runs a time-limited task on its own thread.
 */
public class d {

    public void a(final e task) {
        task.startTimer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.a();
            }
        }, "ct-request").start();
    }
}
