// Stand-in for the Huawei app-market update SDK (com.huawei.updatesdk, a vendor update service): the
// upgrade description the market hands back; no market answers here, so none is ever made.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
