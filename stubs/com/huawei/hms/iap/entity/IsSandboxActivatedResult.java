// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the sandbox check's answer.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/**
 * Holds only the status and the user flag; the HMS result also reports getIsSandboxApk and version
 * fields.
 */
public class IsSandboxActivatedResult {
    private final Status mStatus;
    private final boolean mIsSandboxUser;

    public IsSandboxActivatedResult(Status status, boolean isSandboxUser) {
        mStatus = status;
        mIsSandboxUser = isSandboxUser;
    }

    public Status getStatus() {
        return mStatus;
    }

    public boolean getIsSandboxUser() {
        return mIsSandboxUser;
    }

    @Override
    public String toString() {
        return "IsSandboxActivatedResult{isSandboxUser=" + mIsSandboxUser + "}";
    }
}
