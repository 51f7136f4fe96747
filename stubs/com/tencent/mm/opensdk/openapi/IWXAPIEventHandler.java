// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not available): receives WeChat's
// requests and replies.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPIEventHandler {
}
