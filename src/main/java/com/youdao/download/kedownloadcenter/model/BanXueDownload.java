/*
 * Models one downloadable lesson as an ORMLite row in the CourseDownload table. Each row holds
 * lesson and course metadata plus a serialized list of nested Resource entries, one per file.
 * Per-resource status codes and byte counts feed the aggregate methods. The size getters sum
 * bytes. isAllResourceDownloadFinish and getStatusDescribe check completion and whether local
 * files still exist. updatePageInfo folds all resources into a cached page status, progress
 * fraction and completed count. Local paths are resolved at read time by swapping the file
 * extension for an encrypted or decrypted suffix and returning whichever file is on disk.
 */
package com.youdao.download.kedownloadcenter.model;

import android.net.Uri;
import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.youdao.download.kedownloadcenter.constant.Consts;
import com.youdao.download.kedownloadcenter.utils.FileUtils;
import com.youdao.tools.FileEncryptUtil;

import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are keyed by lessonId. Saving a second download with the same lessonId targets the same
 * row.
 */
@DatabaseTable(tableName = "CourseDownload")
public class BanXueDownload implements Serializable {

    /**
     * Stored resource lists are Java-serialized blobs, so changing this value makes previously
     * stored rows unreadable.
     */
    private static final long serialVersionUID = -1089784320361541251L;

    @DatabaseField
    private String courseId;

    @DatabaseField
    private boolean isCourse;

    //资源下载地址
    @DatabaseField
    private String downloadUrl;

    @DatabaseField
    private boolean permit = true;

    /**
     * The whole list is stored in one column through Java serialization, so Resource and
     * everything it holds must stay Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Resource> resources = new ArrayList<Resource>();//资源文件

    //主键，部分类型的id添加了后缀用于区分
    @DatabaseField(id = true, index = true)
    private String lessonId;

    @DatabaseField
    private String lessonTitle;

    //二级标题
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
    private boolean hasExpired;

    @DatabaseField
    private boolean downloaded;

    //视频时长
    private long duration;

    //下载的时间
    @DatabaseField
    private long downloadTime;

    //课程标题
    @DatabaseField
    private String courseTitle;

    //到期时间
    @DatabaseField
    private long expireTime = 0;

    //老的下载
    private boolean isOldDownload = false;

    //最后修改时间
    @DatabaseField
    private long lastModified;

    private long progress; //下载的总进度

    private boolean selected; //是否被选中

    private boolean isDownloading;//是否下载中

    //上次的状态
    private int lastStatus;

    // 一次下载的方式
    public BanXueDownload(DownloadScheduleInfo2 info, ArrayList<Resource> resources, String courseId) {
        // A null info leaves every metadata field at its default, so only courseId and resources
        // are set.
        if (info != null) {
            if (info.getVideo() != null) {
                this.downloadUrl = info.getVideo().getDownloadUrl();
            }
            //类型102的lessonId添加后缀，区分开来
            if (info.getType() == 102) {
                // A type-102 schedule with id "A" gets the key "A_tutor", so it occupies a
                // different row from a non-102 schedule with the same id.
                this.lessonId = info.getId() + "_tutor";
            } else {
                this.lessonId = info.getId();
            }
            if (!TextUtils.isEmpty(info.getDownloadTitle())) {
                //如果同类课程数大于1就在下载课程名字后面加上序号
                if (info.getSameTypeLessonCount() > 1) {
                    // With download title "Math", a same-type count of 3 and an index of 2, the
                    // title becomes "Math-2". The plain title is used only when the download title
                    // is empty.
                    this.lessonTitle = info.getDownloadTitle() + "-" + info.getSameTypeLessonIndex();
                } else {
                    this.lessonTitle = info.getDownloadTitle();
                }
            } else {
                this.lessonTitle = info.getTitle();
            }

            this.courseTitle = info.getCourseTitle();
            this.expireTime = info.getExpireTime();

            // 二级标题
            this.subLessonTitle = info.getSubTitle();
        }
        this.courseId = courseId;
        // The caller's list is kept by reference, not copied. Passing null makes getResources,
        // addResouce and setResources throw NullPointerException.
        this.resources = resources;

    }

    public boolean isPermit() {
        return permit;
    }

    public void setPermit(boolean permit) {
        this.permit = permit;
    }


    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public boolean isCourse() {
        return isCourse;
    }

    public void setCourse(boolean course) {
        isCourse = course;
    }

    public void addResouce(Resource resource) {
        // Appends to the backing list, so the cached page values stay stale until updatePageInfo
        // runs again.
        resources.add(resource);
    }

    public List<Resource> getResources() {
        // Returns a read-only view over the live list. Later additions show through the view, but
        // callers cannot mutate the list through it.
        return Collections.unmodifiableList(resources);
    }

    public void setResources(List<Resource> list) {
        // Clears and refills the existing list in place. If the constructor received the caller's
        // list, that caller's list is changed too.
        resources.clear();
        resources.addAll(list);
    }

    public BanXueDownload() {
    }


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

    public boolean isOldDownload() {
        return isOldDownload;
    }

    public void setOldDownload(boolean oldDownload) {
        isOldDownload = oldDownload;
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

    /**
     * Each resource contributes the larger of its total and downloaded bytes, and the declared
     * size acts as a floor. Example: resources at 100/80 and 50/60 (total/downloaded) sum to
     * 100+60=160, and a size of 200 makes the result 200. With no resources the result is 0,
     * whatever size holds.
     */
    public long getTotalSize() {
        long total = 0;
        if (resources != null && !resources.isEmpty()) {
            for (Resource resource : resources) {
                if (resource != null) {
                    total += Math.max(resource.getTotalBytes(), resource.getDownloadedBytes());
                }
            }
            if (total < size) {
                return getSize();
            }
        }
        return total;
    }

