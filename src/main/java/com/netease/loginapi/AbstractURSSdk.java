/*
 * Keeps a static list of Android handlers, held through soft references, that receive SDK
 * callbacks as messages. registerHandler and removeHandler match entries by the wrapped handler.
 * compatCallback posts one message to every handler that is still reachable. release purges each
 * handler's queued messages and then empties the list.
 */
package com.netease.loginapi;

import android.os.Handler;
import android.os.Message;

import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.util.Trace;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractURSSdk implements URSAPIs {

	// ------------- 接口回调支持
	static List<ReferencedHandler> sHandlers = new ArrayList<ReferencedHandler>();
	
	@Override
	public void registerHandler(Handler handler) {
		if (handler == null) {
			return;
		}
		ReferencedHandler rh = new ReferencedHandler(handler);
		// contains relies on ReferencedHandler.equals, so a handler that is already registered is
		// not added a second time.
		if (!sHandlers.contains(rh)) {
			sHandlers.add(rh);
		}
	}

	@Override
	public void removeHandler(Handler handler) {
		if (handler == null) {
			return;
		}

		ReferencedHandler rh = new ReferencedHandler(handler);
		sHandlers.remove(rh);
	}

	static void release() {
		for(ReferencedHandler rh : sHandlers) {
			Handler h = rh.get();
			if(h != null) {
				h.removeCallbacksAndMessages(null);		// 防止释放后仍有消息回调
			}
		}
		sHandlers.clear();
	}

	public static void compatCallback(int what, int arg1, int arg2, Object obj) {
		try {
			// If obtaining or sending a message throws, the catch below ends the loop, so the
			// remaining handlers get nothing for this call.
			for (ReferencedHandler rh : sHandlers) {
				Handler handler = rh.get();
				if (handler != null) {
					Message msg = handler.obtainMessage(what, obj);
					msg.arg1 = arg1;
					msg.arg2 = arg2;
					msg.sendToTarget();
				}
			}
		} catch (Exception e) {
			NELog.e("AbstractURSSdk", Trace.simpleStackTrace(e));
		}
	}

	static class ReferencedHandler extends SoftReference<Handler>
	{
		public ReferencedHandler(Handler r) {
			super(r);
		}

		@Override
		public boolean equals(Object o) {
			if(o instanceof ReferencedHandler) {
				ReferencedHandler rh = (ReferencedHandler)o;
				// Two wrappers are equal when both referents are gone or the referents are equal;
				// a bare Handler is compared with the referent directly.
				return get() == null ? rh.get() == null : get().equals(rh.get());
			} else if (o instanceof Handler) {
				return get() == null ? o == null : get().equals(o);
			}
			return super.equals(o);
		}
	}
}
