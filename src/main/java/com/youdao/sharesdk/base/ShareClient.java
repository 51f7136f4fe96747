/*
 * Contract for platform clients: share receives the fully populated ShareModel.
 */
package com.youdao.sharesdk.base;

import com.youdao.sharesdk.model.ShareModel;

public interface ShareClient {

	/**
	 * 执行分享功能
	 */
	void share(ShareModel shareModel);
}
