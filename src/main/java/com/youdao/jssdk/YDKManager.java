/*
 * Connects a WebView page to native code. The constructor wraps the WebView in a JsBridge and
 * registers a "config" handler built from the supplied params. The page subscribes to events by
 * name through addConfigMethod, and native callers then fire orientation, network and voice
 * events. Each event becomes a model object, is turned into JSON with the shared Gson and is
 * pushed to the page only if its name was subscribed. Network changes arrive through a broadcast
 * receiver that is registered on the first network subscription, and onDestroy unregisters it and
 * clears the bridge.
 */
package com.youdao.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youdao.jssdk.common.consts.YDKConsts;
import com.youdao.jssdk.common.util.YDKUtils;
import com.youdao.jssdk.handler.base.ConfigHandler;
import com.youdao.jssdk.jsbridge.JsBridge;
import com.youdao.jssdk.jsbridge.JsBridgeImpl;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.jsbridge.handler.ResponseCallback;
import com.youdao.jssdk.model.NetworkTypeInfo;
import com.youdao.jssdk.model.OrientationStatusInfo;
import com.youdao.jssdk.model.VoiceInfo;

import java.util.HashSet;
import java.util.Set;

public class YDKManager {
	private static final String TAG = "YDKManager";

	private JsBridge mJsBridge = null;
	private Context mContext = null;
	private HandlerCallback mCallback = null;
	/**
	 * Event names the page has subscribed to. isContainMethod matches them exactly and
	 * case-sensitively, so each native event is pushed only if this set holds its constant.
	 */
	private Set<String> configJsMethods = null;
	private final Gson mGson;
	/**
	 * Tracks whether networkStatusReceiver is currently registered, so repeated network
	 * subscriptions register it only once.
	 */
	private boolean mNetworkReceiverRegistered = false;

	public YDKManager(Context context, Object params, WebView webView) {
		this.mContext = context;
		this.mJsBridge = new JsBridge(webView);
		mGson = new Gson();
		configJsMethods = new HashSet<String>();

		registerConfig(this, params);
	}

	void registerConfig(YDKManager jssdk, Object config) {
		addHandler("config", new ConfigHandler(jssdk, config));
	}

	public Context getContext() {
		return mContext;
	}

	public void setHandlerCallback(HandlerCallback callback) {
		this.mCallback = callback;
	}

	public HandlerCallback getHandlerCallback() {
		return mCallback;
	}

	public Gson gson() {
		return mGson;
	}

	public void setJsBridgeListener(JsBridgeImpl.Listener listener) {
		this.mJsBridge.setJsBridgeListener(listener);
	}

	public void addHandler(String url, BaseJsHandler msgReceiver) {
		mJsBridge.addHandler(url, msgReceiver);
	}

	public boolean contains(String key) {
		return mJsBridge.contains(key);
	}

	public void addConfigMethod(String method) {
		configJsMethods.add(method);

		// the network receiver is only needed once the page asks for network status events
		if (method.equalsIgnoreCase(YDKConsts.ON_NET_STATUS_CHANGE)) {
			registerNetworkStatusReceiver();
		}
	}

	private boolean isContainMethod(String method) {
		if (configJsMethods != null) {
			return configJsMethods.contains(method);
		}

		return false;
	}

