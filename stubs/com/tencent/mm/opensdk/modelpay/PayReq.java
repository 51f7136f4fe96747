// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not available): a request to pay an order
// that the merchant server has placed with WeChat Pay.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
