// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap, not served). There is no Huawei
// account or cashier on this machine: the environment check fails with "account not logged in"
// (60050, nothing to resolve it with), a purchase intent carries no payment signature, and a cashier
// result that says nothing counts as cancelled (60000), so nothing is ever paid. Only a test's own
// call (setEnvReady, addOwnedPurchase) makes the account ready or gives it owned purchases.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Iap {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_ACCOUNT_NOT_LOGGED_IN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    private static final IapClient CLIENT = new LocalIapClient();
    private static boolean sEnvReady = false;
    /** Owned purchases: data and signature at the same index. */
    private static final List<String> sOwnedData = new ArrayList<>();
    private static final List<String> sOwnedSignatures = new ArrayList<>();

    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return CLIENT;
    }

    public static IapClient getIapClient(Activity activity) {
        return CLIENT;
    }

    /** For tests: whether a Huawei account counts as signed in here. */
    public static synchronized void setEnvReady(boolean ready) {
        sEnvReady = ready;
    }

    /** For tests: a purchase the account owns and has not consumed yet. */
    public static synchronized void addOwnedPurchase(String inAppPurchaseData, String signature) {
        sOwnedData.add(inAppPurchaseData);
        sOwnedSignatures.add(signature);
    }

    /** The purchase data of the owned, not yet consumed purchases. */
    public static synchronized List<String> getOwnedPurchases() {
        return new ArrayList<>(sOwnedData);
    }

    /** For tests: no account, no owned purchases. */
    public static synchronized void reset() {
        sEnvReady = false;
        sOwnedData.clear();
        sOwnedSignatures.clear();
    }

    private static IapApiException notLoggedIn() {
        return new IapApiException(new Status(ORDER_ACCOUNT_NOT_LOGGED_IN, "account not logged in"));
    }

    private static final class LocalIapClient implements IapClient {
        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            synchronized (Iap.class) {
                if (!sEnvReady) {
                    return Task.forException(notLoggedIn());
                }
            }
            return Task.forResult(new IsEnvReadyResult(Status.SUCCESS));
        }

        @Override
        public Task<IsSandboxActivatedResult> isSandboxActivated(IsSandboxActivatedReq req) {
            // Sandbox testing needs a signed-in test account, which this machine never has.
            synchronized (Iap.class) {
                if (!sEnvReady) {
                    return Task.forException(notLoggedIn());
                }
            }
            return Task.forResult(new IsSandboxActivatedResult(Status.SUCCESS, false));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
            synchronized (Iap.class) {
                if (!sEnvReady) {
                    return Task.forException(notLoggedIn());
                }
            }
            JSONObject order = new JSONObject();
            try {
                order.put("productId", req.getProductId());
                order.put("productName", req.getProductName());
                order.put("price", req.getAmount());
                order.put("currency", req.getCurrency());
                order.put("country", req.getCountry());
                order.put("priceType", req.getPriceType());
                order.put("developerPayload", req.getDeveloperPayload());
            } catch (JSONException e) {
                return Task.forException(e);
            }
            // No cashier and no signing key here: the order comes back unsigned.
            return Task.forResult(new PurchaseIntentResult(Status.SUCCESS, order.toString(), null));
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            PurchaseResultInfo info = new PurchaseResultInfo();
            if (data == null) {
                info.setReturnCode(ORDER_STATE_CANCEL);
                return info;
            }
            info.setReturnCode(data.getIntExtra("returnCode", ORDER_STATE_CANCEL));
            info.setErrMsg(data.getStringExtra("errMsg"));
            info.setInAppPurchaseData(data.getStringExtra("inAppPurchaseData"));
            info.setInAppDataSignature(data.getStringExtra("inAppDataSignature"));
            return info;
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            OwnedPurchasesResult result = new OwnedPurchasesResult();
            synchronized (Iap.class) {
                if (!sEnvReady) {
                    return Task.forException(notLoggedIn());
                }
                for (int i = 0; i < sOwnedData.size(); i++) {
                    String data = sOwnedData.get(i);
                    try {
                        if (new InAppPurchaseData(data).getKind() != req.getPriceType()) {
                            continue;
                        }
                    } catch (JSONException ignored) {
                        // an entry the client can't read is still handed on
                    }
                    result.getInAppPurchaseDataList().add(data);
                    result.getInAppSignature().add(sOwnedSignatures.get(i));
                }
            }
            return Task.forResult(result);
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            synchronized (Iap.class) {
                for (int i = 0; i < sOwnedData.size(); i++) {
                    try {
                        InAppPurchaseData data = new InAppPurchaseData(sOwnedData.get(i));
                        if (data.getPurchaseToken() != null && data.getPurchaseToken().equals(req.getPurchaseToken())) {
                            ConsumeOwnedPurchaseResult result = new ConsumeOwnedPurchaseResult(sOwnedData.remove(i),
                                    sOwnedSignatures.remove(i));
                            return Task.forResult(result);
                        }
                    } catch (JSONException ignored) {
                        // not this one
                    }
                }
            }
            return Task.forException(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, "product not owned")));
        }
    }
}
