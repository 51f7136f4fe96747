/*
 * Stores one downloaded course file as an ORMLite row of the CourseDownload table, keyed by its
 * download URL. Titles, size, checksum, expiry and completion flags are kept alongside. Apart from
 * toString, only getLocalFileUri derives its value, by probing the disk for encrypted or decrypted
 * siblings of the stored path. The selection, progress and last-status fields are not columns, so
 * they hold in-memory display state only.
 */
package com.youdao.download.kedownloadcenter.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.youdao.download.kedownloadcenter.constant.Consts;
import com.youdao.download.kedownloadcenter.utils.FileUtils;

import java.io.Serializable;

/**
 * Shares its table name and serialVersionUID with BanXueDownload, but its primary key is
 * downloadUrl instead of lessonId.
 */
@DatabaseTable(tableName = "CourseDownload")
public class CourseDownload implements Serializable {

    private static final long serialVersionUID = -1089784320361541251L;

    @DatabaseField
    private String courseId;

    /**
     * Primary key, so rows are told apart by URL alone and each URL maps to at most one record.
     */
    @DatabaseField(id = true, index = true)
    private String downloadUrl; //资源下载地址

    @DatabaseField
    private long expireTime;

    @DatabaseField
    private long lastModified;

    @DatabaseField
    private long downloadTime;

    @DatabaseField
    private String lessonId;

    @DatabaseField
    private String lessonTitle;

    @DatabaseField
    private String subLessonTitle;

    @DatabaseField
    private String md5;

    @DatabaseField
    private String name;

    @DatabaseField
    private long size;

    @DatabaseField
    private String localFileUri;

    @DatabaseField
    private boolean downloaded;

    @DatabaseField
    private boolean hasExpired;

    /**
     * Kept separate from downloaded. This class never links the two flags, so callers set each one
     * themselves.
     */
    @DatabaseField
    private boolean downloadFinished; //下载实际完成

    /**
     * progress and the three fields after it have no DatabaseField, so they reset to their
     * defaults whenever a row is loaded.
     */
    private long progress;

    private boolean selected; //是否被选中

    private boolean isDownloading;

    // 上次下载状态
    private int lastStatus;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getSubLessonTitle() {
        return subLessonTitle;
    }

    public void setSubLessonTitle(String subLessonTitle) {
        this.subLessonTitle = subLessonTitle;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getLocalFileUri() {
        // Returns null or empty unchanged. Otherwise the text after the last dot is swapped for
        // the encrypted suffix and then the decrypted suffix, so "/x/lesson.mp4" is probed as
        // "/x/lesson." plus each suffix. The first sibling found on disk wins, with the stored
        // value as the fallback. A non-empty value with no dot makes substring(0, -1) throw.
        if(TextUtils.isEmpty(localFileUri)){
            return localFileUri;
        }
        String encryptFileUri = localFileUri.substring(0 , localFileUri.lastIndexOf(".")) + "." + Consts.FILE_ENCRYPTED_SUFFIX;
        String decryptFileUri = localFileUri.substring(0 , localFileUri.lastIndexOf(".")) + "." + Consts.FILE_DECRYPTED_SUFFIX;

        // No decryption happens here: an existing encrypted file is returned as its path, unlike
        // BanXueDownload.Resource.getLocalUri for non-type-1 media.
        if(FileUtils.existFileFromUri(encryptFileUri)){
            return encryptFileUri;
        }else if(FileUtils.existFileFromUri(decryptFileUri)){
            return decryptFileUri;
        }else{
            return localFileUri;
        }
    }

    public void setLocalFileUri(String localFileUri) {
        this.localFileUri = localFileUri;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isHasExpired() {
        return hasExpired;
    }

    public void setHasExpired(boolean hasExpired) {
        this.hasExpired = hasExpired;
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }

    @Override
    public String toString() {
        // Unlike BanXueDownload.toString, this also prints the local URI and the downloaded and
        // downloadFinished flags under the same label.
        return "CourseDownload{" +
                "courseId='" + courseId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", expireTime=" + expireTime +
                ", lastModified=" + lastModified +
                ", downloadTime=" + downloadTime +
                ", lessonTitle='" + lessonTitle + '\'' +
                ", subLessonTitle='" + subLessonTitle + '\'' +
                ", md5='" + md5 + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", localFileUri='" + localFileUri + '\'' +
                ", downloaded=" + downloaded +
                ", hasExpired=" + hasExpired +
                ", downloadFinished=" + downloadFinished +
                ", progress=" + progress +
                ", selected=" + selected +
                ", isDownloading=" + isDownloading +
                ", lastStatus=" + lastStatus +
                '}';
    }
}
