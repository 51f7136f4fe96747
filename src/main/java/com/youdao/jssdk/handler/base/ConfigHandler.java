/*
 * Registers the method names a page declares. Every name is recorded as configured. Built-in names
 * get a fresh handler built from the YdkInterface entry. Other names get a handler from a
 * zero-argument method of the same name on the target object. Each handler is bound to this
 * manager, and the page gets one ok reply once the whole list is processed.
 */
package com.youdao.jssdk.handler.base;

import java.lang.reflect.Method;

import com.google.gson.JsonArray;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.ReflectionUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.handler.YdkInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 注入配置权限验证相关功能<br>
 * 此接口是内部接口
 */
public class ConfigHandler extends BaseJsHandler {

	/**
	 * This handler's own manager reference, given to the constructor; it is the one passed to each
	 * new handler.
	 */
	private YDKManager mYdkManager;
	/**
	 * Object searched for custom handler methods; it may be null, in which case only built-in
	 * names get handlers.
	 */
	private Object mTarget;

	public ConfigHandler(YDKManager ydkManager, Object target) {
		mYdkManager = ydkManager;
		mTarget = target;
	}

	@Override
	public void handle(Message message) {
		JsonArray jsApiList = YDKMsgUtils.optJsonArray(message, "jsApiList", new JsonArray());
		int size = jsApiList.size();
		BaseJsHandler jsHandler;
		for (int i = 0; i < size; i++) {
			String jsApi = jsApiList.get(i).getAsString();
			// Recorded before any lookup, so a name stays configured even when no handler can be
			// built for it.
			mYdkManager.addConfigMethod(jsApi);

			YdkInterface ydkInterface = null;
			try {
				// valueOf matches constant names exactly and throws IllegalArgumentException for
				// unknown names; the catch leaves ydkInterface null so the custom path runs.
				ydkInterface = YdkInterface.valueOf(jsApi);
			} catch (IllegalArgumentException ignored) {
			}
			if (ydkInterface != null) {
				try {
					// Creation failures are swallowed, leaving the name configured but with no
					// handler.
					jsHandler = ydkInterface.getHandler().newInstance();
					jsHandler.setYdkManager(mYdkManager);
					mYdkManager.addHandler(jsApi, jsHandler);
				} catch (InstantiationException | IllegalAccessException ignored) {
				}
			} else {
				// Not a built-in API: ask the target object for a handler by method name
				if (providesHandler(jsApi)) {
					Object result = ReflectionUtils.tryInvoke(mTarget, jsApi);
					// The instanceof check also rejects a null result, so nothing is registered
					// then.
					if (result instanceof BaseJsHandler) {
						jsHandler = (BaseJsHandler) result;
						jsHandler.setYdkManager(mYdkManager);
						mYdkManager.addHandler(jsApi, jsHandler);
					}
				}
			}
		}
		// The reply is ok whatever number of handlers was registered.
		mYdkManager.response(message, JsonUtils.makeOkJsonObject());
	}

	/**
	 * Walks the target's class and each superclass, including non-public declared methods. Returns
	 * true when a method has this name, takes no parameters and returns a BaseJsHandler type.
	 */
	private boolean providesHandler(String name) {
		if (mTarget == null || name == null) {
			return false;
		}
		for (Class<?> c = mTarget.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == 0
						&& BaseJsHandler.class.isAssignableFrom(m.getReturnType())) {
					return true;
				}
			}
		}
		return false;
	}
}
