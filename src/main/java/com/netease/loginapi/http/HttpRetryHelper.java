/*
 * Decides whether a failed HTTP request may be retried, based on the exception's category, and can
 * move the request to a fallback host. The caller calls canRetry once per failure. Each call sorts
 * the exception into a key, looks up that key's limits in the shared static RETRY_CONFIGS, and
 * reads the per-instance count for the key. When the count reaches the switch point, it rewrites
 * the request URL. When the count reaches the maximum, it refuses the retry. The counts and
 * reasons build up in the instance, and toString turns them into a one-line report.
 */
package com.netease.loginapi.http;

import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.HttpRequest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * 网络请求重试辅助类：按错误类型决定重试次数，以及何时切换到备用host
 */
public class HttpRetryHelper implements Cloneable, Reserved {
    static final String SSL_ERROR = "SSL";
    static final String SO_TIMEOUT = "TIMEOUT";
    static final String UNKNOWN_HOST_EXCEPTION = "UNKNOWN_HOST_EXCEPTION";
    static final String UNKNOWNHOST = "UNKNOWNHOST";
    static final String IO_EXCEPTION = "IO_EXCEPTION";
    static final String OTHER = "OTHER";
    /**
     * Shared by every instance and filled only by the constructor. OTHER-based keys are never put
     * in it, so looking them up gives null.
     */
    static final HashMap<String, RetryConfig> RETRY_CONFIGS = new HashMap<String, RetryConfig>();
    /**
     * Counts the retries granted so far, one count per error key.
     */
    private HashMap<String, Integer> mRetryTimes = new HashMap<String, Integer>();
    private int mTotalRetryTimes;
    /**
     * Starts true and becomes false only when a limit is reached or when setResult passes false.
     */
    private boolean mRetryResult = true;
    private String mLastRetryReason, mSwitchReason;  //上次重试原因
    private String mRawHost;  //原始域名
    private String mSecondaryHost; //备份ip地址
    private String[] mReplaceableHosts; // 可替换地址列表

    /**
     * Each construction writes the same four entries into the shared map again, under its lock, so
     * repeated construction leaves equal values. replaceHosts is only passed on by clone.
     */
    public HttpRetryHelper(String secondHost, String[] replaceHosts) {
        synchronized (RETRY_CONFIGS) {
        RETRY_CONFIGS.put(SSL_ERROR, new RetryConfig(3, 3, SSL_ERROR));  //ssl在主host重试3次后切换到备用host，再重试3次
        RETRY_CONFIGS.put(SO_TIMEOUT, new RetryConfig(0, 1, SO_TIMEOUT));  //超时立即切换到备用host，重试1次
        RETRY_CONFIGS.put(UNKNOWN_HOST_EXCEPTION, new RetryConfig(0, 1, IO_EXCEPTION));  //域名解析失败使用缓存或默认ip重试，且重试1次即可
        RETRY_CONFIGS.put(IO_EXCEPTION, new RetryConfig(0, 1, IO_EXCEPTION));
        }

        mSecondaryHost = secondHost;
        mReplaceableHosts = replaceHosts;
    }

    static void print(String format, Object... args) {
        System.out.println(String.format(format, args));
    }

    private static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
    private static <T> boolean inArray(T str, T[] strings) {
        return Commons.inArray(str, strings);
    }

    /**
     * 是否可进行重试操作
     */
    public boolean canRetry(HttpRequest request, Exception exception) {
        if (request == null) {
            return false;
        }

        RetryConfig retryConfig = null;
        String key = null;
        try {
            // Captured from the first request only, so later URL rewrites do not change the
            // recorded original host. If the URL is null, UNKNOWNHOST is used.
            if (isEmpty(mRawHost)) {
                mRawHost = request.getURL() != null ? request.getURL().getHost() : UNKNOWNHOST;
            }

            String hostToReplace = mSecondaryHost;
            if (exception instanceof SSLProtocolException
                    || exception instanceof SSLHandshakeException) {
                key = SSL_ERROR;
            } else if (exception instanceof SocketTimeoutException) {
                key = SO_TIMEOUT;
            } else if (exception instanceof UnknownHostException
                    || exception instanceof ConnectException) {
                // Connection failures are treated like DNS failures: the replacement is the cached
                // IP for the original host, or the default IP. The host header is set so that the
                // server still receives a name.
                key = UNKNOWN_HOST_EXCEPTION;
                hostToReplace = UrsSdkDnsCache.getIp(mRawHost);
                if (TextUtils.isEmpty(hostToReplace)) {
                    // 1. 没有获取过ip
                    // 2. 获取ip失败
                    // 3. 其他不可知原因
                    hostToReplace = UrsSdkDnsCache.DEFAULT_IP;
                    // 使用默认ip时指定host头
                    request.addHeader("host", "sdk.reg.163.com");
                } else if (UrsSdkDnsCache.isURSRequest(mRawHost)) {
                    request.addHeader("host", mRawHost);
                }

            } else if (exception instanceof IOException) {
                key = IO_EXCEPTION;
            } else {
                // 其余未知情况不重试
                key = OTHER + "[" + exception.getClass().getSimpleName() + "]";
                onRetryToLimit();
            }

            synchronized (RETRY_CONFIGS) {
                retryConfig = RETRY_CONFIGS.get(key);
            }
            // Throws before retryConfig is used, so the dereferences below never see null.
            if (retryConfig == null) {
                onRetryToLimit();
            }

            // Example for SSL (switch 3, max 6): calls with counts 0 to 2 retry on the original
            // host, the call with count 3 switches host, counts 3 to 5 retry there, and count 6 is
            // refused.
            int retryTimes = getRetryTimes(key);
            // For a timeout (switch 0, max 1), the first call switches host and retries. The
            // second call has count 1, does not switch again, and hits the limit.
            if (retryConfig.invokeSwitchTimes >= 0 && retryTimes == retryConfig.invokeSwitchTimes) {
                // 达到切换次数时替换为备用host
                if (replaceHost(request, hostToReplace)) {
                    mSwitchReason = retryConfig != null ? retryConfig.getDescription(exception) : key;
                } else {
                    //未能替换成功，直接返回最终错误
                    onRetryToLimit();
                }
            }
            // 超出最大重试次数
            if (retryTimes >= retryConfig.maxTimes) {
                print("重试次数已到达上限:url[%s], error[%s], 重试次数[%s]", request.getURL().getHost(), key, retryTimes);
                onRetryToLimit();
            }

            // The count only grows when a retry is granted.
            mRetryTimes.put(key, ++retryTimes);
            print("执行重试:url[%s], error[%s], 重试次数[%s]", request.getURL().getHost(), key, retryTimes);
            mTotalRetryTimes++;

            return true;
        } catch (RetryToLimitException error) {
            // 重试次数到达上限
            mRetryResult = false;
        } finally {
            // Runs on both the granted and the refused paths. For UNKNOWN_HOST_EXCEPTION the
            // description reads like "IO_EXCEPTION[UnknownHostException]".
            mLastRetryReason = retryConfig != null ? retryConfig.getDescription(exception) : key;
        }
        return false;
    }

