/*
 * One task per address runs on the given executor. Each task sleeps its delay and probes with
 * Socket80SpeedTest. An answer within the test's timeout joins the shared ranking, and a copy of
 * the ranking so far is reported; any other outcome is reported as a failure. An atomic counter,
 * set to the number of addresses, counts down for every task that ends, including those the
 * executor refused. Whichever task reaches zero reports the final ranking. Listener calls arrive
 * on executor threads.
 */
package com.netease.httpdns.score.socketScore;

import com.netease.httpdns.score.speedtest.impl.Socket80SpeedTest;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Races the addresses: each one waits its delay, then is probed; the ones that answer within the
 * timeout are ranked in the order they answered. Every answer is reported with the ranking so
 * far, and the last probe to end reports the final ranking.
 */
public class RttScoreTask {

    public interface RttScoreListener {
        void onRttScoreSuccess(IpDetectModel ipDetectModel, List<IpDetectModel> resultDetects);

        void onRttScoreFinish(List<IpDetectModel> result);

        void onRttScoreFail(IpDetectModel ipDetectModel);
    }

    private final List<IpDetectModel> ipList;
    private final ExecutorService executor;
    private final RttScoreListener listener;
    /**
     * Guarded by its own lock; the order of addition is the order in which addresses answered, and
     * that order is the ranking.
     */
    private final List<IpDetectModel> result = new ArrayList<>();

    public RttScoreTask(List<IpDetectModel> ipList, ExecutorService executor, RttScoreListener listener) {
        // The list is copied, so later changes to the caller's list don't affect the race; the
        // models themselves are shared, and setRtt changes the caller's objects.
        this.ipList = new ArrayList<>(ipList);
        this.executor = executor;
        this.listener = listener;
    }

    public void execute() {
        // With an empty list no task starts and the counter never reaches zero, so neither
        // onRttScoreFinish nor any failure is reported.
        final AtomicInteger remaining = new AtomicInteger(ipList.size());
        for (final IpDetectModel model : ipList) {
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        race(model);
                        if (remaining.decrementAndGet() == 0) {
                            finish();
                        }
                    }
                });
            } catch (Exception e) {
                S.LOG.e("[RttScoreTask]execute error: " + e);
                listener.onRttScoreFail(model);
                // A rejected task still counts down, so the final report is not lost. Example:
                // with 3 addresses and the third refused, the counter drops to 2 here, and the
                // last running task to end brings it to 0.
                if (remaining.decrementAndGet() == 0) {
                    finish();
                }
            }
        }
    }

    private void race(IpDetectModel model) {
        try {
            if (model.getDelayTime() > 0) {
                Thread.sleep(model.getDelayTime());
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and probes at once, without waiting out the rest of the
            // delay.
            Thread.currentThread().interrupt();
        }
        Socket80SpeedTest test = new Socket80SpeedTest();
        int rtt = test.speedTest(model.getIp());
        // An answer slower than getTimeout counts as a failure even though the probe returned a
        // time.
        if (rtt == Socket80SpeedTest.ERROR || rtt > test.getTimeout()) {
            listener.onRttScoreFail(model);
            return;
        }
        model.setRtt(rtt);
        List<IpDetectModel> ranking;
        synchronized (result) {
            result.add(model);
            // The copy is taken under the lock, so each listener gets a snapshot that later
            // answers cannot change.
            ranking = new ArrayList<>(result);
        }
        listener.onRttScoreSuccess(model, ranking);
    }

    private void finish() {
        List<IpDetectModel> ranking;
        synchronized (result) {
            ranking = new ArrayList<>(result);
        }
        listener.onRttScoreFinish(ranking);
    }
}
