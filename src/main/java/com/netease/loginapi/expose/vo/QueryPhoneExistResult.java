/*
 * JSON response recording whether a phone number exists and whether a password has been set on it.
 * It serves as its own callback data on both the normal and compat paths.
 */
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

public class QueryPhoneExistResult extends URSJsonResponse implements Exposed {
	/**
	 * 是否存在
	 */
	private boolean exist;
	/**
	 * 是否设置过密码
	 */
	private boolean passSet;

	public QueryPhoneExistResult() {
	}

	/**
	 * Sets both flags directly, while the no-argument constructor leaves both false.
	 */
	public QueryPhoneExistResult(boolean exist, boolean passSet) {
		this.exist = exist;
		this.passSet = passSet;
	}

    public boolean isPassSet() {
        return passSet;
    }

    public void setPassSet(boolean passSet) {
        this.passSet = passSet;
    }

    @Override
	public String toString() {
		return "Is exist:" + exist + " passSet:" + passSet;
	}

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	/**
	 * Returns itself whatever the flag, so both callback paths see this object.
	 */
	@Override
	public Object getExposedData(boolean isCompatCallback) {
		return this;
	}

}
