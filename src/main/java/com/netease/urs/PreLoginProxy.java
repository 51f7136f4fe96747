package com.netease.urs;

import android.content.Context;

import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.manager.onepass.OperatorType;

/**
 * One-click login preparation, served by the login module.
 */
public interface PreLoginProxy {

    OperatorType getOperatorType(Context context);

    boolean isPreLoginResultValid();

    void updateBusinessId(String businessId) throws URSException;
}
