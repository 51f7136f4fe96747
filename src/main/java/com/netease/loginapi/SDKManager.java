package com.netease.loginapi;

import android.content.Context;
import android.util.Log;

import com.netease.httpdns.HttpDnsService;
import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.ReLinker;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 *	基础功能管理模块，提供初始化与基础信息
 */
public class SDKManager {
	public static final String JNI_LIB = "ursandroidcore";

	private final HashMap<String, URSdkCapability> mCapabilities = new HashMap<String, URSdkCapability>();
	private NEConfig mConfig;
	private KeyManager mKeyManager;
	boolean httpDnsEnable= true;

	private static Context mAppContext;
	private static ConcurrentHashMap<String,SDKManager> mManagers = new ConcurrentHashMap<>();

	/**
	 * One manager per product, created on first request. destroy() drops a product's manager, so the
	 * next request creates a new one that initSdk can set up again.
	 */
	public static SDKManager obtain(String product)
	{
		SDKManager manger = mManagers.get(product);
		if(manger == null){
			manger = new SDKManager();
			SDKManager existing = mManagers.putIfAbsent(product,manger);
			if(existing != null){
				manger = existing;
			}
		}
		if(manger.IS_DESTORY){
			throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
		}

		return manger;
	}

	@Deprecated
	public static SDKManager obtain()
	{
		SDKManager manger = null;
		for(SDKManager value : mManagers.values()) {
			if(value!=null){
				manger = value;
				break;
			}
		}
		if (manger == null || manger.IS_DESTORY) {
			throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
		}
		return manger;
	}

	public static Context getContext()
	{
		return mAppContext;
	}

	private static void checkMinSdkVersion(String moudleName, String requiredVersion2) {
		try {
			String nowVersion = "2.4.7.2";
			if (compareVersion(nowVersion, requiredVersion2) < 0) {
				String errorMsg = moudleName + " 需要最低为" + requiredVersion2 + "版本的sdk，请升级。https://docs.example/sdk/wikis/Home";
				Log.e("URSdk", errorMsg);
				Log.w("URSdk", errorMsg);
			}
		} catch (Exception e) {
		}
	}

	private static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
			int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * 例如2.3.5.0 转为2.350，方便比较
	 */
	private static double versionToDouble(String version) {
		int index = version.indexOf(".") + 1;
		String before = version.substring(0, index);
		String after = version.substring(index, version.length()).replace(".", "");
		return Double.valueOf(before + after);
	}

	/**
	 *	设置是否启用httpdns
	 */
	public  void setHttpDnsEnable(boolean enable)
	{
		this.httpDnsEnable= enable;
	}

	private boolean IS_DESTORY = false;

	/**
	 *	SDK初始化，此接口为阻塞调用，请不要在主线程中使用
	 *
	 *	@param ctx 			Context对象
	 *	@param keepOld	是否保留旧数据，如登录信息等
	 *	@throws SDKInitException	
	 */
	public void initSdk(Context ctx, boolean keepOld, NEConfig config) throws SDKInitException {
		// Throws for a null context, a null config, or an empty product or key; the application
		// context is not stored in those cases.
		if (ctx == null) {
			throw new SDKInitException("无法创建SDK[Context为空]");
		}
		if (config == null) {
			throw new SDKInitException("无法创建SDK[NEConfig为空]");
		}

		if (!Commons.notEmpty(config.getProduct(), config.getURSServerPublicKey(),
				config.getURSClientPrivateKey())) {
			throw new SDKInitException(String.format("无法创建SDK[关键参数为空 product:%s, serverPubKey:%s, clientPrivateKey:%s]",
					config.getProduct(), config.getURSServerPublicKey(), config.getURSClientPrivateKey()));
		}

		mAppContext = ctx.getApplicationContext();

		mConfig = config;
		boolean httpDnsOk = false;
		try {
			//初始化httpDNS SDK
			HttpDnsService.getInstance().init(ctx);
			httpDnsOk = true;
		} catch (Throwable e) {
			Trace.p(this.getClass(), "none 'com.netease.na.httpdns:httpdns:x.x.x'");
		}
		if (httpDnsOk) {
			try {
				HttpDnsService.getInstance().clearDNSCache();
			} catch (Throwable e) {
			}
		}
		try {
			//初始化Trace
			SdkErrorTraceLogger.initAndStart(mAppContext,mConfig.getProduct());

			//加载jni
			ReLinker.loadLibrary(mConfig.getProduct(),ctx, JNI_LIB);

			//创建加解密key
			mKeyManager = new KeyManager();
			mKeyManager.create(ctx, config.getURSServerPublicKey());

			/* 加载历史数据 */
			if (keepOld) {
				config.loadOld();
			} else {
				config.removeOld();
			}
			// Runs after old data has been loaded or removed.
			config.encrptSPData();

			Trace.p(SDKManager.class, "SDK Init done.\nProduct:%s\npk:%s", config.getProduct(),
					config.getURSServerPublicKey());

		} catch (Throwable e) {
			SdkErrorTraceLogger.log(config,SDKManager.class.getSimpleName(),-15,e.getMessage());
			// Init exceptions are rethrown unchanged; any other Throwable is wrapped. Both are
			// logged first.
			if(e instanceof  SDKInitException){
				throw (SDKInitException) e;
			}
			throw new SDKInitException("Sdk init failed:"+e.getMessage(),e);
		}

		// 是否使用HttpDNS
		if(httpDnsEnable&&!httpDnsOk){
			throw new SDKInitException("没有加入网易httpdns");
		}
		IS_DESTORY = false;
	}

	public NEConfig getConfig() {
		return mConfig;
	}
	
	String localKey() {
		return mKeyManager.key();
	}

	/**
	 * 	设置Capability
	 * */
	void setup(URSdkCapability capability) {
		// A null capability is ignored. A version mismatch is only logged and does not stop setup.
		URSdkEnv env = new URSdkEnv(SDKManager.getContext());
		if (capability != null) {
			//最低版本检测
			checkMinSdkVersion(capability.getName(), capability.requiredMinSdkVersion());
			capability.setup(env);
			mCapabilities.put(capability.getName(), capability);
		}
	}

	/**
	 * Capabilities are released, but they stay in the map.
	 */
	void destroy() {
		uninstallCapability();
		SdkErrorTraceLogger localErrorTraceLogger = SdkErrorTraceLogger.INSTANCE(getConfig().getProduct());
		if(localErrorTraceLogger!=null)
		  localErrorTraceLogger.stop();
		mManagers.remove(getConfig().getProduct(), this);
		IS_DESTORY = true;
	}

	private void uninstallCapability() {
		for (URSdkCapability capability : mCapabilities.values()) {
			try {
				// A release failure is ignored so the remaining capabilities are still released.
				capability.release();
			} catch (URSdkCapability.URSCapabilityException e) {
			}
		}
	}

	/**
	 * 获取所在模块
	 * */
	@SuppressWarnings("unchecked")
	<T> T getCapability(String name) {
		// Unchecked cast: a wrong T fails at the caller's assignment. An unknown name returns
		// null.
		return (T) mCapabilities.get(name);
	}
}
