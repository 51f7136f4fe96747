/*
 * Turns ErrorLogInfo objects into stored log lines. writeLog stamps each record with the current
 * session id, product id, package name, logged-in username and device details, serializes it to
 * JSON and hands the string to SdkLogSqlHandler for storage and upload. The session id is kept
 * between calls and changes only when a session-start event arrives. start, stop and
 * uploadImmediately forward to the handler; after stop the handler reference is cleared, so later
 * calls do nothing.
 */
package com.netease.urs.modules.sdklog;

import android.text.TextUtils;

import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.LoginProxy;
import com.netease.urs.RequestContext;
import com.netease.urs.LoginSession;
import com.netease.urs.BasicSDKInstanceService;
import com.netease.urs.ModuleHandle;
import com.netease.urs.err.URSException;
import com.netease.urs.BaseCryptoProvider;
import com.netease.urs.LogSink;
import com.netease.urs.model.LoginResult;
import com.netease.urs.ProxyHelper;
import com.netease.urs.CryptoUtils;

import java.util.Arrays;
import java.util.List;

class SdkLogManager extends BaseCryptoProvider implements LogSink {
    /**
     * Event type codes that begin a new session. Any other event reuses the last session id, which
     * is null until one of these codes is seen.
     */
    private final List<String> sessionStartEvents = Arrays.asList("START_LOGIN",
            "THIRD_PARTY_AUTHORIZE_START",
            "YIDUN_INIT_START",
            "SEND_SMS_START",
            "CHECK_TOKEN_START",
            "CHECK_PHONE_ACCOUNT_START",
            "LOGOUT_START",
            "CHECK_QRCODE_START",
            "MIGRATION_DATA_START");

    private SdkLogSqlHandler sqlHandler;
    private String sessionId;
    private final String productId;

    public SdkLogManager(RequestContext requestExecutor,
                         IServiceKeeperMaster serviceKeeperMaster,
                         String productId) {
        super(requestExecutor, serviceKeeperMaster);
        this.productId = productId;
        this.sqlHandler = new SdkLogSqlHandler(AbstractSDKInstance.APPLICATION_CONTEXT,
                serviceKeeperMaster,
                productId,
                requestExecutor);
    }

    /**
     * 刷新 session 的值，在指定事件开始的时候刷新
     */
    private void refreshSessionId(String eventTypeCode) {
        if (sessionStartEvents.contains(eventTypeCode)) {
            // The raw id is the product id followed by the current milliseconds, for example "p1"
            // and 1700000000000 give "p11700000000000". It is then replaced by its hash; if
            // hashing throws, the raw id is kept.
            this.sessionId = productId + System.currentTimeMillis();
            try {
                sessionId = CryptoUtils.hash(this.sessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void writeLog(final ErrorLogInfo info) {
        if (info == null) return;
        // The refresh must happen before the id is copied, so that a start event carries its own
        // new session id.
        refreshSessionId(info.getEventTypeCode());
        info.sessionId = sessionId;
        info.product = productId;
        info.bundleId = AbstractSDKInstance.APPLICATION_CONTEXT.getPackageName();
        try {
            // The username is looked up only when the caller left ssn empty, and only if a login
            // proxy is registered and has a result.
            if (TextUtils.isEmpty(info.getSsn())) {
                LoginSession lp = (LoginProxy) serviceKeeperMaster.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_SERVICE);
                if (lp != null) {
                    LoginResult result = lp.getLoginResult();
                    if (result != null)
                        info.setSsn(result.getUsername());
                }
            }
            info.appId = ProxyHelper.getAppIdManager(serviceKeeperMaster).getAppIdFromCache();
            ModuleHandle moduleHandle = ProxyHelper.getDeviceInfoService(serviceKeeperMaster).getDeviceInfo();
            info.carrier = moduleHandle.getCarrier();
            info.network = moduleHandle.getNetwork();
            info.resolution = moduleHandle.getResolution();
            info.emulator = moduleHandle.isEmulator() ? "1" : "0";
            info.appVersion = String.valueOf(moduleHandle.getAppVersion());
            info.model = moduleHandle.getModel();
            info.userIp = moduleHandle.getUserIp();
            info.ydUniqueId = moduleHandle.getYdUniqueId();
        } catch (URSException e) {
            e.printStackTrace();
        }
        // After stop, sqlHandler is null and the record is discarded.
        if (sqlHandler != null) sqlHandler.enqueueLog(info.toJson().toString());
    }

    @Override
    public void start() {
        if (sqlHandler != null) sqlHandler.open();
    }

    @Override
    public void stop() {
        if (sqlHandler != null) sqlHandler.close();
        sqlHandler = null;
    }

    @Override
    public void uploadImmediately() {
        if (sqlHandler != null) sqlHandler.requestUpload();
    }
}
