/*
 * Integer result codes the SDK can report: 1000 for success, a few general outcomes near it, and
 * five-digit error codes grouped by leading digits, such as 40xxx for illegal values, 41xxx
 * missing data, 43xxx request and network failures, 44xxx empty content, 45xxx exceeded limits,
 * 46xxx absent records, 47xxx parse errors and 61xxx system errors. Every value is distinct, so a
 * code identifies exactly one constant.
 */
package com.youdao.jssdk.common.consts;

public class StatusCode {
    // general error
    public static final int OK = 1000;			// 成功
    /**
     * BUSY is the only negative value, so it sorts below OK and below every error code.
     */
    public static final int BUSY = -1;			// 并发过高
    public static final int CANCEL = 1001;		// 取消
    public static final int ERROR = 1002;		// 错误
    /**
     * NOT_EXIST stays in the general 100x range rather than a five-digit error group.
     */
    public static final int NOT_EXIST = 1004;	// Url Not Found!
    
    // errors
    public static final int AUTHENTICATE_ERROR = 43006;	// 认证失败
    /**
     * Declaration order does not follow value order here: FOR_GET_REQUEST is 43001,
     * FOR_HTTPS_REQUEST 43003 and FOR_POST_REQUEST 43002, so any lookup must go by value, not
     * position.
     */
    public static final int FOR_GET_REQUEST = 43001;	// get请求为空
	public static final int FOR_HTTPS_REQUEST = 43003;	// https请求为空
	public static final int FOR_POST_REQUEST = 43002;	// post请求为空
	public static final int NETWORK_ERROR = 43007;		// 网络异常
	public static final int NO_NETWORK = 43008;			// 无网络
	public static final int SERVER_ERROR = 43004;		// 服务器异常
	public static final int TIMEOUT = 43009;			// 超时
	public static final int PARSE_DATA_ERROR = 43005;	// 数据解析错误
	public static final int LOADING_DATA_ERROR = 43011;	// 数据获取失败
	public static final int UNKNOWN_ERROR = 43010;		// 未知错误
	
	/**
	 * Argument and format errors share the 40xxx block with the media, file and menu codes further
	 * down.
	 */
	public static final int ILLEGAL_ARGS = 40035;		// 参数错误
	public static final int ILLEGAL_REQUEST_FORMAT = 40033; // 错误的请求格式
	public static final int ILLEGAL_URL = 40038;	// 不允许的 url
	public static final int ILLEGAL_URL_LENGTH = 40039;	// 不合法长度的 url

	public static final int ILLEGAL_MEDIA_TYPE = 40004;		// 不合法的媒体文件类型
	public static final int ILLEGAL_FILE_TYPE = 40005;		// 不合法的文件类型
	public static final int ILLEGAL_FILE_SIZE = 40006;		// 不合法的文件大小
	public static final int ILLEGAL_VIDEO_SIZE = 40011;		// 不合法的视频文件大小
	public static final int ILLEGAL_AUDIO_SIZE = 40010;		// 不合法的语音文件大小
	public static final int ILLEGAL_IMAGE_SIZE = 40009;		// 不合法的图片文件大小
	public static final int ILLEGAL_THUMBNAIL_SIZE = 40012;	// 不合法的缩略图文件大小
	public static final int ILLEGAL_FILE_ID = 40007;		// 不合法的媒体文件id
    public static final int ILLEGAL_MESSAGE_TYPE = 40008;	// 不合法的消息类型

    public static final int EMPTY_MEDIA_FILE = 44001;	// 多媒体文件为空
    public static final int EMPTY_POST_DATA = 44002;	// POST的数据包为空
    public static final int EMPTY_IMAGE_TEXT_MESSAGE = 44003;	// 图文消息内容为空
    public static final int EMPTY_TEXT_MESSAGE = 44004;	// 文本消息内容为空

    public static final int EXCEED_MEDIA_FILE_SIZE = 45001;	// 多媒体文件大小超过限制
    public static final int EXCEED_MESSAGE_CONTENT = 45002;	// 消息内容超过限制
    public static final int EXCEED_TITLE_LENGTH = 45003;	// 标题字段超过限制
    public static final int EXCEED_DES_LENGTH = 45004;	// 描述字段超过限制
    public static final int EXCEED_LINK_LENGTH = 45005;	// 链接字段超过限制
    public static final int EXCEED_IMAGE_LINK_LENGTH = 45006;	// 图片链接字段超过限制
    public static final int EXCEED_AUDIO_LENGTH = 45007;	// 语音播放时间超过限制
    public static final int EXCEED_IMAGE_TEXT_LENGTH = 45008;	// 图文消息条数超过限制
    public static final int EXCEED_REPLY_TIME = 45015;	// 回复时间超过限制
	
	public static final int LACK_MEDIA_DATA = 41005;		// 缺少多媒体文件数据
	public static final int LACK_MEDIA_ID_ARGS = 41006;		// 缺少media_id参数

	public static final int NOT_EXIST_MEDIA_DATA = 46001;	// 不存在媒体数据
	public static final int NOT_EXIST_USER = 46004;			// 不存在的用户
	
	public static final int ILLEGAL_MENU_TYPE = 40015;		// 不合法的菜单类型
	public static final int ILLEGAL_MENU_COUNT = 40016;		// 不合法的菜单数目
	public static final int ILLEGAL_BUTTON_LENGTH = 40018;	// 不合法的按钮名字长度
	public static final int ILLEGAL_KEY_LENGTH = 40019;		// 不合法的按钮键值长度
	public static final int ILLEGAL_BUTTON_URL_LENGTH = 40020; // 不合法的按钮URL长度
	
	public static final int PARSE_JSON_XML_DATA_ERROR = 47001;	// 数据解析（JSON/XML）错误

    public static final int ILLEGAL_PARAMS = 61451; //系统参数错误
    public static final int SYSTEM_ERROR = 61450; //系统错误
    public static final int ILLEGAL_HEADER_FILE_TYPE  =  61457; //上传文件头信息不匹配
    /**
     * These two names mix lower-case words into the constant style, so references must use that
     * exact spelling.
     */
    public static final int ILLEGAL_data_format = 61500;
    public static final int ILLEGAL_data_range = 61501;
}
