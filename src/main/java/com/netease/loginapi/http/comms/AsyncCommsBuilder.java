/*
 * Collects the settings for one asynchronous request and turns them into an AsyncHttpComms. create
 * wraps a URSHttpComms built from this builder in a URSAsyncHttpComms, which reads the callback,
 * tag, progress, pretasks, protocol and minimum interval back from this same builder while it
 * runs. Each constructor first picks http or https from NEConfig and then copies the static
 * default builder, if one was registered, so constructor arguments and later setters override
 * those defaults. setURSAPIBuilder also queues an SdkInitTask and takes progress and minimum
 * interval from the API builder. A request is started by want or wantString, which store the
 * result class and call create.
 */
package com.netease.loginapi.http.comms;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.Pretask;
import com.netease.loginapi.http.URLBuilder;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.impl.URSAsyncHttpComms;
import com.netease.loginapi.http.impl.URSHttpComms;
import com.netease.loginapi.impl.task.SdkInitTask;
import com.netease.urs.android.http.HttpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>创建{@link AsyncHttpComms}众多参数的封装。</p>
 */
public class AsyncCommsBuilder extends HttpCommsBuilder<AsyncHttpComms, AsyncCommsBuilder> {

    /**
     * Receives onSuccess or onError from URSAsyncHttpComms.onPostExecute, together with this
     * builder, getFrom and the tag.
     */
    private AsyncHttpComms.AsyncCommsCallback mCallback;

    /**
     * When true, URSAsyncHttpComms.request runs the task with THREAD_POOL_EXECUTOR instead of
     * plain execute.
     */
    private boolean mParallel;
    /**
     * Pretasks run in insertion order in the background before the HTTP read. fromDefault does not
     * copy them, so each builder starts empty until setURSAPIBuilder or addPretask adds some.
     */
    private final List<Pretask> mPreTasks = new ArrayList<Pretask>(3);
    private Object mTag;
    private Progress mProgress;
    private URLBuilder mURLBuilder;
    /**
     * Only "http" or "https" can be stored here. URSAsyncHttpComms.getURL uses the plain URL only
     * for exactly "http" and the https URL otherwise.
     */
    private String mHttpProtocal;

    /**
     * urs异步模块当前方法的最小执行间隔（毫秒），若实际执行时间不足，则补足到该时长。
     */
    private int mMinInterval;

    /**
     * Template read by fromDefault at construction; while it is null nothing is copied. Replacing
     * it affects only builders constructed afterwards.
     */
    private static AsyncCommsBuilder sDefaultAsyncCommsBuilder;

    /**
     * 构造函数，会填充{@link #setDefaultAsyncCommsBuilder(AsyncCommsBuilder) 默认值}
     */
    public AsyncCommsBuilder() {
        // Set before fromDefault so that a registered default's protocol overrides the global
        // HTTPS flag.
        mHttpProtocal = NEConfig.isUseHTTPS() ? "https" : "http";
        fromDefault();
    }

    /**
     * 构造函数，同{@link #AsyncCommsBuilder(int, com.netease.loginapi.http.AsyncHttpComms.AsyncCommsCallback) }
     *
     * @param code 接口标识
     * @param callback 回调函数
     */
    public AsyncCommsBuilder(URSAPI code, AsyncHttpComms.AsyncCommsCallback callback) {
        this();
        // Assigned after this(), so the API code wins over the default's from value. For example,
        // a default with from 3 and code.code 10 gives getFrom() == 10.
        mFrom = code.code;
        mCallback = callback;
    }

    /**
     * 构造函数，必须指定{@link AsyncHttpComms.AsyncCommsCallback 回调}，同时会填充{@link #setDefaultAsyncCommsBuilder(AsyncCommsBuilder) 默认值}
     *
     * @param callback 回调函数
     */
    public AsyncCommsBuilder(AsyncHttpComms.AsyncCommsCallback callback) {
        this();
        // Replaces the default's callback; from keeps the default's value, or -1 when there is no
        // default.
        mCallback = callback;
    }

    /**
     * 构造函数，必须指定{@link AsyncHttpComms.AsyncCommsCallback 回调}，
     * 同时会填充{@link #setDefaultAsyncCommsBuilder(AsyncCommsBuilder) 默认值}{@link #fromDefault 默认值}。
     *
     * @param from     资源请求标志
     * @param callback 回调函数
     */
    public AsyncCommsBuilder(int from, AsyncHttpComms.AsyncCommsCallback callback) {
        this();
        mFrom = from;
        mCallback = callback;
    }

    /**
     * <p>设置默认的参数，后续的{@link AsyncCommsBuilder}可以直接使用此参数进行初始化</p>
     *
     * @param defaultConfig 默认参数集合
     */
    public static void setDefaultAsyncCommsBuilder(AsyncCommsBuilder defaultConfig) {
        // Keeps the reference, not a snapshot, so field changes made to defaultConfig later are
        // seen by builders constructed after those changes.
        sDefaultAsyncCommsBuilder = defaultConfig;
    }

    /**
     * 清空前置条件列表
     *
     * @return 该实例
     * @deprecated
     */
    @Deprecated
    public AsyncCommsBuilder clearConditions() {
        // Delegates so both names empty the same list.
        return clearPretasks();
    }

    /**
     * 清空前置任务列表
     *
     * @return 该实例
     */
    public AsyncCommsBuilder clearPretasks() {
        mPreTasks.clear();
        return this;
    }

