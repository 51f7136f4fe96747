/*
 * Holds three timeouts, read through static getters that also accept a null setting.
 */
package cn.com.chinatelecom.account.api;

/**
 * Time limits of one authentication, in milliseconds; a null setting uses the defaults.
 */
public final class CtSetting {

    private static final int DEFAULT_CONN_TIMEOUT = 3000;
    private static final int DEFAULT_READ_TIMEOUT = 3000;
    private static final int DEFAULT_TOTAL_TIMEOUT = 10000;

    private final int connTimeout;
    private final int readTimeout;
    private final int totalTimeout;

    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }

    public static int getConnTimeout(CtSetting setting) {
        // Zero or negative values also fall back to the defaults. For example, new CtSetting(0,
        // 5000, -1) gives 3000, 5000 and 10000 ms from the three getters, and a null setting gives
        // 3000, 3000 and 10000.
        return setting == null || setting.connTimeout <= 0 ? DEFAULT_CONN_TIMEOUT : setting.connTimeout;
    }

    public static int getReadTimeout(CtSetting setting) {
        return setting == null || setting.readTimeout <= 0 ? DEFAULT_READ_TIMEOUT : setting.readTimeout;
    }

    public static int getTotalTimeout(CtSetting setting) {
        return setting == null || setting.totalTimeout <= 0 ? DEFAULT_TOTAL_TIMEOUT : setting.totalTimeout;
    }
}