    public boolean getRetryResult() {
        return mRetryResult;
    }

    private void onRetryToLimit() throws RetryToLimitException {
        throw new RetryToLimitException();
    }

    /**
     * Stores zero on the first lookup so that the key exists for later increments.
     */
    private int getRetryTimes(String key) {
        Integer i = mRetryTimes.get(key);
        if (i == null) {
            i = 0;
            mRetryTimes.put(key, i);
        }
        return i;
    }

    /**
     * Keeps the protocol, port and file (path plus query) and replaces only the host. An empty
     * host or a malformed URL returns false, which makes canRetry stop.
     */
    private boolean replaceHost(HttpRequest request, String secondHost) {
        URL url = request.getURL();
        String originalHost = url.getHost();
        String host = secondHost;

        if (!isEmpty(host)) {
            try {
                URL newUrl = new URL(url.getProtocol(), host, url.getPort(), url.getFile());
                request.setURL(newUrl);
                return true;
            } catch (MalformedURLException e) {
                // should not happen.
            }
        }
        return false;
    }

    public void setResult(boolean b) {
        mRetryResult = b;
    }

    @Override
    public String toString() {
        // Gives an empty string until canRetry has recorded at least one reason.
        if (mLastRetryReason == null || mTotalRetryTimes < 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String rawIp = null, switchIp = null;
        try {
            // A failed lookup is swallowed and leaves the IP null, which is appended as "null".
            rawIp = isEmpty(mRawHost) || UNKNOWNHOST.equals(mRawHost) ? null : Commons.getHostIP(mRawHost, 200);
            switchIp = isEmpty(mSwitchReason) ? null : Commons.getHostIP(mSecondaryHost, 200);
        } catch (Exception e) {
        }
        sb.append("host:").append(mRawHost).append("(").append(rawIp).append(")");
        // The fallback host section is only added after a switch has been recorded.
        if (!isEmpty(mSwitchReason)) {
            sb.append(" bgphost:").append(mSecondaryHost).append("(").append(switchIp).append(")");
        }
        sb.append(" sdkversion:").append("2.4.7.2")
                .append(" result:").append(mRetryResult ? "SUCCESS" : "FAIL")
                .append(" retrycount:").append(mTotalRetryTimes)
                .append(" switchreason:").append(mSwitchReason != null ? mSwitchReason : "NO SWITCH")
                .append(" retryreason:").append(mLastRetryReason != null ? mLastRetryReason : "NO RETRY");

        return sb.toString();
    }

    @Override
    public HttpRetryHelper clone() {
        // Builds a fresh helper with the same hosts, but zero counts and no recorded reasons.
        return new HttpRetryHelper(mSecondaryHost, mReplaceableHosts);
    }

    /**
     * Holds retry limits for one error category.
     */
    private static class RetryConfig implements Reserved {

        public int invokeSwitchTimes; //第几次重试 使用备份或其它可用host进行重试
        public int bgpRetryTimes;    //bgp优化线路重试次数
        public int maxTimes;          //最大重试次数
        public String description;      //产生此错误的描述信息

        RetryConfig(int invokeSwitchTimes, int bgpRetryTimes, String description) {
            this.invokeSwitchTimes = invokeSwitchTimes;
            this.bgpRetryTimes = bgpRetryTimes;
            // For example, SSL (3, 3) gives a maximum of 6. The timeout and IO configs (0, 1) give
            // a maximum of 1.
            this.maxTimes = bgpRetryTimes + invokeSwitchTimes;
            this.description = description != null ? description : "";
        }

        public String getDescription(Exception exception) {
            return exception != null ? String.format("%s[%s]", description, exception.getClass().getSimpleName()) : description;
        }
    }

    /**
     * Used only inside canRetry to jump to the refusal path.
     */
    private class RetryToLimitException extends Exception implements Reserved {

    }
}
