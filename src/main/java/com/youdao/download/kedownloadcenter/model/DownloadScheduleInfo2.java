/*
 * Holds one node of a course schedule tree used by the download list. Each node carries a level
 * string, a type code, status codes, times, ids and links, with child nodes of the same class in
 * list and a second child list in invisibleChildren. Nested types hold course materials, extra
 * lesson data (which can point to another node as its guide lesson) and a report entry. Only three
 * methods compute anything: needMoreTabs from depth, isLive from status and isChildLesson from
 * level. The rest is plain field access, including client flags such as selection, playing,
 * downloaded and exposure logging that callers set.
 */
package com.youdao.download.kedownloadcenter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every non-transient field is written when a node is serialized, including the child lists and
 * nested objects. Java serialization throws NotSerializableException if any non-null object it
 * reaches, such as a BanXueDownload, DownloadQuizInfo or DownloadMaterialBean, is of a class that
 * is not Serializable.
 */
public class DownloadScheduleInfo2 implements Serializable {

	/**
	 * Changing this value makes streams written with the old value fail to read with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2483307206894111415L;
	/**
	 * Levels are strings compared with equals, not numbers; isChildLesson treats "0", "1" and "2"
	 * as top levels and any other value as a child.
	 */
	public static final String LEVEL_0 = "0";
	public static final String LEVEL_1 = "1"; //一级
	public static final String LEVEL_2 = "2"; //二级(直播、录播)
	public static final String LEVEL_3 = "3"; //三级(作业、考试、课件等)

	public static final String MOKAO_EXAMTYPE_PENCIL = "pencil"; //数字化考卷

	//课视类型
	public static final int LIVE_VIDEO = 0;		//直播录播课
	/**
	 * Type codes run 0 to 12, then jump to 101 and 102, so they are not contiguous and cannot
	 * serve directly as array indexes.
	 */
	public static final int RECORD_PLAYLIST = 1; //录播列表
	public static final int TIKU_TEST = 2;  	//题库测试
	public static final int MATERIAL = 3;	//课件
	public static final int MOKAO_TEST = 4; //模考
	public static final int QQ_GROUP_ADD = 5; //qq群链接
	public static final int URL_JUMPER = 6; //url跳转
	public static final int ALERT_DIALOG = 7; //alert弹窗
	public static final int ARTICLE = 8; //文章
	public static final int PREVIEW = 9; //预览
	public static final int NOTE = 10; //笔记
	public static final int KAO_QING = 11;//考情
	public static final int ZHIXUE = 12; //智学
	public static final int HOMEWORK = 101;   //线下课作业堂
	public static final int GUIDE_LESSON = 102; //学前课

	//k12班级支持 进展 状态
	public static final int PROGRESS_UNLEARN = 0;
	/**
	 * Progress codes run 0 to 5 and overlap the 0 to 7 STATUS_ codes below, so only the field a
	 * number is read from tells the two groups apart.
	 */
	public static final int PROGRESS_LEARNING = 1;
	public static final int PROGRESS_LEARNED = 2;
	public static final int PROGRESS_UNCORRECT = 3;
	public static final int PROGRESS_CORRECTED_UNCHECKED = 4;
	public static final int PROGRESS_OVERDUE_COMPLETE = 5;

	/**
	 * isLive returns true only for STATUS_OFFLINE (1); none of the other codes in this group,
	 * STATUS_LIVING (4) included, make it true.
	 */
	public static final int STATUS_ONLINE = 0; //直播回放
	public static final int STATUS_OFFLINE = 1; //直播(可能体验课)
	public static final int STATUS_EXPIRE = 2; 	//过期
	public static final int STATUS_LIVE_UNSTART = 3; //未开始
	public static final int STATUS_LIVING = 4; 	//正在直播
	public static final int STATUS_LIVE_END = 5; 	//已下课 查看回放
	public static final int STATUS_LIVE_PLAY_BACK_UNBUILD = 6; 	//直播暂未回放
	public static final int STATUS_LIVE_PLAY_BACK = 7; 	//直播回放中

