/*
 * Reads the older SDK init reply, whose message is URL query text, into id and key. It throws code
 * 1023 when the text cannot be parsed or either value is missing or empty.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;

import java.util.Map;

public class RSdkOldInit extends URSTextResponse {

    @SerializedKey("id")
    private String id;
    @SerializedKey("key")
    private String key;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        Map<String,String> qeuryMap = Commons.parseURLQueryParam(getMessage());
        if(qeuryMap==null){
            throw URSException.ofIO(1023, "解析Old Sdk Init返回数据失败");
        }
        this.id = qeuryMap.get("id");
        this.key = qeuryMap.get("key");
        // Both values must be non-empty, so a reply with only id set still fails here.
        if (!Commons.notEmpty(id,key)) {
            throw URSException.ofIO(1023, "解析Old Sdk Init返回数据失败");
        }
    }
}
