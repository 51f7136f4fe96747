// Stand-in for Huawei push (com.huawei.hms.aaid, not served): the device's push token. HMS Core is not
// on this device, so asking for or deleting a token fails as it does there.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class HmsInstanceId {
    /** The status HMS answers with when HMS Core is missing. */
    public static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(new Status(HMS_CORE_NOT_AVAILABLE, "HMS Core is not available"));
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException(new Status(HMS_CORE_NOT_AVAILABLE, "HMS Core is not available"));
    }
}
