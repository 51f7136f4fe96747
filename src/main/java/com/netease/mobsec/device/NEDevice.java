/*
 * Singleton entry point that initializes the SDK once and then hands out device-fingerprint tokens
 * asynchronously. init checks the context and process, starts an SdkInitializer, loads the native
 * component and creates the NetworkClient; success sets the volatile initialized flag that
 * getToken checks. getToken validates its arguments on the caller's thread. It then runs the
 * identifier refresh and token request on a shared single worker thread and posts the Result to
 * the main looper.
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

public class NEDevice {
    public NetworkClient client;
    /**
     * Volatile because init writes it under the lock while getToken reads it from any thread
     * without locking.
     */
    public volatile boolean initialized = false;

    /**
     * Holder idiom: the instance is created on the first call to get, and class initialization
     * makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final NEDevice instance = new NEDevice();
    }

    /**
     * 单例模式，返回该类唯一实例对象
     */
    public static NEDevice get() {
        return InstanceHolder.instance;
    }

    /**
     * 初始化方法。
     *
     * @param context 应用context，Activity、Service均可，不能为null
     * @return 错误码，与getToken回调的code字段一致
     */
    public int init(final Context context) {
        // Serializes concurrent init calls; after a failure initialized stays false, so a later
        // call retries the whole sequence.
        synchronized (this) {
            if (context == null) {
                return 1007;
            }
            // Returns 1008 when the package check fails or the process is isolated.
            if (!DeviceIdentifier.isCurrentPackageMatch(context) || DeviceIdentifier.isIsolatedProcess()) {
                return 1008;
            }
            // Once init has succeeded, repeat calls return 200 without redoing any work.
            if (initialized) {
                return 200;
            }
            SdkInitializer initializer;
            // If starting the initializer fails, init returns 1010 before any identity or native
            // setup.
            try {
                String proof = decode(new char[]{}, "");
                initializer = new SdkInitializer(new SystemInfoProvider(), new ReportSender());
                initializer.start(context, proof, null, null);
            } catch (Exception e) {
                return 1010;
            }
            try {
                DeviceIdentityHelper.init(context);
                // initialized takes the native loader's result; if an earlier step in this block
                // throws, it stays false and init returns 1011.
                initialized = NativeLoader.e6615a3e4d79(context, context.getAssets());
                client = new NetworkClient(context.getApplicationContext(), decode(new char[]{}, ""), 5000, null);
            } catch (Exception ignored) {}
            return !initialized ? 1011 : 200;
        }
    }

    /**
     * 获取设备指纹token，结果通过回调返回。
     *
     * @param appToken 业务token，长度须为32
     * @param cb       结果回调，不能为 {@code null}，将在主线程回调。
     * @throws NEDeviceErrorException 当 {@param cb} 为 {@code null} 时抛出
     */
    public void getToken(String appToken, NECallback cb) {
        getToken(appToken, "", cb);
    }

    public void getToken(final String appToken, final String tag, final NECallback cb) {
        if (cb == null) {
            throw new NEDeviceErrorException(decode(new char[]{}, ""));
        }
        // These early results reach the callback synchronously on the calling thread; only the
        // network result is posted to the main thread.
        if (!initialized) {
            cb.onResult(Result.fromCode(1003));
            return;
        }
        // The app token must be exactly 32 characters, so null, empty and a 31-character value all
        // give 1007.
        if (TextUtils.isEmpty(appToken) || appToken.length() != 32) {
            cb.onResult(Result.fromCode(1007));
            return;
        }
        workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceIdentityHelper.refresh();
                String imei = DeviceIdentityHelper.getImei();
                String aaid = DeviceIdentityHelper.getAaid();
                // The positions where NTESCSDevice passes appId, appSecret and its three config
                // switches receive the app token, the tag (null becomes empty) and the fixed
                // values true, false, false.
                final Result v = client.requestToken(imei, aaid, appToken, tag == null ? "" : tag, true, false, false);
                // The result is handed to the main looper, so cb.onResult runs on the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(v);
                    }
                });
            }
        });
    }

    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One worker thread, so token requests from all callers run one at a time in submission order.
     */
    public final static ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

    /**
     * Decodes the char array in place, overwriting it, and returns it as a String. A char above
     * 255 is only XORed with the low byte of the key char at i mod key length. Any other char goes
     * through a fixed sequence of bit rotations, an add and an XOR with its index, constant
     * offsets and a final key XOR, with each step masked to 8 bits.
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
                cc = (char) ((cc + 149) & 255);
                cc = (char) (((cc << 7) & 255) ^ ((cc >> 1) & 255));
                cc = (char) ((cc - 107) & 255);
                cc = (char) (((cc << 5) & 255) | ((cc >> 3) & 255));
                cc = (char) (cc ^ (key.charAt(i % keyLen) & 255));
                cs[i] = (char) (cc & 255 & 255);
            }
        }
        return new String(cs);
    }
}
