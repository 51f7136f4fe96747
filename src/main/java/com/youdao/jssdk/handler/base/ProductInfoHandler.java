/*
 * Fetches product information from the host callback and replies with it as JSON. When the
 * callback returns null, it replies with the error object instead.
 */
package com.youdao.jssdk.handler.base;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.ProductInfo;

/**
 * 获取客户端信息接口
 */
public class ProductInfoHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		ProductInfo productInfo = mYdkManager.getHandlerCallback().getProductInfo();
		if (productInfo != null) {
			// Serialized with the manager's Gson, so the reply fields follow ProductInfo's fields.
			mYdkManager.response(message, mYdkManager.gson().toJsonTree(productInfo).getAsJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
