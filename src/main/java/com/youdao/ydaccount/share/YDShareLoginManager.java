/*
 * Records which apps sharing this account module are logged in, as one small file per package name
 * in a shared external-storage directory, and finds another app's record so its account can be
 * offered. markLogin writes this app's record (package, nickname, avatar, time) on an io thread,
 * markLogout deletes it, and isLogin checks that it exists. The two public getLoginApp methods
 * read records on an io thread and hand the found record, or null, to a callback on the main
 * thread, remembering the last hit in cacheLoginApp. Candidate packages come from
 * AuthorityChecker's stored data, which updateValidator refreshes over the network.
 */
package com.youdao.ydaccount.share;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydaccount.profile.YDProfileManager;
import com.youdao.ydaccount.utils.LoginPkgUtil;
import com.youdao.ydaccount.utils.LoginPrefUtil;
import com.youdao.ydaccountshare.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

public class YDShareLoginManager {

    /**
     * Shared directory under external storage; each package's record is the file named after that
     * package inside it. The path is computed once, when the singleton is built.
     */
    private String recordPath = Environment.getExternalStorageDirectory() + "/Youdao/.p";
    /**
     * Only the application context is kept, so the long-lived singleton does not pin an Activity.
     */
    private Context context;
    /**
     * Last record found by either public getLoginApp. It is written on io threads and is not
     * volatile; the no-arg getLoginApp tries its package first.
     */
    private LoginApp cacheLoginApp;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile YDShareLoginManager sInstance;