	//模考状态
	public static final int MOKAO_STATUS_UNSTART = 10;
	/**
	 * Mock-exam codes run 10 to 15, so they never coincide with the 0 to 7 STATUS_ codes.
	 */
	public static final int MOKAO_STATUS_TESTING = 11;
	public static final int MOKAO_STATUS_CHECKING = 12;
	public static final int MOKAO_STATUS_CHECKED = 13;
	public static final int MOKAO_STATUS_FINISH = 14;
	public static final int MOKAO_STATUS_START_UNTESTING = 15;//开始考试,未进入排队状态

	/**
	 * An int field defaults to 0, which equals PROGRESS_UNLEARN until setProgressStatus is called.
	 */
	private int progressStatus;//状态

	/**
	 * The setter is named setSelected and the getter isSelected, so both drop the "is" prefix of
	 * this field name.
	 */
	private boolean isSelected;//是否被选中

	/**ui层显示标题**/
	private String showTitle;

	public String getShowTitle() {
		return showTitle;
	}

	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}

	// Epa 作业的类型（手写单词、数学APP读、口语APP读）
	private int epaType = 0;

	private String epaUrl;//epa url

	public int getEpaType() {
		return epaType;
	}

	public void setEpaType(int epaType) {
		this.epaType = epaType;
	}

	public String getEpaUrl() {
		return epaUrl;
	}

	public void setEpaUrl(String epaUrl) {
		this.epaUrl = epaUrl;
	}

	private String pid;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public String getTitle() {
		return title;
	}

	public int getPlanNum() {
		return planNum;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Returns the stored reference itself, so changes made through it change this node; it is null
	 * until setList is called.
	 */
	public List<DownloadScheduleInfo2> getList() {
		return list;
	}

	public int getType() {
		return type;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getStatus() {
		return status;
	}

	public BanXueDownload getVideo() {
		return video;
	}

	public String getDemoVideo() {
		return demoVideo;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getValidTime() {
		return validTime;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public long getDeadlineTime() {
		return deadlineTime;
	}

	public void setDeadlineTime(long deadlineTime) {
		this.deadlineTime = deadlineTime;
	}

	public String getMaterial() {
		return material;
	}

	public String getQuizId() {
		return quizId;
	}

	public String getExamId() {
		return examId;
	}

	public String getUrl() {
		return url;
	}

	public String getQqGroupVerify() {
		return qqGroupVerify;
	}

	public String getMsg() {
		return msg;
	}

	public String getLiveId() {
		return liveId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public int getProgressStatus() {
		return progressStatus;
	}

	public void setProgressStatus(int progressStatus) {
		this.progressStatus = progressStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPlanNum(int planNum) {
		this.planNum = planNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setList(List<DownloadScheduleInfo2> list) {
		this.list = list;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVideo(BanXueDownload video) {
		this.video = video;
	}

	public void setDemoVideo(String demoVideo) {
		this.demoVideo = demoVideo;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setValidTime(long validTime) {
		this.validTime = validTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public void setQuizId(String quizId) {
		this.quizId = quizId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setQqGroupVerify(String qqGroupVerify) {
		this.qqGroupVerify = qqGroupVerify;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	private String id;
	private String level;
	private String title;
	private int planNum;
	private int doneNum;
	private int progress;
	/**
	 * Children are of this same class, so the tree can be any depth; a leaf may hold null here
	 * rather than an empty list.
	 */
	private List<DownloadScheduleInfo2> list;
	private int type;
	private String subTitle;
	private int status; //课程状态
	private BanXueDownload video; //录播视频文件信息
	private String demoVideo; //试看视频地址
	private long startTime;
	private long endTime;
	private long validTime;//有效期
	private long expireTime; //过期时间
	private long deadlineTime; // 改作业的截止时间
	private String material; //课件资料链接
	private String quizId;
	private String examId;
	private String url;
	private String qqGroupVerify;
	private String msg;
	private String liveId; //直播id(有录播权限)
	/**
	 * Public as well as reachable through its getter and setter, so writes by either path touch
	 * the same reference.
	 */
	public List<DownloadScheduleInfo2> invisibleChildren; //隐藏的孩子节点，记录点击回下载列表时，所有的孩子节点

	/**
	 * All three start as false or null and change only through their setters.
	 */
	private boolean currentPlaying=false;
	private boolean downloaded=false;
	private String courseTitle;

	public List<DownloadScheduleInfo2> getInvisibleChildren() {
		return invisibleChildren;
	}

	public void setInvisibleChildren(List<DownloadScheduleInfo2> invisibleChildren) {
		this.invisibleChildren = invisibleChildren;
	}

	public boolean isCurrentPlaying() {
		return currentPlaying;
	}

	public void setCurrentPlaying(boolean currentPlaying) {
		this.currentPlaying = currentPlaying;
	}

	public boolean isDownloaded() {
		return downloaded;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public void setCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * Stored as given; nothing in this class computes it from the position in the tree.
	 */
	private int depth; //产品树深度，0：1；1：2；2：3

	/**
	 * Returns true only when depth is 3 or more: depth 2 gives false, depth 3 gives true.
	 */
	public boolean needMoreTabs(){
		return depth > 2 ? true : false;
	}

	/**
	 * Starts as an empty ArrayList, so it is non-null unless setQuizList is given null.
	 */
	public List<DownloadQuizInfo> getQuizList() {
		return quizList;
	}

	public void setQuizList(List<DownloadQuizInfo> quizList) {
		this.quizList = quizList;
	}

	/**
	 * 四维图字段
	 */
	private List<DownloadQuizInfo> quizList = new ArrayList<>();

	/**
	 * Stays null when a node has no report entry, so callers must check before reading it.
	 */
	private ReportBean lessonReport = null; // 下课报告查看入口
	private int lessonNavPosition;

	public ReportBean getLessonReport() {
		return lessonReport;
	}

	public void setLessonReport(ReportBean lessonReport) {
		this.lessonReport = lessonReport;
	}

	public int getLessonNavPosition() {
		return lessonNavPosition;
	}

	public void setLessonNavPosition(int lessonNavPosition) {
		this.lessonNavPosition = lessonNavPosition;
	}

	/*status=1 时视为直播课*/
	public boolean isLive() {
		// Compares status with STATUS_OFFLINE only; for example status 0 or 4 gives false, status
		// 1 gives true.
		return status == STATUS_OFFLINE;
	}

	/* 是否是子课程 */
	public boolean isChildLesson() {
		// Any level other than "0", "1" or "2" counts as a child. Level "3" gives true, "1" gives
		// false, and a null level gives true, since null.equals is never called and each equals
		// call here returns false.
		if (LEVEL_1.equals(level) || LEVEL_2.equals(level) || LEVEL_0.equals(level)) {
			return false;
		}
		return true;
	}

	// 资源的属性
	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	/**
	 * examType:pencil 数字化考卷
	 */
	private String examType;

	/**
	 * Null until setMaterials is called; there is no default instance.
	 */
	public MaterialsModel getMaterials() {
		return materials;
	}

	public void setMaterials(MaterialsModel materials) {
		this.materials = materials;
	}

	//课件和资料
	private MaterialsModel materials;

	public boolean isK12Expand() {
		return isK12Expand;
	}

	public void setK12Expand(boolean k12Expand) {
		isK12Expand = k12Expand;
	}

	public boolean isFromK12() {
		return fromK12;
	}

	public void setFromK12(boolean fromK12) {
		this.fromK12 = fromK12;
	}

	public int getSameTypeLessonIndex() {
		return sameTypeLessonIndex;
	}

	public void setSameTypeLessonIndex(int sameTypeLessonIndex) {
		this.sameTypeLessonIndex = sameTypeLessonIndex;
	}

	public int getSameTypeLessonCount() {
		return sameTypeLessonCount;
	}

	public void setSameTypeLessonCount(int sameTypeLessonCount) {
		this.sameTypeLessonCount = sameTypeLessonCount;
	}

	public String getSecondSubTitle() {
		return secondSubTitle;
	}

	public void setSecondSubTitle(String secondSubTitle) {
		this.secondSubTitle = secondSubTitle;
	}

	public long getFirstLiveTime() {
		return firstLiveTime;
	}

	public void setFirstLiveTime(long firstLiveTime) {
		this.firstLiveTime = firstLiveTime;
	}
	public String getBreakTip() {
		return breakTip;
	}

	public void setBreakTip(String breakTip) {
		this.breakTip = breakTip;
	}
	private long firstLiveTime;
	private String secondSubTitle;
	/**
	 * Unlike the other flags, isK12Expand starts as true, while fromK12 starts as false.
	 */
	private boolean isK12Expand = true; //属于k12的时候，是否直接展开，默认true，k12如果展开，会把值设置为false
	/**
	 * Both the index and the count start at 0 and are only set from outside this class.
	 */
	private int sameTypeLessonIndex = 0; // 一条过来的课里面，同课型的课程索引
	private int sameTypeLessonCount = 0; // 一条过来的课里面，同课型的课程总数
	private boolean fromK12 = false;  //k12 过来的课
	private String breakTip;

	public String getDownloadTitle() {
		return downloadTitle;
	}

	public void setDownloadTitle(String downloadTitle) {
		this.downloadTitle = downloadTitle;
	}

	//使用title+subtitle+拼音为拼音转换之后的单词的列表，用于搜索
	private String downloadTitle;

	//每项只做一次曝光打点
	private boolean hasExposureLog = false;

	public boolean isHasExposureLog() {
		return hasExposureLog;
	}

	public void setHasExposureLog(boolean hasExposureLog) {
		this.hasExposureLog = hasExposureLog;
	}

	//对应的课是否是练习
	private boolean practice;

	public boolean isPractice() {
		return practice;
	}

	public void setPractice(boolean practice) {
		this.practice = practice;
	}

	public LessonInfo getLessonInfo() {
		return lessonInfo;
	}

	public void setLessonInfo(LessonInfo lessonInfo) {
		this.lessonInfo = lessonInfo;
	}

	private LessonInfo lessonInfo; //树节点的课程附加信息

	/**
	 * Declares no serialVersionUID, so Java derives one from the class shape; changing its members
	 * changes that value and breaks reading older serialized data.
	 */
	public static class MaterialsModel implements Serializable {

		private int status; //资料是否上传，0-未上传

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public List<DownloadMaterialBean> getList() {
			return list;
		}

		public void setList(List<DownloadMaterialBean> list) {
			this.list = list;
		}

		private List<DownloadMaterialBean> list;
	}

	/**
	 * guideLesson is itself a full node, so serializing a node also serializes its guide lesson
	 * with that lesson's own children and lesson data.
	 */
	public static class LessonInfo implements Serializable {
		private boolean hasGuide;     //是否有关联学前课
		private DownloadScheduleInfo2 guideLesson; //学前课

		private String zhixueCourseId; //智学课程Id
		private String zhixueProductId; //智学产品Id

		public boolean isHasGuide() {
			return hasGuide;
		}

		public void setHasGuide(boolean hasGuide) {
			this.hasGuide = hasGuide;
		}

		public DownloadScheduleInfo2 getGuideLesson() {
			return guideLesson;
		}

		public void setGuideLesson(DownloadScheduleInfo2 guideLesson) {
			this.guideLesson = guideLesson;
		}

		public String getZhixueCourseId() {
			return zhixueCourseId;
		}

		public void setZhixueCourseId(String zhixueCourseId) {
			this.zhixueCourseId = zhixueCourseId;
		}

		public String getZhixueProductId() {
			return zhixueProductId;
		}

		public void setZhixueProductId(String zhixueProductId) {
			this.zhixueProductId = zhixueProductId;
		}

		public String getAdditionalState() {
			return additionalState;
		}

		public void setAdditionalState(String additionalState) {
			this.additionalState = additionalState;
		}

		private String additionalState;
	}

	/**
	 * status takes STATUS_UNCREATED or STATUS_FINISH and readStatus takes READ or NOT_READ; both
	 * default to 0, meaning not created and not read. These two STATUS_ names differ from the
	 * outer class's, so neither hides the other.
	 */
	public static class ReportBean implements Serializable {
		private static final long serialVersionUID = 2298106524040673394L;

		public static final int STATUS_UNCREATED = 0; // 报告未生成
		public static final int STATUS_FINISH = 1; //报告已生成

		public static final int READ = 1;
		public static final int NOT_READ = 0;

		/**
		 * The ids here are ints, while the outer node keeps its id as a String.
		 */
		private int lessonId;
		private int reportId;
		private int status;
		private int readStatus;

		public int getLessonId() {
			return lessonId;
		}

		public void setLessonId(int lessonId) {
			this.lessonId = lessonId;
		}

		public int getReportId() {
			return reportId;
		}

		public void setReportId(int reportId) {
			this.reportId = reportId;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getReadStatus() {
			return readStatus;
		}

		public void setReadStatus(int readStatus) {
			this.readStatus = readStatus;
		}
	}
}
