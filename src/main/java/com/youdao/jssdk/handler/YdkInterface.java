/*
 * Maps each method name that JavaScript can call to the handler class that serves it.
 * ConfigHandler looks an entry up by constant name with valueOf, creates its handler through
 * newInstance and registers it under that name. Each constant's method string is spelled the same
 * as its constant name, so a lookup by constant name and getMethod() agree. Every listed handler
 * class therefore needs a no-argument constructor that newInstance can reach.
 */
package com.youdao.jssdk.handler;

import com.youdao.jssdk.handler.audio.PauseVoiceHandler;
import com.youdao.jssdk.handler.audio.PlayVoiceHandler;
import com.youdao.jssdk.handler.audio.StopVoiceHandler;
import com.youdao.jssdk.handler.base.CheckJsApiHandler;
import com.youdao.jssdk.handler.base.OrientationStatusHandler;
import com.youdao.jssdk.handler.base.ProductInfoHandler;
import com.youdao.jssdk.handler.base.RLogHandler;
import com.youdao.jssdk.handler.base.ShareHandler;
import com.youdao.jssdk.handler.base.ToastHandler;
import com.youdao.jssdk.handler.image.ChooseImageHandler;
import com.youdao.jssdk.handler.image.DownloadImageHandler;
import com.youdao.jssdk.handler.image.PreviewImageHandler;
import com.youdao.jssdk.handler.image.UploadImageHandler;
import com.youdao.jssdk.handler.network.AjaxHandler;
import com.youdao.jssdk.handler.network.NetworkTypeHandler;
import com.youdao.jssdk.handler.record.StartRecordHandler;
import com.youdao.jssdk.handler.record.StopRecordHandler;
import com.youdao.jssdk.handler.user.CheckLoginHandler;
import com.youdao.jssdk.handler.user.LoginHandler;
import com.youdao.jssdk.handler.user.UserInfoHandler;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public enum YdkInterface {

	getClientInfo("getClientInfo", ProductInfoHandler.class),
	getNetworkType("getNetworkType", NetworkTypeHandler.class),
	getOrientationStatus("getOrientationStatus", OrientationStatusHandler.class),

	checkJsApi("checkJsApi", CheckJsApiHandler.class),

	share("share", ShareHandler.class),

	startRecord("startRecord", StartRecordHandler.class),
	stopRecord("stopRecord", StopRecordHandler.class),
	playVoice("playVoice", PlayVoiceHandler.class),
	pauseVoice("pauseVoice", PauseVoiceHandler.class),
	stopVoice("stopVoice", StopVoiceHandler.class),

	chooseImage("chooseImage", ChooseImageHandler.class),
	previewImage("previewImage", PreviewImageHandler.class),
	uploadImage("uploadImage", UploadImageHandler.class),
	downloadImage("downloadImage", DownloadImageHandler.class),

	ajax("ajax", AjaxHandler.class),

	isLogin("isLogin", CheckLoginHandler.class),
	login("login", LoginHandler.class),

	getUserInfo("getUserInfo", UserInfoHandler.class),

	rlog("rlog", RLogHandler.class),
	/**
	 * The comma before the semicolon is legal Java and adds no constant.
	 */
	toast("toast", ToastHandler.class),;

	/**
	 * The exact string a page sends; getHandler(String) compares it with case-sensitive equals.
	 */
	private String methodKey;
	/**
	 * The class to create for this method, always a BaseJsHandler subtype.
	 */
	private Class<? extends BaseJsHandler> handlerClass;

	YdkInterface(String method, Class<? extends BaseJsHandler> handlerClass) {
		this.methodKey = method;
		this.handlerClass = handlerClass;
	}

	public String getMethod() {
		return this.methodKey;
	}

	public Class<? extends BaseJsHandler> getHandler() {
		return this.handlerClass;
	}

	/**
	 * Returns the handler class only on an exact match, else null; for example
	 * toast.getHandler("toast") gives ToastHandler, while "Toast" or null gives null, since
	 * equals(null) is false.
	 */
	public Class<? extends BaseJsHandler> getHandler(String method) {
		if (this.methodKey.equals(method)) {
			return this.handlerClass;
		}
		return null;
	}
}
