// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the answer of the environment check.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class IsEnvReadyResult {
    private final Status mStatus;

    public IsEnvReadyResult(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