	private BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only connectivity broadcasts lead on. onNetStatusChange still checks the
			// subscription before pushing anything.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				onNetStatusChange();
			}
		}
	};

	/**
	 * The receiver is registered at most once; configuring the network event again is a no-op
	 * until it has been unregistered.
	 */
	void registerNetworkStatusReceiver() {
		if (mNetworkReceiverRegistered) {
			return;
		}
		mNetworkReceiverRegistered = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(networkStatusReceiver, filter);
	}

	public void unRegisterNetworkStatusReceiver() {
		// The flag is cleared first so that a later network subscription registers the receiver
		// again. Android throws IllegalArgumentException when the receiver is not registered. The
		// empty catch swallows it, so calling this twice, for example directly and then through
		// onDestroy, does no harm.
		mNetworkReceiverRegistered = false;
		try {
			mContext.unregisterReceiver(networkStatusReceiver);
		} catch (Exception e) {

		}
	}

	public void onDestroy() {
		// The receiver is removed before the bridge is cleared, so no network broadcast arriving
		// during teardown can reach a cleared bridge.
		unRegisterNetworkStatusReceiver();
		mJsBridge.clear();
	}

	public void response(Message message, JsonObject response) {
		// A reply is sent only when the page's message carried a callbackId. Messages without one
		// get no response.
		if (message.callbackId != null) {
			mJsBridge.response(message, response);
		}
	}

	public void callHandler(String method, JsonObject response, ResponseCallback callback) {
		mJsBridge.callHandler(method, response, callback);
	}

	public void onOrientationChange() {
		if (isContainMethod(YDKConsts.ON_ORIENTATION_CHANGE)) {
			OrientationStatusInfo status = new OrientationStatusInfo();
			status.setOrientation(YDKUtils.orientation(mContext));
			// Gson turns the model's fields into a JsonObject tree, which becomes the event
			// payload.
			JsonObject result = mGson.toJsonTree(status).getAsJsonObject();
			// A null callback means the page is not expected to answer this event.
			mJsBridge.callHandler(YDKConsts.ON_ORIENTATION_CHANGE, result, null);
		}
	}

	private void onNetStatusChange() {
		if (isContainMethod(YDKConsts.ON_NET_STATUS_CHANGE)) {
			NetworkTypeInfo network = new NetworkTypeInfo();
			// The payload holds two fields: whether the network is available, and the network type
			// reported by YDKUtils.
			network.setOnLine(YDKUtils.isNetworkAvailable(mContext));
			network.setNetworkType(YDKUtils.network(mContext));
			JsonObject result = mGson.toJsonTree(network).getAsJsonObject();

			mJsBridge.callHandler(YDKConsts.ON_NET_STATUS_CHANGE, result, null);
		}
	}

	public void onVoiceRecordEnd(String path) {
		if (isContainMethod(YDKConsts.ON_VOICE_RECORD_END)) {
			VoiceInfo info = new VoiceInfo();
			// The page receives a local id derived from the file path, not the path itself.
			info.setLocalId(YDKUtils.getLocalIdByPath(path));

			JsonObject result = mGson.toJsonTree(info).getAsJsonObject();
			mJsBridge.callHandler(YDKConsts.ON_VOICE_RECORD_END, result, null);
		}
	}

	public void onVoicePlayEnd(String path) {
		if (isContainMethod(YDKConsts.ON_VOICE_PLAY_END)) {
			VoiceInfo info = new VoiceInfo();
			info.setLocalId(YDKUtils.getLocalIdByPath(path));

			JsonObject result = mGson.toJsonTree(info).getAsJsonObject();
			mJsBridge.callHandler(YDKConsts.ON_VOICE_PLAY_END, result, null);
		}
	}

	public void onVoiceStart(String path, float duration) {
		if (isContainMethod(YDKConsts.ON_VOICE_Start)) {
			VoiceInfo info = new VoiceInfo();
			// The start event carries the total duration along with the local id.
			info.setDuration(duration);
			info.setLocalId(YDKUtils.getLocalIdByPath(path));

			JsonObject result = mGson.toJsonTree(info).getAsJsonObject();
			mJsBridge.callHandler(YDKConsts.ON_VOICE_Start, result, null);
		}
	}

	public void onVoicePause(String path) {
		if (isContainMethod(YDKConsts.ON_VOICE_PAUSE)) {
			VoiceInfo info = new VoiceInfo();
			info.setLocalId(YDKUtils.getLocalIdByPath(path));

			JsonObject result = mGson.toJsonTree(info).getAsJsonObject();
			mJsBridge.callHandler(YDKConsts.ON_VOICE_PAUSE, result, null);
		}
	}

	/**
	 * Sends the playback position, total duration and rate on each call. The payload has the same
	 * shape as the other voice events, with more fields set.
	 */
	public  void  onVoicePlayProgress(String path, float currentTime, float duration, float rate) {
		if (isContainMethod(YDKConsts.ON_VOICE_PLAY_PROGRESS)) {
			VoiceInfo info = new VoiceInfo();
			info.setLocalId(YDKUtils.getLocalIdByPath(path));
			info.setDuration(duration);
			info.setCurrentTime(currentTime);
			info.setRate(rate);

			JsonObject result = mGson.toJsonTree(info).getAsJsonObject();
			mJsBridge.callHandler(YDKConsts.ON_VOICE_PLAY_PROGRESS, result, null);
		}
	}

}
