/*
 * JSON response with no fields of its own. toString reports the inherited code and message, and
 * the object serves as its own callback data.
 */
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

public class ResultSetPassword extends URSJsonResponse implements Exposed {

	@Override
	public String toString() {
		return "code:" + getCode() + " msg:" + getMessage();
	}

	@Override
	public Object getExposedData(boolean isCompatCallback) {
		return this;
	}

}
