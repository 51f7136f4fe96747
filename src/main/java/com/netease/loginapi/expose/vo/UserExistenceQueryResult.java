/*
 * Query result carrying a single status code. The mobile and email constants reuse the same
 * values: 106, 420 and 421 each appear in both groups. A status therefore cannot show which kind
 * of account was queried, and must be read in the context of the call that produced it.
 */
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/**
 * 查询用户是否存在
 *
 */
public class UserExistenceQueryResult extends URSJsonResponse implements Exposed {

	/** 手机号码可用 */
	public static final int MOBILE_USER_AVAILABLE = 106;
	/** 手机号码已存在*/
	public static final int MOBILE_USER_EXIST = 421;
	/** 手机号码不存在 */
	public static final int MOBILE_USER_NOT_EXIST = 420;
	/** 手机号码处于冻结状态 */
	public static final int MOBILE_USER_FROZEN = 423;

	/** 员工邮箱已存在 */
	public static final int EMAIL_USER_EXIST = 421;
	/** 员工邮箱不存在 */
	public static final int EMAIL_USER_NOT_EXIST = 420;
	/** 邮件后缀名不合法 */
	public static final int EMAIL_USER_ILLEGAL = 106;

	private int status;

	public int getQueryResult() {
		return status;
	}

	/**
	 * Both constants equal 420, so this is true exactly when status is 420.
	 */
	public boolean isNotExist() {
		return status == MOBILE_USER_NOT_EXIST || status == EMAIL_USER_NOT_EXIST;
	}

	@Override
	public String toString() {
		return "Is not exist:" + isNotExist() + " resultCode:" + getQueryResult();
	}

	/**
	 * Returns itself for both normal and compat callbacks.
	 */
	@Override
	public Object getExposedData(boolean isCompatCallback) {
		return this;
	}

}
