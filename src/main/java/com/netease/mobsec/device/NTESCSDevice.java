/*
 * Singleton that initializes the SDK with an app ID, a secret and an optional config, then returns
 * device-fingerprint tokens through a main-thread callback or synchronously off the main thread.
 * initV2 validates its inputs, resolves the server URL, starts the SdkInitializer, copies the
 * credentials and switches into static fields, loads the native component and builds the
 * NetworkClient. The deprecated init overloads reduce its code to a boolean. Both getToken forms
 * share cachedToken and cachedTokenTime: a token younger than cacheMinutes is returned without a
 * request, and only a 200 result replaces it.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;
import com.netease.mobsec.xs.poly.NativeLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTESCSDevice {
    public NetworkClient client;
    public volatile boolean initialized = false;
    /**
     * Shared by both getToken forms and volatile: the async path writes it on the main thread and
     * the sync path on worker threads.
     */
    public static volatile String cachedToken = null;
    /**
     * Wall-clock milliseconds at which cachedToken was stored; isCacheValid measures the token's
     * age from this value.
     */
    public static volatile long cachedTokenTime = 0;
    /**
     * Set and clamped only when init succeeds; while it is 0 the cache is off.
     */
    public static volatile int cacheMinutes = 0;
    /**
     * Static, so fetchToken reads these settings at request time rather than per instance.
     */
    public static String appId = "";
    public static String appSecret = "";
    public static boolean devInfoEnabled = true;
    public static boolean overseas = false;
    public static boolean collectWifiInfo = false;

    public static class InstanceHolder {
        public static final NTESCSDevice instance = new NTESCSDevice();
    }

    /**
     * 单例模式，返回该类唯一实例对象
     */
    public static NTESCSDevice get() {
        return InstanceHolder.instance;
    }

    @Deprecated
    public boolean init(Context context, String appId) {
        // Only the code 200 maps to true.
        return initV2(context, appId, "", null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appId, String appSecret) {
        return initV2(context, appId, appSecret, null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appId, String appSecret, NTESCSConfig config) {
        return initV2(context, appId, appSecret, config) == 200;
    }

    public int initV2(Context context, String appId) {
        return initV2(context, appId, "", null);
    }

    public int initV2(Context context, String appId, String appSecret) {
        return initV2(context, appId, appSecret, null);
    }

    public int initV2(Context context, String appId, String appSecret, NTESCSConfig config) {
        synchronized (this) {
            // An empty appId is rejected with 1007, while appSecret may be empty.
            if ((context == null) || TextUtils.isEmpty(appId)) {
                return 1007;
            }
            if (!DeviceIdentifier.isCurrentPackageMatch(context) || DeviceIdentifier.isIsolatedProcess()) {
                return 1008;
            }
            if (initialized) {
                return 200;
            }
            // A null config behaves like a freshly constructed NTESCSConfig with its defaults.
            if (null == config) {
                config = new NTESCSConfig();
            }
            String url = config.getUrl();
            // A URL supplied by the caller that fails the HTTP check stops init with 1009 before
            // anything starts.
            if (!TextUtils.isEmpty(url)) {
                if (!DeviceIdentifier.isHttpUrl(url)) {
                    return 1009;
                }
            } else {
                // With no URL supplied, the built-in address depends on the overseas switch.
                if (config.isOverseas()) {
                    url = decode(new char[]{}, "");
                } else {
                    url = decode(new char[]{}, "");
                }
            }
            SdkInitializer initializer;
            try {
                String proof = decode(new char[]{}, "");
                initializer = new SdkInitializer(new SystemInfoProvider(), new ReportSender());
                initializer.start(context, proof, null, null);
            } catch (Exception e) {
                return 1010;
            }
            try {
                DeviceIdentityHelper.init(context);
                // The settings are stored before the native load, so they stay set even if that
                // load fails.
                boolean newDevInfo = config.isDevInfo();
                boolean newOverseas = config.isOverseas();
                boolean newCollectWifiInfo = config.getCollectWifiInfo();
                NTESCSDevice.appId = appId;
                NTESCSDevice.appSecret = appSecret;
                devInfoEnabled = newDevInfo;
                overseas = newOverseas;
                collectWifiInfo = newCollectWifiInfo;
                // If the native loader returns false, initialized stays false and the cache time
                // is not applied.
                initialized = NativeLoader.e6615a3e4d79(context, context.getAssets());
                client = new NetworkClient(
                        context.getApplicationContext(),
                        url,
                        config.getTimeout(),
                        config.getNetClient()
                );
                if (initialized) {
                    NTESCSDevice.cacheMinutes = config.getCacheTime();
                    // Example: 0 or -5 becomes 0 (cache off), 30 stays 30, 120 becomes 59.
                    if (NTESCSDevice.cacheMinutes <= 0) {
                        NTESCSDevice.cacheMinutes = 0;
                    } else if (NTESCSDevice.cacheMinutes >= 59) {
                        NTESCSDevice.cacheMinutes = 59;
                    }
                }
            } catch (Exception ignored) {}
            // Returns 200 on success, or 1011 if the native load returned false or this block
            // threw.
            return !initialized ? 1011 : 200;
        }
    }

    /**
     * 获取设备指纹 token，缓存有效时直接返回缓存的 token，结果在主线程回调。
     *
     * @param cb 结果回调
     * @throws NEDeviceErrorException 当 {@param cb} 为 {@code null} 时抛出
     */
    public void getToken(final NECallback cb) {
        if (cb == null) {
            throw new NEDeviceErrorException(decode(new char[]{}, ""));
        }
        if (!initialized) {
            cb.onResult(Result.fromCode(1003));
            return;
        }
        // The volatile field is read once into a local, so the validity check and the delivered
        // token are the same value.
        String localToken = cachedToken;
        // A cache hit is delivered synchronously on the caller's thread, not posted to the main
        // thread.
        if (isCacheValid(localToken)) {
            cb.onResult(new Result(200, localToken));
            return;
        }
        workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result v = fetchToken();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache is updated on the main thread just before the callback; a
                        // failed result leaves the previous cache as it was.
                        if (v.getCode() == 200) {
                            cachedToken = v.getToken();
                            cachedTokenTime = System.currentTimeMillis();
                        }
                        cb.onResult(v);
                    }
                });
            }
        });
    }

    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One worker thread, so async fetches run one at a time in submission order.
     */
    public final static ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

    /**
     * Same in-place decoding scheme as NEDevice.decode, but with different constant offsets in the
     * 8-bit path, so the two decoders are not interchangeable.
     */
    public static String decode(char[] cs, String key) {
        int keyLen = key.length();
        for (int i = 0; i < cs.length; i++) {
            char cc = cs[i];
            if (cc > 255) {
                cs[i] = (char) ((cc ^ (key.charAt(i % keyLen) & 255)) & 65535);
            } else {
                cc = (char) (((cc << 7) | (cc >> 1)) & 255);
                cc = (char) ((cc + i) & 255);
                cc = (char) ((cc ^ i) & 255);
                cc = (char) ((cc + 130) & 255);
                cc = (char) (((cc << 7) & 255) ^ ((cc >> 1) & 255));
                cc = (char) ((cc - 126) & 255);
                cc = (char) (((cc << 5) & 255) | ((cc >> 3) & 255));
                cc = (char) (cc ^ (key.charAt(i % keyLen) & 255));
                cs[i] = (char) (cc & 255 & 255);
            }
        }
        return new String(cs);
    }

    /**
     * Blocking form: on a cache miss it makes the network request on the calling thread.
     */
    public final Result getToken() {
        if (!initialized) {
            return Result.fromCode(1003);
        }
        // 不允许在主线程调用
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return Result.fromCode(1006);
        }
        // Read once into a local, so the check and the returned token agree.
        String localToken = cachedToken;
        if (isCacheValid(localToken)) {
            return new Result(200, localToken);
        }
        // Concurrent callers that all miss the cache each make their own request; the last
        // successful one overwrites the cache.
        Result result = fetchToken();
        if (result.getCode() == 200) {
            cachedToken = result.getToken();
            cachedTokenTime = System.currentTimeMillis();
        }
        return result;
    }

    /**
     * Refreshes the identity data before reading IMEI and AAID, then sends them along with the
     * static app credentials and switches.
     */
    public final Result fetchToken() {
        DeviceIdentityHelper.refresh();
        String imei = DeviceIdentityHelper.getImei();
        String aaid = DeviceIdentityHelper.getAaid();
        return client.requestToken(imei, aaid, appId, appSecret, devInfoEnabled, overseas, collectWifiInfo);
    }

    /**
     * A token counts as valid only when caching is on (1 to 59 minutes), it has at least 20
     * characters and it was stored less than cacheMinutes ago.
     */
    public final boolean isCacheValid(String token) {
        int cacheTime = NTESCSDevice.cacheMinutes;
        if (cacheTime <= 0 || cacheTime > 59) {
            return false;
        }

        if (TextUtils.isEmpty(token)) {
            return false;
        }

        if (token.length() < 20) {
            return false;
        }

        // Example: cacheMinutes 5 is 300000 ms, so a token stored at t=1000000 stays valid until
        // the clock reaches 1300000.
        return System.currentTimeMillis() - ((long) cacheTime) * 60 * 1000 < cachedTokenTime;
    }
}
