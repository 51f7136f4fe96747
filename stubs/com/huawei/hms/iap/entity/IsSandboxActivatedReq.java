// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the sandbox check's request (no fields).
package com.huawei.hms.iap.entity;

public class IsSandboxActivatedReq {
}
