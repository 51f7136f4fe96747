/*
 * Decides, for each crash the Catcher library reports, whether to swallow it or pass it on to the
 * system handler, using a blacklist of rules keyed by exception class name. Rules are loaded from
 * a bundled assets JSON when the singleton is built, and later from setBlackListFromJson or the
 * add, remove and set methods; all of them live in mRulesMap under its own lock. When an exception
 * arrives, the handler trims the stack, tags the message, notifies listeners, and then asks
 * isIntercept, which checks class name, message substring, SDK and device brand/model. Only a full
 * match is swallowed, and it may show a toast. install must be called with a fallback handler
 * before any callback can forward to sysExcepHandler.
 */
package com.youdao.square.common.crash;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.netease.cloudmusic.crashcatcherlib.Catcher;
import com.netease.cloudmusic.crashcatcherlib.ExceptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashCatcherManager {

    private static final String TAG = "CrashCatcherManager";

    //json文件的目录
    private static final String DEFAULT_PATH = "crash";
    //json文件的名字
    private static final String NAME = "default_rules.json";

    //工作机型SDK范围（含上下限）
    private int mMinSdk = 16, mMaxSdk = 30;

    /**
     * Holds the application context taken in the constructor, so the long-lived singleton keeps no
     * reference to the caller's Activity or Service.
     */
    private Context mContext;
    /**
     * volatile is needed by the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile CrashCatcherManager mInstance;

    /**
     * Bound to the main looper because isIntercept may run on whichever thread crashed, and the
     * Toast in checkToast needs a looper thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //当前规则的版本
    private int curVersion = 0;
    /**
     * Fallback toast text, replaced only by a non-empty commonToast from JSON; a later JSON with
     * an empty commonToast keeps the previous text.
     */
    private String mCommonToast;

    /**
     * Only the first call's context is used, and later contexts are ignored; the first call also
     * reads the asset rules through the constructor.
     */
    public static CrashCatcherManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized(CrashCatcherManager.class) {
                if (mInstance == null) {
                    mInstance = new CrashCatcherManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Null is ignored, and adding the same listener twice has no effect because listeners is a
     * HashSet.
     */
    public void addExceptionListener(ExceptionListener listener) {
        if (listener == null) {
            return;
        }
        // Adding and removing lock on the set, and the handler callbacks iterate a copy taken
        // under the lock.
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    public void removeExceptionListener(ExceptionListener listener) {
        if (listener == null) {
            return;
        }
        synchronized(listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Callbacks iterate this copy outside the lock, so a listener can add or remove listeners
     * while being called without a ConcurrentModificationException.
     */
    private HashSet<ExceptionListener> snapshotListeners() {
        synchronized(listeners) {
            return new HashSet<>(listeners);
        }
    }

    /**
     * 设置是否使用隐藏API
     *
     * @param useHideApi 是否使用隐藏API
     * @return Catcher返回的设置结果
     */
    public boolean setUseHideApi(boolean useHideApi) {
        return Catcher.setUseHideApi(useHideApi);
    }

    /**
     * 是否保留原始堆栈信息（true时不删除Catcher相关的堆栈行）
     */
    private boolean isShowDelStack = false;

    /**
     * The flag is read without locking by the handler callbacks, so it applies to exceptions
     * handled after this call.
     */
    public void showDelStack(boolean isShowDelStack) {
        this.isShowDelStack = isShowDelStack;
    }

    /**
     * Maps exception class name to every rule with that name; rules with the same name differ by
     * messagePattern. Writers and isIntercept lock on the map.
     */
    private final HashMap<String, List<CrashRule>> mRulesMap = new HashMap<>();

    /**
     * Guarded by its own monitor; see addExceptionListener and snapshotListeners.
     */
    private final HashSet<ExceptionListener> listeners = new HashSet<>();

    /**
     * 不拦截时交给它继续处理的异常处理器
     */
    private Thread.UncaughtExceptionHandler sysExcepHandler;

    /**
     * Handed to Catcher.install. The uncaught and bandage callbacks run the same steps in order:
     * trim the stack unless isShowDelStack is set, tag the message, print it, notify listeners,
     * decide with isIntercept, then either forward to sysExcepHandler or send the intercept
     * callbacks. The black-screen and ANR callbacks always forward.
     */
    private ExceptionHandler exceptionHandler = new ExceptionHandler() {

        @Override
        protected void onUncaughtExceptionHappened(final Thread thread, final Throwable throwable) {
            Throwable ex = isShowDelStack ? throwable : CrashUtils.delCatcherStack(throwable);
            // The throwable returned here is what listeners, isIntercept and the system handler
            // all receive, so rule messagePatterns are matched against this tagged message, not
            // the raw one.
            ex = ReflectThrowableUtil.modifyCanCatchMessage(ex, "CanCatch", CrashUtils.getShortProcessName(mContext));
            ex.printStackTrace();
            // Listeners hear of every caught exception before the decision, whether or not it is
            // later swallowed.
            Iterator<ExceptionListener> iterator = snapshotListeners().iterator();
            while (iterator.hasNext()) {
                ExceptionListener listener = iterator.next();
                listener.onUncaughtExceptionHappened(thread, ex);
            }

            // 如果黑名单中不拦截，则由系统继续处理（弹出对话框并杀死进程）
            boolean isIntercept = isIntercept(ex);
            String logText = "isIntercept:" + isIntercept + " | onUncaughtExceptionHappened"
                    + " | process: " + CrashUtils.getProcessName(mContext)
                    + " | thread:" + thread.getName()
                    + " | name:" + ex.getClass().getName()
                    + " | message:" + ex.getLocalizedMessage();
            CrashLogUtil.d(TAG, logText);

            // Not matched: the exception goes to the handler given to install, with the thread
            // that threw it.
            if (!isIntercept) {
                CrashLogUtil.d(TAG, "onUncaughtExceptionHappened sysExcepHandler.uncaughtException");
                CrashLogUtil.d(TAG, "onUncaughtExceptionHappened sysExcepHandler:" + sysExcepHandler.toString());
                sysExcepHandler.uncaughtException(thread, ex);
            } else {
                // Matched: the exception is not forwarded and ends here, and this second pass
                // tells listeners that it was swallowed.
                Iterator<ExceptionListener> iterator2 = snapshotListeners().iterator();
                while (iterator2.hasNext()) {
                    ExceptionListener listener = iterator2.next();
                    listener.onInterceptUncaughtException(thread, ex);
                }
            }
        }

        @Override
        protected void onBandageExceptionHappened(final Throwable throwable) {
            // Same steps as the uncaught path, but the callback carries no thread.
            Throwable ex = isShowDelStack ? throwable : CrashUtils.delCatcherStack(throwable);
            ex = ReflectThrowableUtil.modifyCanCatchMessage(ex, "CanCatch", CrashUtils.getShortProcessName(mContext));
            ex.printStackTrace();
            Iterator<ExceptionListener> iterator = snapshotListeners().iterator();
            while (iterator.hasNext()) {
                ExceptionListener listener = iterator.next();
                listener.onBandageExceptionHappened(ex);
            }

            boolean isIntercept = isIntercept(ex);
            String logText = "isIntercept:" + isIntercept + " | onBandageExceptionHappened"
                    + " | process: " + CrashUtils.getProcessName(mContext)
                    + " | thread:main"
                    + " | name:" + ex.getClass().getName()
                    + " | message:" + ex.getLocalizedMessage();
            CrashLogUtil.d(TAG, logText);

            if (!isIntercept) {
                // 如果黑名单中不拦截，则由系统继续处理（弹出对话框并杀死进程）
                CrashLogUtil.d(TAG, "onBandageExceptionHappened sysExcepHandler.uncaughtException");
                CrashLogUtil.d(TAG, "onBandageExceptionHappened sysExcepHandler:" + sysExcepHandler.toString());
                // The main looper's thread is passed because this callback supplies no thread of
                // its own.
                sysExcepHandler.uncaughtException(Looper.getMainLooper().getThread(), ex);
            } else {
                Iterator<ExceptionListener> iterator2 = snapshotListeners().iterator();
                while (iterator2.hasNext()) {
                    ExceptionListener listener = iterator2.next();
                    listener.onInterceptBandageException(ex);
                }
            }
        }

        // Never consults rules or listeners: the exception is always forwarded, tagged
        // "MayBeBlackScreen" after the stack trim and "CanCatch" tagging.
        @Override
        protected void onMayBeBlackScreen(final Throwable throwable) {
            Thread thread = Looper.getMainLooper().getThread();
            // Order of wrapping: stack trim first, then the CanCatch tag with the short process
            // name, then the marker text.
            Throwable th = ReflectThrowableUtil.modifyMessage(ReflectThrowableUtil.modifyCanCatchMessage(isShowDelStack ? throwable : CrashUtils.delCatcherStack(throwable), "CanCatch", CrashUtils.getShortProcessName(mContext)), "MayBeBlackScreen");
            th.printStackTrace();

            String logText = "onUncaughtExceptionHappened(MayBeBlackScreen)"
                    + " | process: " + CrashUtils.getProcessName(mContext)
                    + " | thread:main"
                    + " | name:" + th.getClass().getName()
                    + " | message:" + th.getLocalizedMessage();
            CrashLogUtil.d(TAG, logText);
            sysExcepHandler.uncaughtException(thread, th);
        }

        // Handled like onMayBeBlackScreen, but with the "MayBeServiceANR" marker; it is always
        // forwarded and never intercepted.
        @Override
        protected void onMayBeServiceANR(Throwable throwable) {
            Thread thread = Looper.getMainLooper().getThread();
            Throwable th = ReflectThrowableUtil.modifyMessage(ReflectThrowableUtil.modifyCanCatchMessage(isShowDelStack ? throwable : CrashUtils.delCatcherStack(throwable), "CanCatch", CrashUtils.getShortProcessName(mContext)), "MayBeServiceANR");
            th.printStackTrace();

            String logText = "onUncaughtExceptionHappened(MayBeServiceANR)"
                    + " | process: " + CrashUtils.getProcessName(mContext)
                    + " | thread:main"
                    + " | name:" + th.getClass().getName()
                    + " | message:" + th.getLocalizedMessage();
            CrashLogUtil.d(TAG, logText);
            sysExcepHandler.uncaughtException(thread, th);
        }
    };

    /**
     * 构造函数中尝试装载规则
     */
    private CrashCatcherManager(Context context) {
        mContext = context.getApplicationContext();
        // A read or parse failure yields null and leaves the map empty, so nothing is intercepted
        // until rules are set. The call also sets curVersion and mCommonToast from the asset.
        List<CrashRule> blackListRules = getLocalDefaultConfig();
        if (blackListRules != null) {
            setBlackListRules(blackListRules);
        }
    }

    /**
     * 判断异常是否命中规则并决定是否拦截
     */
    private boolean isIntercept(Throwable th) {
        // The class name must match exactly, so a rule for java.lang.RuntimeException does not
        // cover its subclasses. Checks run in order: name, message, SDK, model. Only the first
        // rule whose pattern matches is checked further; if it fails SDK or model, other rules
        // with that name are not tried.
        String name = th.getClass().getName();
        String message = th.getLocalizedMessage();
        CrashRule crashRule;
        // The lock covers only the map lookup; the SDK and model checks and the toast run outside
        // it on the chosen rule.
        synchronized (mRulesMap) {
            // 如果规则列表为空，则不进行拦截
            if (mRulesMap.isEmpty()) {
                return false;
            }
            // 如果规则列表中不包含指定异常的规则，则不拦截
            if (!mRulesMap.containsKey(name)) {
                return false;
            }

            // 指定异常的规则中，找到可以匹配的，用于检测机型和sdk
            crashRule = checkPattern(mRulesMap.get(name), message);
        }
        // No rule for this class had a pattern contained in the message.
        if (crashRule == null) {
            return false;
        }

        // sdk校验
        if (!checkMatchSdk(crashRule)) {
            return false;
        }

        // 机型校验
        boolean isMatch = checkModel(crashRule);
        if (!isMatch) {
            return false;
        }

        //根据规则显示toast
        checkToast(crashRule);
        // The toast is a side effect of the decision, so every intercepted exception whose rule
        // has needToast may show one.
        return true;
    }

    /**
     * 根据规则显示toast
     */
    private void checkToast(CrashRule crashRule) {
        // Text priority is the rule's toastString, then mCommonToast, else no toast. Example:
        // needToast true, toastString "" and mCommonToast "X" shows "X"; with both empty nothing
        // is posted.
        if (crashRule.needToast) {
            final String toastStr;
            if (!TextUtils.isEmpty(crashRule.toastString)) {
                //如果该规则里对该异常提供了文案，便使用该文案
                toastStr = crashRule.toastString;
            } else if (!TextUtils.isEmpty(mCommonToast)) {
                // 否则，如果全局提供了通用文案，便使用全局内的
                toastStr = mCommonToast;
            } else {
                //以上均无，则为空文案，不显示toast
                toastStr = "";
            }

            if (!TextUtils.isEmpty(toastStr)) {
                //把Toast放到主线程显示
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

    /**
     * 检测是否是特定机型
     */
    private boolean checkModel(CrashRule crashRule) {
        // An empty or missing list allows any device. Entries with an empty brand are skipped, so
        // a list where every brand is empty matches no device. Brand and model use exact,
        // case-sensitive equals against Build.BRAND and Build.MODEL.
        ArrayList<CrashRule.ModelInfo> modelInfoList = crashRule.modelList;
        if (modelInfoList == null || modelInfoList.isEmpty()) {
            // 若无机型数据，则不设限制
            return true;
        }
        Iterator<CrashRule.ModelInfo> iterator = modelInfoList.iterator();
        while (iterator.hasNext()) {
            CrashRule.ModelInfo modelInfo = iterator.next();
            String brand = modelInfo.brand;
            if (TextUtils.isEmpty(brand)) {
                continue;
            }
            String model = modelInfo.model;
            final boolean isMatchBrand = brand.equals(Build.BRAND);
            // 未指定型号时只匹配品牌
            final boolean isMatchModel = TextUtils.isEmpty(model) || model.equals(Build.MODEL);
            if (isMatchBrand && isMatchModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * 匹配sdk：当前sdk需在工作范围内，且规则指定了目标版本时需在其中
     */
    private boolean checkMatchSdk(CrashRule crashRule) {
        // Example: sdkIntList [28, 29] on SDK 29 with range 16..30 gives true; on SDK 27 it gives
        // false. With an empty list only the work range counts.
        ArrayList<Integer> SDK_INTs = crashRule.sdkIntList;
        boolean isMatch = true;
        //如果有指定的目标SDK，当前SDK需在其中
        if (SDK_INTs != null && !SDK_INTs.isEmpty()) {
            isMatch = false;
            for (Integer sdkInt : SDK_INTs) {
                if (sdkInt.intValue() == Build.VERSION.SDK_INT) {
                    isMatch = true;
                    break;
                }
            }
        }

        //同时需要在sdk工作范围内
        return checkSdk() && isMatch;
    }

    /**
     * 根据异常信息匹配是否命中规则
     */
    private CrashRule checkPattern(List<CrashRule> crashRuleList, String str) {
        // Rules are tried in the order they were added, and the first match wins. The match is a
        // case-sensitive substring test. A null message never matches, and a rule with an empty
        // pattern never matches.
        if (crashRuleList == null || crashRuleList.isEmpty()) {
            return null;
        }
        Iterator<CrashRule> iterator = crashRuleList.iterator();
        while (iterator.hasNext()) {
            CrashRule rule = iterator.next();
            String pattern = rule.messagePattern;
            // 只要有一条符合的，便返回整条规则
            if (!TextUtils.isEmpty(pattern) && str != null && str.contains(pattern)) {
                return rule;
            }
        }
        return null;
    }

    /**
     * 检测版本是否可以工作
     */
    private boolean checkSdk() {
        // Both bounds are inclusive; the defaults are 16..30.
        return Build.VERSION.SDK_INT >= mMinSdk && Build.VERSION.SDK_INT <= mMaxSdk;
    }

    /**
     * Outside the SDK range it returns without storing sysHandler or installing Catcher. The
     * handler is stored before Catcher.install, so callbacks can forward to it at once.
     */
    public synchronized void install(Thread.UncaughtExceptionHandler sysHandler) {
        // 只有在超过工作SDK范围的情况才会不安装
        if (!checkSdk()) {
            return;
        }
        this.sysExcepHandler = sysHandler;
        // sysHandler must not be null, because toString is called on it here.
        CrashLogUtil.d(TAG, "CrashCatcherManager sysExcepHandler:" + sysExcepHandler.toString());
        Catcher.install(exceptionHandler, sysExcepHandler);
    }

    public synchronized void uninstall() {
        Catcher.uninstall();
    }

    public boolean isInstalled() {
        return Catcher.isInstalled();
    }

    /**
     * 设置工作SDK范围
     * @param minSdk 范围最小SDK
     * @param maxSdk 与minSdk构成范围
     */
    public void setSdkWorkRange(int minSdk, int maxSdk) {
        // Bounds are not checked; if minSdk > maxSdk, checkSdk is false on every device.
        mMinSdk = minSdk;
        mMaxSdk = maxSdk;
        // 如果设置的SDK范围排除了当前机型则卸载，不再工作
        if (!checkSdk() && Catcher.isInstalled()) {
            uninstall();
        }
    }

    /**
     * Logs the three values that the SDK and model checks compare rules against.
     */
    private void logInfo() {
        android.util.Log.d("tester", "sdk:" + Build.VERSION.SDK_INT + " | brand:" + Build.BRAND + " | model:" + Build.MODEL);
    }

    /**
     * 设置黑名单完整数据
     */
    public void setBlackListRules(List<CrashRule> crashRules) {
        // Replaces every rule under the lock. Rules sharing a name are appended to one list in
        // input order; duplicates are kept.
        synchronized (mRulesMap) {
            mRulesMap.clear();
            Iterator<CrashRule> iterator = crashRules.iterator();
            while (iterator.hasNext()) {
                CrashRule rule = iterator.next();
                if (mRulesMap.containsKey(rule.name)) {
                    List<CrashRule> rulesList = mRulesMap.get(rule.name);
                    if (rulesList == null) {
                        rulesList = new ArrayList<>();
                    }
                    rulesList.add(rule);
                    mRulesMap.put(rule.name, rulesList);
                } else {
                    List<CrashRule> rulesList = new ArrayList<>();
                    rulesList.add(rule);
                    mRulesMap.put(rule.name, rulesList);
                }
            }
        }
    }

    /**
     * 增量添加黑名单数据
     */
    public void addBlackListRule(CrashRule crashRule) {
        // Appends without removing duplicates; adding an equal rule twice keeps two entries, and
        // checkPattern uses the first.
        synchronized (mRulesMap) {
            if (mRulesMap.containsKey(crashRule.name)) {
                List<CrashRule> rulesList = mRulesMap.get(crashRule.name);
                if (rulesList == null) {
                    rulesList = new ArrayList<>();
                }
                rulesList.add(crashRule);
                mRulesMap.put(crashRule.name, rulesList);
            } else {
                List<CrashRule> rulesList = new ArrayList<>();
                rulesList.add(crashRule);
                mRulesMap.put(crashRule.name, rulesList);
            }
        }
    }

    /**
     * 移除黑名单指定项
     */
    public boolean removeBlackListRule(CrashRule crashRule) {
        // Removes only the first entry with equal name and messagePattern; other fields are
        // ignored. The emptied list stays in the map, and checkPattern then returns null, so that
        // class is not intercepted.
        synchronized (mRulesMap) {
            if (!mRulesMap.containsKey(crashRule.name)) {
                return false;
            }
            List<CrashRule> rulesList = mRulesMap.get(crashRule.name);
            if (rulesList == null || rulesList.isEmpty()) {
                return false;
            }
            int targetIndex = -1;
            for (int i = 0; i < rulesList.size(); i++) {
                CrashRule rule = rulesList.get(i);
                if (rule.name.equals(crashRule.name) && rule.messagePattern.equals(crashRule.messagePattern)) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex >= 0) {
                rulesList.remove(targetIndex);
                mRulesMap.put(crashRule.name, rulesList);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 清空黑名单
     */
    public void clearBlackListRules() {
        synchronized (mRulesMap) {
            mRulesMap.clear();
        }
    }

    /**
     * 把json解析成数据
     */
    public static CrashData json2Data(String jsonStr) {
        // Never returns null. On a JSONException it returns what was read up to that point: a
        // missing "data" array keeps version and commonToast but gives no rules, and a fault in
        // entry 3 keeps entries 0 to 2.
        int version = 0;
        String commonToast = "";
        ArrayList<CrashRule> rules = new ArrayList<>();
        CrashData result = new CrashData();
        try {
            JSONObject dataJson = new JSONObject(jsonStr);
            version = dataJson.optInt("version", 0);
            commonToast = dataJson.optString("commonToast");
            JSONArray jsonArray = dataJson.getJSONArray("data");
            for (int i = 0, jsonLength = jsonArray.length(); i < jsonLength; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                // Entries with no name or no pattern are skipped, not rejected.
                String name = jsonObject.optString("name");
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // Base64解码
                String messagePatternB64 = jsonObject.optString("messagePatternB64");
                if (TextUtils.isEmpty(messagePatternB64)) {
                    continue;
                }
                // Patterns are stored Base64 (NO_WRAP) in JSON and decoded to UTF-8 text. An
                // invalid Base64 string throws IllegalArgumentException, which is not caught here,
                // ends parsing and leaves this method; callers catch it.
                String messagePattern = new String(Base64.decode(messagePatternB64.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP),
                        Charset.forName("UTF-8"));
                CrashRule rule = new CrashRule();
                rule.name = name;
                rule.messagePattern = messagePattern;

                ArrayList<Integer> sdkNumber = new ArrayList<>();
                JSONArray sdkList = jsonObject.optJSONArray("sdkIntList");
                if (sdkList != null) {
                    for (int k = 0, len = sdkList.length(); k < len; k++) {
                        // optInt gives 0 for non-numeric entries, so these and non-positive
                        // numbers are dropped.
                        int sdkInt = sdkList.optInt(k);
                        if (sdkInt > 0) {
                            sdkNumber.add(sdkInt);
                        }
                    }
                }
                rule.sdkIntList = sdkNumber;

                ArrayList<CrashRule.ModelInfo> modelInfos = new ArrayList<>();
                JSONArray modelList = jsonObject.optJSONArray("modelList");
                if (modelList != null) {
                    for (int k = 0, len = modelList.length(); k < len; k++) {
                        // getJSONObject throws if an entry is not an object, which ends the whole
                        // parse through the JSONException catch.
                        JSONObject modelObj = modelList.getJSONObject(k);
                        String brand = modelObj.optString("brand");
                        String model = modelObj.optString("model");
                        CrashRule.ModelInfo item = new CrashRule.ModelInfo();
                        item.brand = brand;
                        item.model = model;
                        modelInfos.add(item);
                    }
                }
                rule.modelList = modelInfos;

                //如何处理Toast
                boolean needToast = jsonObject.optBoolean("needToast");
                // needToast is false and toastString is "" when the keys are missing.
                String toastString = jsonObject.optString("toastString");
                rule.needToast = needToast;
                rule.toastString = toastString;

                rules.add(rule);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.version = version;
        result.commonToast = commonToast;
        result.ruleList = rules;
        return result;
    }

    /**
     * Only a lower version is rejected; an equal version is applied again. Example: with
     * curVersion 3, version 2 returns false and version 3 replaces the rules. Text that is not
     * JSON at all parses to version 0 with no rules, which passes while curVersion is 0 and clears
     * the rules.
     */
    public boolean setBlackListFromJson(String jsonStr) {
        CrashData data;
        try {
            data = json2Data(jsonStr);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (data == null) {//如果不能解析，则不修改当前规则
            return false;
        } else if (data.version < curVersion) {//版本低于当前规则则不使用
            return false;
        }

        //有了新规则
        curVersion = data.version;

        if (!TextUtils.isEmpty(data.commonToast)) {
            mCommonToast = data.commonToast;
        }

        //修改规则
        if (data.ruleList != null) {
            // json2Data always sets ruleList, so this replaces every rule, even with an empty
            // list.
            setBlackListRules(data.ruleList);
        }
        return true;
    }

    /**
     * 读取assets中默认的规则
     */
    private List<CrashRule> getLocalDefaultConfig() {
        // Reads the whole asset into memory in chunks of cacheLen bytes; new String uses the
        // platform default charset, which is UTF-8 on Android.
        int cacheLen = 8096;
        byte[] cache = new byte[cacheLen];
        int offset = 0;
        InputStream fin = null;
        try {
            // Reads "crash/default_rules.json" from assets; a missing file throws IOException, and
            // the method returns null.
            fin = mContext.getAssets().open(DEFAULT_PATH + "/" + NAME);
            ByteArrayOutputStream byteArrOput = new ByteArrayOutputStream();
            while ((offset = fin.read(cache)) != -1) {
                byteArrOput.write(cache, 0, offset);
            }
            String jsonStr = new String(byteArrOput.toByteArray());
            CrashData data = json2Data(jsonStr);
            // The same version rule as setBlackListFromJson; at construction curVersion is 0.
            if (data == null) {//如果不能解析，则不修改当前规则
                return null;
            } else if (data.version < curVersion) {//版本低于当前规则则不使用
                return null;
            }

            //有了新规则
            curVersion = data.version;
            if (!TextUtils.isEmpty(data.commonToast)) {
                mCommonToast = data.commonToast;
            }
            return data.ruleList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != fin) {
                try {
                    fin.close();
                } catch (Throwable th) {
                }
            }
        }
        return null;
    }

    /**
     * 异常回调监听
     */
    public interface ExceptionListener {

        /**
         * 捕获到UncaughtException时回调
         *
         * @param thread 产生异常的线程
         * @param ex     产生异常
         */
        void onUncaughtExceptionHappened(Thread thread, Throwable ex);

        /**
         * UncaughtException被拦截后回调
         *
         * @param thread 产生异常的线程
         * @param ex     产生异常
         */
        void onInterceptUncaughtException(Thread thread, Throwable ex);

        /**
         * 捕获到Bandage异常时回调
         *
         * @param ex 产生异常
         */
        void onBandageExceptionHappened(Throwable ex);

        /**
         * Bandage异常被拦截后回调
         *
         * @param ex 产生异常
         */
        void onInterceptBandageException(Throwable ex);

    }

}