    /**
     * Sums only downloaded bytes and skips null entries. An empty or null list gives 0.
     */
    public long getDownloadedSize() {
        long total = 0;
        if (resources != null && !resources.isEmpty()) {
            for (Resource resource : resources) {
                if (resource != null) {
                    total += resource.getDownloadedBytes();
                }
            }
        }
        return total;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Returns the stored value unchanged when it is null or empty.
     */
    public String getLocalFileUri() {
        if (TextUtils.isEmpty(localFileUri)) {
            return localFileUri;
        }
        // The stored URI must contain a dot. Without one, lastIndexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException.
        String encryptFileUri = localFileUri.substring(0, localFileUri.lastIndexOf(".")) + "." + Consts.FILE_ENCRYPTED_SUFFIX;
        String decryptFileUri = localFileUri.substring(0, localFileUri.lastIndexOf(".")) + "." + Consts.FILE_DECRYPTED_SUFFIX;

        // The encrypted variant wins over the decrypted one. The raw stored URI is the fallback
        // when neither file exists.
        if (FileUtils.existFileFromUri(encryptFileUri)) {
            return encryptFileUri;
        } else if (FileUtils.existFileFromUri(decryptFileUri)) {
            return decryptFileUri;
        } else {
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

    /**
     * Each resource must have status 16 or resolve as reachable. The loop stops at the first one
     * that fails. An empty list gives true.
     */
    public boolean isAllResourceDownloadFinish() {
        boolean result = true;
        for (Resource resource : getResources()) {
            if (resource.status == 16 || resource.getStatusDescribe() == Resource.DESCRIBE_REACHABLE) {
                continue;
            }
            result = false;
            break;
        }
        return result;
    }

    @Override
    public String toString() {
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
                ", hasExpired=" + hasExpired +
                ", progress=" + progress +
                ", selected=" + selected +
                ", isDownloading=" + isDownloading +
                ", lastStatus=" + lastStatus +
                '}';
    }


    /**
     * 下载的单个资源文件
     */
    @DatabaseTable(tableName = "Resource")
    public static class Resource implements Serializable {

        /**
         * These are the possible return values of getStatusDescribe.
         */
        public final static int DESCRIBE_REACHABLE = 0;//可达
        public final static int DESCRIBE_FILE_DELETEED = 1;//文件被删除了
        public final static int DESCRIBE_DOWNLOAD_NOT_FINISH = 2;//下载未完成

        /**
         * localUri, totalBytes, status and downloadedBytes start at their defaults and are filled
         * in later through the setters.
         */
        public Resource(String id, String url, long downloadId, int mediatype) {
            this.id = id;
            this.url = url;
            this.downloadId = downloadId;
            this.mediaType = mediatype;
        }

        private static final long serialVersionUID = -1089784320361541250L;

        @DatabaseField
        private String id;

        @DatabaseField
        private String url;

        @DatabaseField
        private String localUri;

        @DatabaseField
        private int mediaType; //文件类型，0 文本

        @DatabaseField
        private long downloadId;

        @DatabaseField
        private long totalBytes;


        @DatabaseField
        private int status;

        @DatabaseField
        private long downloadedBytes;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLocalUri() {
            // Like the outer getLocalFileUri, this needs a dot in a non-empty localUri, or
            // substring throws.
            if (TextUtils.isEmpty(localUri)) {
                return localUri;
            }
            String encryptFileUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_ENCRYPTED_SUFFIX;
            String decryptFileUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_DECRYPTED_SUFFIX;

            if (FileUtils.existFileFromUri(encryptFileUri)) {
                // Only media type 1 is handed out as the encrypted file. Any other type with an
                // encrypted file present goes through decrypt, and the lookup then falls through
                // to the decrypted-suffix check.
                if (this.mediaType == 1) {
                    return encryptFileUri;
                } else {
                    // A getter call can trigger file decryption here, so calling it repeatedly, or
                    // from getStatusDescribe and getLocalFile, repeats that work whenever the
                    // encrypted file is still present.
                    FileEncryptUtil.getInstance().decrypt(encryptFileUri);
                }
            }

            if (FileUtils.existFileFromUri(decryptFileUri)) {
                return decryptFileUri;
            } else {
                return localUri;
            }
        }

        public File getLocalFile() {
            try {
                String localUri = getLocalUri();
                if (localUri != null) {
                    // A value containing "///" is treated as a file: URI. File(URI) throws for a
                    // non-absolute or non-file URI, and that is caught below so the method returns
                    // null.
                    if (localUri.contains("///")) {
                        return new File(new URI(localUri));
                    } else {
                        return new File(localUri);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        public void setLocalUri(String localUri) {
            this.localUri = localUri;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getDownloadedBytes() {
            return downloadedBytes;
        }

        public void setDownloadedBytes(long downloadedBytes) {
            this.downloadedBytes = downloadedBytes;
        }

        public int getStatusDescribe() {
            // A resource counts as finished when its status is 8, its media type is 0, or a
            // positive downloadedBytes equals totalBytes. Example: 500/500 bytes passes, while 0/0
            // does not. Only finished resources go on to the file-existence check.
            boolean isOk = false;

            if (status == 8 || mediaType == 0) {
                isOk = true;
            } else if (downloadedBytes > 0 && downloadedBytes == totalBytes) {
                isOk = true;
            }

            if (!isOk) { //任何文件还没有下载结束，返回未下载完成
                return DESCRIBE_DOWNLOAD_NOT_FINISH;
            }

            //检查本地文件是否还存在且可读
            String myLocalUri = getLocalUri();
            if (myLocalUri != null) {
                try {
                    File f = null;
                    if (myLocalUri.contains("///")) {
                        f = new File(new URI(myLocalUri));
                    } else {
                        f = new File(myLocalUri);
                    }
                    if (f.exists() && f.canRead()) {
                        return DESCRIBE_REACHABLE; //可达
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return DESCRIBE_FILE_DELETEED;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }
    }

    public Resource getResourceIgnoreScheme(String url, int MediaType) {
        if (resources == null)
            return null;
        for (Resource resource : resources) {
            if (resource.getMediaType() == MediaType) {
                try {
                    Uri uri1 = Uri.parse(url);
                    Uri uri2 = Uri.parse(resource.getUrl());
                    String url1 = uri1.getSchemeSpecificPart();
                    String url2 = uri2.getSchemeSpecificPart();
                    if (TextUtils.equals(url1, url2)) {
                        return resource;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Compares File.getPath() of each resource's resolved local file with filePath as an exact
     * string. Both paths must therefore use the same form, and a URI-style input will not match.
     */
    public Resource getResourceByLocalPath(String filePath, int mediaType) {
        if (resources == null) return null;
        File file = null;

        for (Resource resource : resources) {
            if (resource.getMediaType() != mediaType) {
                continue;
            }
            try {
                file = resource.getLocalFile();
                if (file != null && TextUtils.equals(file.getPath(), filePath)) {
                    return resource;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the first resource with media type 0 is examined, because of the break below. If it is
     * not reachable, or reading fails, the method returns null. FileReader decodes with the
     * platform default charset.
     */
    public String readTextResource() {
        if (resources != null) {
            for (Resource textResource : resources) {
                if (textResource.getMediaType() == 0) {
                    int descibe = textResource.getStatusDescribe();
                    if (descibe == Resource.DESCRIBE_REACHABLE) {
                        File file = textResource.getLocalFile();
                        FileReader reader = null;
                        try {
                            reader = new FileReader(file);
                            StringWriter sw = new StringWriter();
                            char[] buffer = new char[1024];
                            for (int len; (len = reader.read(buffer)) != -1; ) {
                                sw.write(buffer, 0, len);
                            }
                            return sw.toString();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached when the first type-0 resource is not reachable or its read failed,
                    // so later type-0 resources are never tried.
                    break;
                }
            }
        }
        return null;
    }

    /**
     * The -1 values mean "not computed yet". The getters fill them lazily, but after that they
     * return cached values until updatePageInfo is called again.
     */
    private double pageDownloadProgress = -1;
    private int pageDownloadStatus = -1;

    public double getPageDownloadProgress() {
        // A computed progress is never negative, so after the first call this getter no longer
        // refreshes on its own.
        if (pageDownloadProgress < 0) {
            updatePageInfo();
        }
        return Math.max(pageDownloadProgress, 0);
    }

    public int getPageDownloadStatus() {
        // Every computed status is positive, so the value is cached after the first call.
        if (pageDownloadStatus <= 0) {
            updatePageInfo();
        }
        return pageDownloadStatus;
    }

    /**
     * 更新页面下载信息
     */
    public void updatePageInfo() {
        // Both values are recomputed from the current resources, status first and then progress.
        updatePageDownloadStatus();
        updatePageDownloadProgress();
    }

    private void updatePageDownloadStatus() {
        // Status codes 8 and 16 both set bit 8. Codes 2 and 4 set their own bits, and any other
        // code, including 1, sets bit 1.
        int statusFlag = 0;
        for (BanXueDownload.Resource res : getResources()) {
            switch (res.getStatus()) {
                case 8:
                case 16:
                    statusFlag |= 8; // finish
                    break;
                case 2:
                    statusFlag |= 2;
                    break;
                case 4:
                    statusFlag |= 4;
                    break;
                case 1:
                default:
                    statusFlag |= 1;
                    break;
            }
        }

        // Precedence runs 16, then 4, then 2. Statuses 1 or 8 win only when every resource shares
        // them. Examples: {8,2} gives flag 10 and status 2; {1,8} gives flag 9 and falls to the
        // final else, giving 2; {8,16} gives flag 8 and status 8. An empty list gives flag 0 and
        // also ends up at 2.
        if ((statusFlag & 16) > 0) {
            pageDownloadStatus = 16;
        } else if ((statusFlag & 4) > 0) {
            pageDownloadStatus = 4;
        } else if ((statusFlag & 2) > 0) {
            pageDownloadStatus = 2;
        } else if (((statusFlag & 1) > 0)
                && ((statusFlag & ~1) == 0)) {
            pageDownloadStatus = 1;
        } else if (((statusFlag & 8) > 0)
                && ((statusFlag & ~8) == 0)) { //全部完成
            pageDownloadStatus = 8;
        } else {
            pageDownloadStatus = 2;
        }
    }

    private int completeCount = -1;

    public int getCompleteCount() {
        // While completeCount stays -1, each call recomputes everything. For a course that is
        // every call, since that branch never sets completeCount.
        if (completeCount == -1) {
            updatePageInfo();
        }
        return Math.max(completeCount, 0);
    }

    /**
     * 更新所有的资源统一计算。
     */
    private void updatePageDownloadProgress() {
        List<Resource> mediaResources = getResources();

        int resCount = mediaResources.size();
        // Each resource weighs the same share, 1/resCount. With zero resources the share is
        // infinite but unused: the loop does nothing, completed equals resCount, and progress
        // becomes 1.0.
        double unit = 1.0 / resCount;
        double progress = 0;
        int completed = 0;
        // Courses take progress from the first resource only, and that progress never decreases.
        // An empty list throws, and zero totalBytes keeps the previous progress. completeCount is
        // not updated in this branch.
        if (isCourse()) {
            double totalBytes = mediaResources.get(0).getTotalBytes();
            double downloadBytes = mediaResources.get(0).getDownloadedBytes();
            double newProgress = downloadBytes / totalBytes;
            if (totalBytes <= 0 || newProgress <= pageDownloadProgress) {
                return; // 进度停留在上一次
            } else {
                pageDownloadProgress = newProgress;
                return;
            }
        } else {
            for (Resource res : mediaResources) {
                // A resource with status 8 or 16 counts as complete with a full share. Any other
                // resource adds its byte fraction. Example: with 4 resources, 2 complete and one
                // at half, progress is 0.25*2 + 0.25*0.5 = 0.625.
                if (res.getStatus() == 8
                        || res.getStatus() == 16) {
                    completed++;
                    progress += unit;
                } else {
                    double totalBytes = res.getTotalBytes();
                    double downloadBytes = res.getDownloadedBytes();
                    //渐进动画
                    if (totalBytes > 0 && totalBytes != downloadBytes) {
                        progress += unit * (downloadBytes / totalBytes);
                    }
                }
            }
        }

        //防止进度倒退
        if (progress <= pageDownloadProgress && completed < resCount) { // 进度停留在上一次
            double maxProgress = (double) (completed + 1) / resCount - 0.1 * unit;
            double animateProgress = pageDownloadProgress + unit / 50;
            progress = animateProgress < maxProgress ? animateProgress : pageDownloadProgress;
        }
        completeCount = completed;

        // Progress snaps to exactly 1.0 only when every resource has status 8 or 16.
        if (completed == resCount) {
            pageDownloadProgress = 1.0;
        } else {
            pageDownloadProgress = progress;
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
