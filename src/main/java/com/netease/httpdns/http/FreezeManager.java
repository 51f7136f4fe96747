/*
 * Tracks HTTPDNS request failures and decides when to fall back from IPv6 to IPv4 or to pause
 * HTTPDNS for 20 seconds. judgeFreeze is fed the time of each failure, and judgeFreezeType
 * compares it with the one stored earlier failure. Two failures less than a second apart trigger
 * the downgrade or the freeze. isHttpDnsFrozen and isDowngrade expose the result, and initFreeze
 * or initTriggeredFreezeTime reset it. All state sits in the one synchronized singleton.
 */
package com.netease.httpdns.http;

import android.text.TextUtils;

import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.request.HttpDnsRequestManager;

import java.util.LinkedList;
import java.util.List;

public class FreezeManager {

    /**
     * Sentinel meaning no freeze is active; isHttpDnsFrozen treats it as not frozen whatever the
     * clock says.
     */
    private static final long DEFAULT_TIME = -1;

    private static final int MAX_ERROR_TIME = 2;

    /**
     * 连续错误时间得阈值
     */
    private static final long ERROR_GAP_TIME = 1000;

    /** 触发降级 */
    public static final int ERROR_TYPE_DOWNGRADE = 100;

    /** 触发冻结 */
    public static final int ERROR_TYPE_FREEZE = 101;

    /**
     * 触发冻结的时刻
     */
    private long triggeredFreezeTime = DEFAULT_TIME;

    /** 冻结时间 */
    private static final long FREEZE_TIME = 20 * 1000;

    /** 解析异常时间列表 */
    private List<Long> mErrorList;

    /** 是否降级 */
    private boolean isDowngrade;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FreezeManager instance;

    private FreezeManager() {
        mErrorList = new LinkedList<>();
        isDowngrade = false;
    }

    public static FreezeManager getInstance() {
        if (instance == null) {
            synchronized (FreezeManager.class) {
                if (instance == null) {
                    instance = new FreezeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否触发熔断
     * @return true:触发熔断, false:没有触发熔断
     */
    public synchronized boolean isHttpDnsFrozen() {
        final long current = System.currentTimeMillis();
        // Example: a freeze triggered at 10000 ms still reports frozen at 29999 ms (19999 < 20000)
        // and is over at 30000 ms.
        if (triggeredFreezeTime != DEFAULT_TIME && (current - triggeredFreezeTime < FREEZE_TIME)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否冻结
     * @param errorTime  本次解析时间
     */
    public synchronized void judgeFreeze(long errorTime) {
        // A burst freezes by default; it only downgrades when the three conditions below all hold.
        int type = ERROR_TYPE_FREEZE;
        // 判断是否需要降级
        if ((HttpDnsRequestManager.getInstance().getCurrentNetwork() == 3)
                && TextUtils.equals(HttpDnsRequestManager.getInstance().getPrefer(), "ipv6")
                && !FreezeManager.getInstance().isDowngrade()) {
            type = ERROR_TYPE_DOWNGRADE;
            FreezeManager.getInstance().judgeFreezeType(errorTime, type);
            return;
        }
        FreezeManager.getInstance().judgeFreezeType(errorTime, type);
    }

    /**
     * 判断接口异常类型
     * 1.降级
     * 2.熔断
     * @param errorTime  本次解析时间
     * @param type 异常类型
     */
    private void judgeFreezeType(long errorTime, int type) {
        if (mErrorList == null) {
            return;
        }
        // The list never holds more than one timestamp, the first failure of the current
        // one-second window.
        if (mErrorList.size() < 1) {
            mErrorList.add(errorTime);
        } else {
            long lastErrorTime = mErrorList.get(0);
            // Example: stored 5000, new 5600 gives a gap of 600, which is below 1000 and triggers;
            // a new 6200 would instead replace the stored time and return.
            if ((errorTime - lastErrorTime) >= ERROR_GAP_TIME) {
                mErrorList.remove(0);
                mErrorList.add(errorTime);
                return;
            }
            switch (type) {
                case ERROR_TYPE_DOWNGRADE:
                    setDowngrade(true);
                    DNSLog.d("trigger downgrade:ipv6 --> ipv4");
                    break;
                case ERROR_TYPE_FREEZE:
                    setTriggeredFreezeTime(errorTime);
                    setDowngrade(false);
                    DNSLog.d("trigger freeze:" + FREEZE_TIME + "ms");
                    break;
            }
            // Clearing means the next trigger needs two fresh failures, not just one more.
            mErrorList.clear();
        }
    }

    /**
     * 恢复默认值，即解除冻结
     */
    public synchronized void initTriggeredFreezeTime() {
        // Unlike initFreeze, this ends only the freeze and leaves any IPv4 downgrade in place.
        setTriggeredFreezeTime(DEFAULT_TIME);
    }

    private void setTriggeredFreezeTime(long triggeredFreezeTime) {
        this.triggeredFreezeTime = triggeredFreezeTime;
    }

    public synchronized boolean isDowngrade() {
        return isDowngrade;
    }

    private void setDowngrade(boolean isDowngrade) {
        this.isDowngrade = isDowngrade;
    }

    /**
     * 解除降级，解除熔断
     */
    public synchronized void initFreeze() {
        setTriggeredFreezeTime(DEFAULT_TIME);
        setDowngrade(false);
    }

}
