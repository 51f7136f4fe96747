// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not available): a request to open a
// WeChat mini program at a path.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        /** The mini program's original id. */
        public String userName;
        public String path;
        /** 0 release, 1 test, 2 preview. */
        public int miniprogramType;
    }
}