    /** 从默认配置填充参数 */
    private void fromDefault() {
        // Reads the static field once so every value below comes from the same default builder.
        AsyncCommsBuilder defaultSettings = sDefaultAsyncCommsBuilder;
        if (defaultSettings != null) {
            mTag = defaultSettings.mTag;
            mFrom = defaultSettings.mFrom;
            mCallback = defaultSettings.mCallback;
            mParallel = defaultSettings.mParallel;
            mURLBuilder = defaultSettings.mURLBuilder;
            // Progress, minimum interval, pretasks, headers, compression and the API builder are
            // not copied and keep this builder's own initial values.
            mHttpProtocal = defaultSettings.mHttpProtocal;
            
            // These go through the superclass setters and getters because those fields are private
            // there. The accept-code array is shared with the default rather than copied.
            setAcceptCode(defaultSettings.getAcceptCode());
            setResponseReader(defaultSettings.getReader());
        }
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * 自定义一个对象，该对象将{@link AsyncHttpComms#get 传递}到{@link AsyncHttpComms.AsyncCommsCallback#onSuccess(Object, AsyncCommsBuilder, int, Object)}
     * @param tag
     * @return
     */
    public AsyncCommsBuilder setTag(Object tag) {
        mTag = tag;
        return this;
    }

    @Override
    public AsyncCommsBuilder setURSAPIBuilder(URSAPIBuilder apiBuilder) {
        super.setURSAPIBuilder(apiBuilder);
        // Every call appends another SdkInitTask built from the API builder's config, so calling
        // it twice queues two init tasks.
        mPreTasks.add(new SdkInitTask(apiBuilder.getConfig()));
        // Overwrites any progress or minimum interval set earlier with the API builder's values.
        fromAPIBuilder(apiBuilder);
        return this;
    }

    /**
     * @return 最小执行间隔（毫秒）
     */
    public int getMinInterval() {
        return mMinInterval;
    }

    public AsyncCommsBuilder setMinInterval(int minInterval) {
        // A value of zero or less disables padding because elapsed time is never below it. For
        // example, with 500 and a run of 120 ms the task sleeps 380 ms.
        mMinInterval = minInterval;
        return this;
    }

    private void fromAPIBuilder(URSAPIBuilder apiBuilder) {
        if (apiBuilder != null) {
            mProgress = apiBuilder.getProgress();
            setMinInterval(apiBuilder.getMinInterval());
        }
    }

    public Progress getProgress() {
        return mProgress;
    }

    /**
     * 设置进度调
     * @param progress
     * @return 该实例
     */
    public AsyncCommsBuilder setProgress(Progress progress) {
        mProgress = progress;
        return this;
    }

    @Override
    public int getFrom() {
        return mFrom;
    }

    /**
     * 设置接口来源
     * @param from
     * @return 该实例
     */
    public AsyncCommsBuilder setFrom(int from) {
        mFrom = from;
        return this;
    }

    public URLBuilder getURLBuilder() {
        return mURLBuilder;
    }

    public AsyncCommsBuilder setURLBuilder(URLBuilder urlBuilder) {
        mURLBuilder = urlBuilder;
        return this;
    }

    public AsyncHttpComms.AsyncCommsCallback getCallback() {
        return mCallback;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so a clone shares this builder's pretask list and header list.
        return super.clone();
    }

    @Override
    protected AsyncHttpComms create() {
        // The synchronous comms gets this builder too and takes headers, accept codes, reader and
        // result class from it.
        HttpComms comms = new URSHttpComms(this);

        // Applied only when URSHttp has a global default config; otherwise URSHttpComms keeps its
        // own.
        HttpConfig config = URSHttp.getDefaultHttpConfig();
        if(config != null) {
        	comms.setHttpConfig(config);
        }

        AsyncHttpComms asyncComms = new URSAsyncHttpComms(comms, this);
        return asyncComms;
    }

    /**
     * 设置回调函数
     * @param callback
     * @return  该实例
     */
    public AsyncCommsBuilder setCallback(AsyncHttpComms.AsyncCommsCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * 设置并行模式，请求将在线程池中执行
     * @return 该实例
     */
    public AsyncCommsBuilder parallel() {
        // There is no setter back to false; a default builder can also carry true in through
        // fromDefault.
        mParallel = true;
        return this;
    }

    public boolean isParallel() {
        return mParallel;
    }

    /**
     * 增加一个前置任务，如果执行失败，则直接回调给{@link AsyncHttpComms.AsyncCommsCallback#onError}
     *
     * @param pretask 前置任务
     */
    public synchronized AsyncCommsBuilder addPretask(Pretask pretask) {
        // Appended after any SdkInitTask added earlier, so it runs after that task.
        mPreTasks.add(pretask);
        return this;
    }

    public java.util.List<Pretask> getPretasks() {
        // Returns the live list, so later additions are seen by the running task.
        return mPreTasks;
    }


    public String getHttpProtocal() {
        return mHttpProtocal;
    }

    public AsyncCommsBuilder setHttpProtocal(String httpProtocal) {
        // Comparison is case-sensitive; any other value, including null or "HTTPS", is ignored and
        // the current protocol is kept.
        if("http".equals(httpProtocal) || 
        		"https".equals(httpProtocal)) {
        	mHttpProtocal = httpProtocal;
        }
        return this;
    }
    
}
