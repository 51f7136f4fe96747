/*
 * Keeps a single ordered chain of downgrade handlers built from the IP environment and moves an
 * index along it as domain requests fail. resetDowngradeHandler fills the chain and must run
 * before the other methods can return anything but FAILED. onDomainRequestFailed counts failures
 * and calls tryDowngrade to move one level down. checkDowngradeStatus and isDomainRequestFreeze
 * read the current level and may call tryUpgrade to jump back to the first level. The chain,
 * index, change time and failure list are all guarded by the instance monitor.
 */
package com.netease.httpdns.downgrade;

import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DowngradeManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully built object.
     */
    private static volatile DowngradeManager instance;
    /**
     * While this holds DEFAULT_TIME, checkDowngradeStatus skips the upgrade check; tryDowngrade
     * and tryUpgrade set it to the current time.
     */
    private long downgradeStatusChangeTime = DEFAULT_TIME;    //记录当前降级状态改变的时间
    private final static long DEFAULT_TIME = -1;   // 降级状态改变默认时间

    /**
     * 冻结状态持续的时间
     */
    private final static long FREEZE_TIME = 20000L;        //单位ms

    private final static long ERROR_GAP_TIME = 1000L;                                   // 单位ms
    private final static int MAX_ERROR_TIME = 2;                                        // 发生指定次数的错误才切换请求方式
    /**
     * After each onDomainRequestFailed call this holds either one timestamp or none, so two
     * failures trigger a downgrade.
     */
    private final List<Long> mErrorList = new LinkedList<>();                           // 错误队列，记录失败的时间

    //网络请求降级处理器集合
    private int currentHandlerIndex = 0;  //当前降级的的等级
    /**
     * Index 0 is the preferred level; resetDowngradeHandler always appends FreezeDowngradeHandler,
     * so it is always the last level.
     */
    private List<IDowngradeHandler> downgradeHandlerList = new ArrayList<>();  //降级处理器  根据网络状态降级的 处理器

    private DowngradeManager() {

    }

    public static DowngradeManager getInstance() {
        if (instance == null) {
            synchronized (DowngradeManager.class) {
                if (instance == null) {
                    instance = new DowngradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 一连串的操作重新构造了降级的流程顺序
     *
     * @param environment
     */
    public synchronized void resetDowngradeHandler(IpEnvironment environment) {
        if (downgradeHandlerList == null) {
            if (S.LOG.showLog()) {
                S.LOG.i("[resetDowngradeHandler] downgradeHandlerList is null.");
            }
            return;
        }
        if (S.LOG.showLog()) {
            S.LOG.i("[resetDowngradeHandler] current useIpStack is :" + environment);
        }
        // The chain is rebuilt here and currentHandlerIndex goes back to level 0.
        downgradeHandlerList.clear();
        currentHandlerIndex = 0;
        switch (environment) {
            case DOMAIN:
                downgradeHandlerList.add(DomainDowngradeHandler.handlerLazy.get());
                break;
            case IP_DUAL_STACK:
                downgradeHandlerList.add(IpDualStackDowngradeHandler.handlerLazy.get());
                downgradeHandlerList.add(Ipv4DowngradeHandler.handlerLazy.get());
                break;
            case IPV6:
                downgradeHandlerList.add(Ipv6DowngradeHandler.handlerLazy.get());
                downgradeHandlerList.add(Ipv4DowngradeHandler.handlerLazy.get());
                break;
            case IPV4:
                downgradeHandlerList.add(Ipv4DowngradeHandler.handlerLazy.get());
                break;
            default:
                break;
        }
        // Example chains: IPV6 gives [Ipv6, Ipv4, Freeze], DOMAIN gives [Domain, Freeze], and an
        // unmatched environment gives [Freeze] alone.
        downgradeHandlerList.add(FreezeDowngradeHandler.handlerLazy.get());
    }

    /**
     * Also true when the chain is empty, because checkDowngradeStatus then returns FAILED.
     */
    public synchronized boolean isDomainRequestFreeze() {
        IpEnvironment useIpEnvironment = checkDowngradeStatus();
        if (S.LOG.showLog()) {
            S.LOG.i("[isDomainRequestFreeze]当前使用 IpEnvironment： " + useIpEnvironment.getDesc());
        }
        //当前使用的环境是FAILED
        return useIpEnvironment == IpEnvironment.FAILED;
    }

    /*
     * 检查降级状态
     */
    public synchronized IpEnvironment checkDowngradeStatus() {
        IDowngradeHandler currentHandler = getCurrentHandler();
        // Null comes from getCurrentHandler when the chain is empty, for example after
        // resetDowngradeStrategy.
        if (currentHandler == null) {
            return IpEnvironment.FAILED;
        }
        IpEnvironment useIpEnvironment = currentHandler.getUseIpType();  //当前的降级策略使用的类型
        if (downgradeStatusChangeTime == DEFAULT_TIME) {    //-1 代表没有降级状态变更过
            if (S.LOG.showLog()) {
                S.LOG.i("[DowngradeManager]/d 域名解析请求没有降级过，不需要升级.");
            }
            return useIpEnvironment;
        }
        // Example: last change at 10 000 ms; a check at 25 000 ms gives 15 000 < 20 000 and keeps
        // the level, while a check at 31 000 ms gives 21 000 and calls tryUpgrade.
        long timeEscape = System.currentTimeMillis() - downgradeStatusChangeTime;  //单位ms
        if (timeEscape < FREEZE_TIME) {
            if (S.LOG.showLog()) {
                S.LOG.i("[DowngradeManager]距离上次降级状态变更还没有达到20秒，不需要升级.");
            }
            return useIpEnvironment;
        } else {
            // From a middle level tryUpgrade keeps the current handler and leaves the change time
            // alone, so every later check repeats this call.
            IDowngradeHandler newHandler = tryUpgrade();
            //检查完降级后还是没有处理器，是失败状态
            if (newHandler == null) {
                return IpEnvironment.FAILED;
            }
            return newHandler.getUseIpType();
        }
    }

    /*
     * 记录Task失败
     */
    public synchronized void onDomainRequestFailed(long currentTime) {
        if (mErrorList == null) {
            return;
        }
        if (mErrorList.size() < 1) {    //目前没有失败记录
            mErrorList.add(currentTime);
        } else {
            // Example: a failure at 5 000 ms is stored; one at 5 400 ms is 400 ms later, so it
            // downgrades and clears the list; one at 6 200 ms would instead replace the stored
            // time.
            if (currentTime - mErrorList.get(0) >= ERROR_GAP_TIME) {    // 队列中存在error且大于1s
                mErrorList.remove(0);     // 删除头部
                mErrorList.add(currentTime);    // 队尾添加失败的时间
            } else {        //在1s内出现了2次异常，达到了降级条件，尝试降级
                tryDowngrade();
                mErrorList.clear();
            }
        }
    }

    //设置降级状态改变的时间
    private void setDowngradeStatusChangeTime(long downgradeStatusChangeTime) {
        this.downgradeStatusChangeTime = downgradeStatusChangeTime;
    }

    /**
     * Leaves the chain empty, so status checks return FAILED until resetDowngradeHandler refills
     * it.
     */
    public synchronized void resetDowngradeStrategy() {
        setDowngradeStatusChangeTime(DEFAULT_TIME);
        downgradeHandlerList.clear();
        mErrorList.clear();
    }

    /**
     * 选择降级策略
     */
    private synchronized void tryDowngrade() {
        if (CollectionUtil.isEmpty(downgradeHandlerList)) {
            return;
        }
        int count = downgradeHandlerList.size();   //降级策略集合的量
        // At the last level nothing changes and the change time is not refreshed. With [Ipv4,
        // Freeze] the index goes from 0 to 1.
        if (currentHandlerIndex < count - 1) {    //当前的处理器的序号小于最后一位
            currentHandlerIndex++;    //切换到下一级处理器
            IDowngradeHandler nextHandler = downgradeHandlerList.get(currentHandlerIndex);
            if (nextHandler != null) {
                if (S.LOG.showLog()) {
                    S.LOG.i("[tryDowngrade]降级到了：" + nextHandler);
                }
                // Starts the 20-second window that checkDowngradeStatus measures before allowing
                // an upgrade.
                setDowngradeStatusChangeTime(System.currentTimeMillis());  //记录降级状态改变的时间
                nextHandler.onDowngrade();      //降级
            }
        }
    }

    /*
     * 选一个升级的策略
     */
    private synchronized IDowngradeHandler tryUpgrade() {
        if (CollectionUtil.isEmpty(downgradeHandlerList)) {
            return null;
        }
        int count = downgradeHandlerList.size();
        if (currentHandlerIndex >= count - 1) {   //处理器的序号已到最后一级
            // Upgrading happens only from the last level, and it jumps straight back to level 0.
            // It resets the timer and calls the same onDowngrade hook that a downgrade uses.
            currentHandlerIndex = 0;
            IDowngradeHandler upgradeHandler = getCurrentHandler();
            if (upgradeHandler != null) {
                if (S.LOG.showLog()) {
                    S.LOG.i("[tryUpgrade]升级到了：" + upgradeHandler);
                }
                setDowngradeStatusChangeTime(System.currentTimeMillis());
                upgradeHandler.onDowngrade();
            }
            return upgradeHandler;
        } else {
            if (S.LOG.showLog()) {
                S.LOG.i("[tryUpgrade]不需要升级，当前 index：" + currentHandlerIndex);
            }
            return getCurrentHandler();
        }
    }

    /**
     * Catching the exception covers an empty chain or an index past the end, and gives null
     * instead of throwing.
     */
    private synchronized IDowngradeHandler getCurrentHandler() {
        try {
            return downgradeHandlerList.get(currentHandlerIndex);
        } catch (Exception e) {
            if (S.LOG.showLog()) {
                S.LOG.i("[getCurrentHandler] error: " + e.getMessage());
            }
            return null;
        }
    }
}
