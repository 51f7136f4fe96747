/*
 * Holds numeric platform codes and a share type key; codes 0 to 5 line up with the cases of
 * YDShare.setPlatForm(int), while 6 and -1 reach its OTHER default.
 */
package com.youdao.sharesdk.constant;

public class ShareConsts {

	public final static int PLATFORM_QQ = 0;
	public final static int PLATFORM_QZONE = 1;
	public final static int PLATFORM_WEIXIN_TIMELIME = 2;
	public final static int PLATFORM_YIXIN = 3;
	public final static int PLATFORM_WEIXIN = 4;
	public final static int PLATFORM_SINA = 5;
	public final static int PLATFORM_YIXIN_TIMELIME = -1;
	public final static int PLATFORM_SYSTEM = 6;


	/*
    标识是否是腾讯分享
     */
	public final static String TENCENT_SHARE_TYPE = "tencent_share";
}
