/*
 * Reports the mobile operator using the first non-null URS instance found in URSdk's instance map,
 * translating that instance's operator enum into this class's own. When the map holds no non-null
 * instance the result is UNKNOWN.
 */
package com.netease.urs.android.sfl;

import android.content.Context;

import com.netease.loginapi.URSdk;
import com.netease.urs.URSInstance;

import java.util.Map;

public class SdkHelper {

    public static OperatorType getOperatorType(Context context) {
        for (Map.Entry<String, URSInstance> entry : URSdk.instanceMap.entrySet()) {
            URSInstance instance = entry.getValue();
            if (null != instance) {
                com.netease.urs.modules.login.manager.onepass.OperatorType operatorType = instance.getOperatorType(context);
                // Every branch returns, so only the first non-null instance is ever consulted;
                // values other than the three listed map to UNKNOWN.
                switch (operatorType) {
                    case CT:
                        return OperatorType.CT;
                    case CM:
                        return OperatorType.CM;
                    case CU:
                        return OperatorType.CU;
                    default:
                        return OperatorType.UNKNOWN;
                }
            }
        }
        return OperatorType.UNKNOWN;
    }

    public enum OperatorType {
        CM, CT, CU, UNKNOWN
    }

}
