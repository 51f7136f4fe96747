/*
 * Carries the data for one live lesson as a Serializable object, which lets
 * YDLiveManager.startLiveRoom pass it as an Intent extra. It holds live, group, logic group, chat
 * room and user identifiers, camera and screen pull addresses over RTMP and HLS, record-screen
 * URLs, video and coach lines, tags, a class reward and several flags. Nearly every member is a
 * plain accessor; only isStandLive and isOldLive derive a value, from screen. Serialization writes
 * every non-transient field, so the VideoLineModel and ClassReward objects stored here must be
 * serializable or writing fails.
 */
package com.youdao.ydliveplayer.model;

import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydliveaddtion.model.ClassReward;

import java.io.Serializable;
import java.util.List;

public class ValidateInfo implements Serializable {



    //正课
    public static final int CORE_LESSON = 0;
    //引导课
    public static final int GUIDE_LESSON = 1;


    /**
     * Backs two accessor pairs, getIsSelfDev/setIsSelfDev and isSelfDev/setSelfDev, which read and
     * write this same field.
     */
    private boolean isSelfDev;

    /**
     * Starts as an empty string rather than null, unlike the other string fields, so getGroupId
     * stays non-null unless setGroupId(null) is called.
     */
    private String groupId = "";

    private String liveId;

    private String logicGroupId;

    private boolean isVisitor;

    /**
     * getLines and setLines store and return this same list object, with no copy.
     */
    private List<VideoLineModel> lines;

    //是否免费课程
    private boolean isFreeCourse;

    private boolean isGroup;

    private String chatRoomID;


    private String pullAddressCameraRtmp;

    private String pullAddressCameraHls;

    private String pullAddressScreenRtmp;

    private String pullAddressScreenHls;

    private String recordScreenRtmpUrl;

    private String recordScreenRtmpUrlV2;

    // 录制类型
    private int recordType;

    /**
     * Public and also exposed through isTrialClass and setTrialClass, so it can be changed either
     * way.
     */
    public boolean isTrialClass;



    private String userId;
    
    private String userAvatar;

    private String userNickName;

    private boolean teachingNow;

    private String title;

    private String emojiVersion;

    private long firstLoadTime;


    private long endTime;

    private List<VideoLineModel> coachVideolines;

    private ClassReward classReward;


    // 2 为竖屏直播，0 和 1 为旧版直播
    public int screen;


    /**
     * Both tag lists stay null until set, and their getters hand back the stored list rather than
     * a copy.
     */
    private List<String> tags;

    private List<String> coachTags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getCoachTags() {
        return coachTags;
    }

    public void setCoachTags(List<String> coachTags) {
        this.coachTags = coachTags;
    }


    public boolean isTrialClass() {
        return isTrialClass;
    }

    public void setTrialClass(boolean trialClass) {
        isTrialClass = trialClass;
    }


    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ClassReward getClassReward() {
        return classReward;
    }

    public void setClassReward(ClassReward classReward) {
        this.classReward = classReward;
    }


    public boolean isTeachingNow() {
        return teachingNow;
    }

    public void setTeachingNow(boolean teachingNow) {
        this.teachingNow = teachingNow;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }



    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }




    /**
     * Like lines, this list is stored and returned without copying and is null until set.
     */
    public List<VideoLineModel> getCoachVideolines() {
        return coachVideolines;
    }

    public void setCoachVideolines(List<VideoLineModel> coachVideolines) {
        this.coachVideolines = coachVideolines;
    }


    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }


    public String getChatRoomID() {
        return chatRoomID;
    }

    public void setChatRoomID(String chatRoomID) {
        this.chatRoomID = chatRoomID;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getRecordScreenRtmpUrl() {
        return recordScreenRtmpUrl;
    }

    public void setRecordScreenRtmpUrl(String recordScreenRtmpUrl) {
        this.recordScreenRtmpUrl = recordScreenRtmpUrl;
    }

    public String getRecordScreenRtmpUrlV2() {
        return recordScreenRtmpUrlV2;
    }

    public void setRecordScreenRtmpUrlV2(String recordScreenRtmpUrlV2) {
        this.recordScreenRtmpUrlV2 = recordScreenRtmpUrlV2;
    }


    public String getPullAddressCameraHls() {
        return pullAddressCameraHls;
    }

    public void setPullAddressCameraHls(String pullAddressCameraHls) {
        this.pullAddressCameraHls = pullAddressCameraHls;
    }

    public String getPullAddressCameraRtmp() {
        return pullAddressCameraRtmp;
    }

    public void setPullAddressCameraRtmp(String pullAddressCameraRtmp) {
        this.pullAddressCameraRtmp = pullAddressCameraRtmp;
    }

    public String getPullAddressScreenRtmp() {
        return pullAddressScreenRtmp;
    }

    public void setPullAddressScreenRtmp(String pullAddressScreenRtmp) {
        this.pullAddressScreenRtmp = pullAddressScreenRtmp;
    }

    public String getPullAddressScreenHls() {
        return pullAddressScreenHls;
    }

    public void setPullAddressScreenHls(String pullAddressScreenHls) {
        this.pullAddressScreenHls = pullAddressScreenHls;
    }

    public boolean isFreeCourse() {
        return isFreeCourse;
    }

    public void setFreeCourse(boolean freeCourse) {
        isFreeCourse = freeCourse;
    }

    public List<VideoLineModel> getLines() {
        return lines;
    }

    public void setLines(List<VideoLineModel> lines) {
        this.lines = lines;
    }

    public boolean getIsSelfDev() {
        return isSelfDev;
    }

    public void setIsSelfDev(boolean isSelfDev) {
        this.isSelfDev = isSelfDev;
    }

    public boolean isSelfDev() {
        return isSelfDev;
    }

    public void setSelfDev(boolean selfDev) {
        isSelfDev = selfDev;
    }


    public String getLiveId() {
        return liveId;
    }

    /**
     * Stores its argument, named liceId, into liveId.
     */
    public void setLiveId(String liceId) {
        this.liveId = liceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLogicGroupId() {
        return logicGroupId;
    }

    public void setLogicGroupId(String logicGroupId) {
        this.logicGroupId = logicGroupId;
    }

    public boolean isVisitor() {
        return isVisitor;
    }


    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }


    /**
     * True only for screen 2. For example, screen 2 gives true and screen 1 gives false.
     */
    public boolean isStandLive() {
        return screen == 2;
    }

    /**
     * Covers screen 0 and 1, so for an unset screen (0) this is true and isStandLive is false. A
     * value such as 3 gives false from both methods.
     */
    public boolean isOldLive() {
        return screen == 1 || screen == 0;
    }

    public String getEmojiVersion() {
        return emojiVersion;
    }

    public void setEmojiVersion(String emojiVersion) {
        this.emojiVersion = emojiVersion;
    }

    public long getFirstLoadTime() {
        return firstLoadTime;
    }

    public void setFirstLoadTime(long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }
}