    private YDShareLoginManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * instance.
     */
    public static YDShareLoginManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (YDShareLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new YDShareLoginManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Called on the main thread with the found record, or with null when none was found or the
     * search threw.
     */
    public interface LoginAppCallback {
        void onResult(LoginApp loginApp);
    }

    /**
     * Looks up one named package. Any exception thrown inside subscribe goes to onError and
     * becomes a null result. Disposing the returned Disposable stops the callback from being
     * called.
     */
    public Disposable getLoginApp(final String packageName, final LoginAppCallback callback) {
        return Observable.create(new ObservableOnSubscribe<LoginApp>() {
            @Override
            public void subscribe(ObservableEmitter<LoginApp> emitter) {
                LoginApp loginApp = getLoginApp(packageName);
                if (loginApp != null) {
                    cacheLoginApp = loginApp;
                    emitter.onNext(loginApp);
                } else {
                    emitter.onError(new Exception("no login app found"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginApp>() {
                    @Override
                    public void accept(LoginApp loginApp) {
                        callback.onResult(loginApp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onResult(null);
                    }
                });
    }

    public Disposable getLoginApp(final LoginAppCallback callback) {
        return Observable.create(new ObservableOnSubscribe<LoginApp>() {
            @Override
            public void subscribe(ObservableEmitter<LoginApp> emitter) {
                // The cached package is re-read, not reused, so a changed nickname or a deleted
                // record is seen; if it is gone, the full search below runs.
                if (cacheLoginApp != null) {
                    LoginApp loginApp = getLoginApp(cacheLoginApp.getPackageName());
                    if (loginApp != null) {
                        cacheLoginApp = loginApp;
                        emitter.onNext(loginApp);
                        return;
                    }
                }
                // Candidates are the keys of the "product" object. If optJSONObject returns null,
                // products.keys() throws, and the error path gives the callback null.
                JSONObject data = AuthorityChecker.getValidData(context);
                JSONObject products = data.optJSONObject("product");
                final String customPackage = context.getPackageName();
                Iterator<String> iterator = products.keys();
                while (iterator.hasNext()) {
                    String appPackage = iterator.next();
                    // The calling app is skipped, since its own record is not a login to share.
                    if (TextUtils.equals(customPackage, appPackage)) {
                        continue;
                    }
                    // The first package with a readable record wins, so the result follows the
                    // JSON key iteration order.
                    LoginApp loginApp = getLoginApp(appPackage);
                    if (loginApp != null) {
                        cacheLoginApp = loginApp;
                        emitter.onNext(loginApp);
                        return;
                    }
                }
                emitter.onError(new Exception("no login app found"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginApp>() {
                    @Override
                    public void accept(LoginApp loginApp) {
                        callback.onResult(loginApp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onResult(null);
                    }
                });
    }

    /**
     * Picks a display name in order: profile nickname, then the user manager's nickname, then a
     * default label chosen by login type, then a generic share-login label. For example, an empty
     * nickname with type "tsina" gives the Weibo label.
     */
    private String getNickName() {
        YDProfileManager profileManager = YDProfileManager.getInstance(context);
        if (!TextUtils.isEmpty(profileManager.getProfile().getNickname())) {
            return profileManager.getProfile().getNickname();
        }
        YDUserManager userManager = YDUserManager.getInstance(context);
        if (!TextUtils.isEmpty(userManager.getNickname())) {
            return userManager.getNickname();
        }
        String type = userManager.getType();
        if (!TextUtils.isEmpty(type)) {
            // Each branch below matches the account name from YDAccountShareConfig, a literal type
            // string, or the LoginType server name. An unmatched type falls through to the generic
            // label.
            if (type.equals("urstoken")) {
                return context.getString(R.string.login_default_nickname_netease);
            } else if (type.equals(YDAccountShareConfig.getInstance().getQqAcc())
                    || type.equals("qq")
                    || type.equals(YDLoginManager.LoginType.QQ.getServerName())) {
                return context.getString(R.string.login_default_nickname_qq);
            } else if (type.equals(YDAccountShareConfig.getInstance().getWeiboAcc())
                    || type.equals("tsina")
                    || type.equals(YDLoginManager.LoginType.WEIBO.getServerName())) {
                return context.getString(R.string.login_default_nickname_weibo);
            } else if (type.equals(YDAccountShareConfig.getInstance().getWxAcc())
                    || type.equals(YDLoginManager.LoginType.WEIXIN.getServerName())) {
                return context.getString(R.string.login_default_nickname_wechat);
            } else if (type.equals(YDAccountShareConfig.getInstance().getHuaweiAcc())
                    || type.equals(YDLoginManager.LoginType.HUAWEI.getServerName())) {
                return context.getString(R.string.login_default_nickname_huawei);
            } else if (type.equals(YDAccountShareConfig.getInstance().getFacebookAcc())
                    || type.equals(YDLoginManager.LoginType.FACEBOOK.getServerName())) {
                return context.getString(R.string.login_default_nickname_facebook);
            } else if (type.equals(YDAccountShareConfig.getInstance().getGoogleAcc())
                    || type.equals(YDLoginManager.LoginType.GOOGLE.getServerName())) {
                return context.getString(R.string.login_default_nickname_google);
            } else if (type.equals(YDAccountShareConfig.getInstance().getPhoneOverseasAcc())
                    || type.equals(YDLoginManager.LoginType.PHONE_OVERSEAS.getServerName())
                    || type.equals(YDLoginManager.LoginType.PHONE.getServerName())) {
                return context.getString(R.string.login_default_nickname_phone);
            }
        }
        return context.getString(R.string.login_default_nickname_share_login);
    }

    /**
     * Same fallback order as getNickName for the avatar, but with no default, so the result can be
     * null.
     */
    private String getImageUrl() {
        YDProfileManager profileManager = YDProfileManager.getInstance(context);
        if (!TextUtils.isEmpty(profileManager.getProfile().getAvatar())) {
            return profileManager.getProfile().getAvatar();
        }
        YDUserManager userManager = YDUserManager.getInstance(context);
        if (!TextUtils.isEmpty(userManager.getImageUrl())) {
            return userManager.getImageUrl();
        }
        return null;
    }

    /**
     * Both values come from the profile and user fallbacks.
     */
    public void markLogin() {
        markLogin(null, null);
    }

    /**
     * A null or empty nickName or avatarUrl is replaced by getNickName or getImageUrl. The write
     * runs on an io thread, so the file may not exist yet when this method returns.
     */
    public void markLogin(String nickName, String avatarUrl) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                FileWriter writer = null;
                String packageName = context.getPackageName();
                // Null when the package name is empty or storage permission is missing, and then
                // nothing is written.
                File file = getFile(packageName);
                if (file != null) {
                    try {
                        // Creates the shared directory on first use. Its result is ignored; if the
                        // directory is still missing, FileWriter throws IOException, which is
                        // logged.
                        file.getParentFile().mkdirs();
                        // Append is false, so each call replaces the previous record with a single
                        // line that getLoginApp reads back with LoginApp.parse.
                        writer = new FileWriter(file, false);
                        String curNickName = TextUtils.isEmpty(nickName) ? getNickName() : nickName;
                        String curAvatarUrl = TextUtils.isEmpty(avatarUrl) ? getImageUrl() : avatarUrl;
                        writer.write(new LoginApp(packageName, curNickName, curAvatarUrl,
                                System.currentTimeMillis()).toString());
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        // Thrown if the permission is revoked between the check in getFile and the
                        // write.
                        Log.w("ShareLoginManager", "no permission of external storage");
                    } finally {
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Runs synchronously. Returns true only if permission is granted and an existing record was
     * deleted.
     */
    public boolean markLogout() {
        File file = getFile(context.getPackageName());
        if (file != null) {
            return file.delete();
        }
        return false;
    }

    /**
     * Returns the record path only when WRITE_EXTERNAL_STORAGE is granted. It does not check that
     * the file exists; that is left to callers.
     */
    private File getFile(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            File file = new File(recordPath, packageName);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return file;
            } else {
                Log.w("ShareLoginManager", "no permission of external storage");
            }
        } else {
            Log.w("ShareLoginManager", "context.getPackageName() failed");
        }
        return null;
    }

    /**
     * Checks only that the file exists, not that it parses or that the package is still installed.
     */
    public boolean isLogin(String packageName) {
        File file = getFile(packageName);
        return file != null && file.exists();
    }

    /**
     * Synchronous read used by both public lookups. Only the first line of the file is parsed.
     */
    private LoginApp getLoginApp(String packageName) {
        LoginApp app = null;
        File file = getFile(packageName);
        if (file != null && file.canRead()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                LoginApp parsed = LoginApp.parse(packageName, bufferedReader.readLine());
                // A record that parses but whose package is no longer installed is deleted and
                // null is returned, so stale logins are pruned as they are found. An unparsable
                // record returns null but is kept.
                if (parsed != null && !LoginPkgUtil.isInstalled(context, packageName)) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    app = parsed;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (e instanceof OutOfMemoryError) {
                    System.gc();
                    try {
                        file.delete();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return app;
    }

    /**
     * Fetches the share-login mapping and stores it with AuthorityChecker.saveValidator, which
     * getLoginApp(callback) later reads through getValidData. The listener is optional and is told
     * about success or failure after storage.
     */
    public void updateValidator(final YDLoginManager.NetworkListener<String> listener) {
        LoginRetrofit.doStringRequest("https://api.example/appapi/mapping?type=android_login_share",
                new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Initialised before saveValidator, since the data is stored through the login
                // preferences.
                LoginPrefUtil.init(context);
                AuthorityChecker.saveValidator(s);
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onError(LoginException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

}
