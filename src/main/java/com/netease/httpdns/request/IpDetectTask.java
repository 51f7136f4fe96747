/*
 * Works out which IP stacks can reach the survey servers by running one IPv4 probe and one IPv6
 * probe in parallel on the thread pool. The caller is blocked until both finish, and then a single
 * IpEnvironment is reported to the listener. If IPv6 requests are disabled in the options, IPV4 is
 * reported at once without any probing.
 */
package com.netease.httpdns.request;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.score.speedtest.impl.Socket80SpeedTest;

import java.util.concurrent.CountDownLatch;

public class IpDetectTask {

    interface IpDetectListener {

        void OnIpDetect(IpEnvironment mode);

    }

    private IpDetectListener listener;

    private boolean isIpv4Connect = false;

    private boolean isIpv6Connect = false;

    public IpDetectTask(IpDetectListener listener) {
        this.listener = listener;
    }

    public void startDetect() {

        if (!HttpDnsService.getInstance().getOptions().isOpenIpv6Request()) {
            notifyIpDetectFinish(IpEnvironment.IPV4);
            return;
        }

        final String ipv4Url = ServerCacheManager.getInstance().getSurveyUrl(IpEnvironment.IPV4);
        final String ipv6Url = ServerCacheManager.getInstance().getSurveyUrl(IpEnvironment.IPV6);

        // A count of two, one per probe. Each task counts down whether its probe succeeded or not,
        // so await returns only after both have finished.
        final CountDownLatch countDownLatch = new CountDownLatch(2);

        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                Socket80SpeedTest test = new Socket80SpeedTest();
                int rt = test.speedTest(ipv4Url);
                // A probe counts as connected only if it returned something other than -1 and the
                // time is within the test's timeout.
                if (rt != -1 && rt <= test.getTimeout()) {
                    isIpv4Connect = true;
                }
                countDownLatch.countDown();
            }
        });

        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                Socket80SpeedTest test = new Socket80SpeedTest();
                int rt = test.speedTest(ipv6Url);
                if (rt != -1 && rt <= test.getTimeout()) {
                    isIpv6Connect = true;
                }
                countDownLatch.countDown();
            }
        });

        // If the wait is interrupted, the result is built from whichever flags are already set.
        try {
            countDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both stacks reachable gives IP_DUAL_STACK, one gives that stack alone, and none gives
        // FAILED.
        if (isIpv6Connect && isIpv4Connect) {
            notifyIpDetectFinish(IpEnvironment.IP_DUAL_STACK);
            return;
        }

        if (isIpv6Connect) {
            notifyIpDetectFinish(IpEnvironment.IPV6);
            return;
        }

        if (isIpv4Connect) {
            notifyIpDetectFinish(IpEnvironment.IPV4);
            return;
        }

        notifyIpDetectFinish(IpEnvironment.FAILED);
    }

    /**
     * With no listener the result is silently dropped.
     */
    private void notifyIpDetectFinish(IpEnvironment mode) {
        if (listener != null) {
            listener.OnIpDetect(mode);
        }
    }
}
