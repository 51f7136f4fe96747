/*
 * String names exchanged with the page plus fixed flags: event names that YDKManager checks
 * against the page's subscriptions and pushes through callHandler, other handler names, and toast
 * position keywords.
 */
package com.youdao.jssdk.common.consts;

public class YDKConsts {
	public static final String ON_NET_STATUS_CHANGE = "onNetStatusChange";
	public static final String ON_ORIENTATION_CHANGE = "onOrientationChange";

	public static final String ON_REPLY = "onReply";

	public static final String ON_UC_ACTION = "showUCAction";
	public static final String SET_SEARCH_RESULT_DATA = "setSearchResultData";
	public static final String GOTO_HOT_REPLIES = "goToHotReplies";

	public static final String ON_VOICE_RECORD_END = "onVoiceRecordEnd";
	public static final String ON_VOICE_PLAY_END = "onVoicePlayEnd";
	public static final String ON_VOICE_Start = "onVoiceStart";
	public static final String ON_VOICE_PAUSE = "onVoicePause";
	public static final String ON_VOICE_PLAY_PROGRESS = "onVoicePlayProgress";

	public static final String TOAST_TOP = "top"; //webview top
    public static final String TOAST_BOTTOM = "bottom"; //webview bottom
    public static final String TOAST_MIDDLE = "middle"; //webview middle

	 /**
	  * A compile-time constant, so classes reading it get the value inlined and must be recompiled
	  * when it changes.
	  */
	 public static final boolean IS_DEBUG_MODE = true;
}
