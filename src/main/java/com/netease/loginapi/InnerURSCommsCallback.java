/*
 * Base async request callback whose default onError only traces the exception and whose onSuccess
 * does nothing, so subclasses override only what they need; getContext returns the application
 * context that SDKManager saved in initSdk.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.util.Trace;

public abstract class InnerURSCommsCallback implements AsyncHttpComms.AsyncCommsCallback {

	@Override
	public void onError(URSException exception, AsyncCommsBuilder builder, int what, Object extra) {
		Trace.p(this.getClass(), "Error:%s", exception);
	}

	@Override
	public void onSuccess(Object object, AsyncCommsBuilder builder, int what, Object extra) {
	}

	protected Context getContext() {
		return SDKManager.getContext();
	}
}
