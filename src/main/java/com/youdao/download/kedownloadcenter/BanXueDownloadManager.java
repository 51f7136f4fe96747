/*
 * Keeps download records for lessons and articles and moves their files through the shared
 * DownloadManager; each record is a BanXueDownload that holds a list of Resources. Requests come
 * in through download, downloadCourse and downloadArticle, and off Wi-Fi the user is first asked
 * to confirm. Page-type items then have their media URLs fetched in one batched server request,
 * and each new Resource is started with doDownload, saved to the database and put into a
 * weak-value cache keyed by lesson id. The single mCacheStatusListener receives engine callbacks,
 * finds the cached Resource through mStatusListenerMap, updates its status and byte counts, writes
 * the record back and forwards the event to per-lesson PageDownloadListeners through the bridge.
 * Records that are not cached are reloaded from the database and refreshed from the engine's task
 * entities by setupResource, and the list queries split them into finished and unfinished sets.
 */
package com.youdao.download.kedownloadcenter;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.device.YDDevice;
import com.youdao.download.kedownloadcenter.constant.Consts;
import com.youdao.download.kedownloadcenter.constant.HttpConsts;
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.model.CourseDownload;
import com.youdao.download.kedownloadcenter.model.DownloadScheduleInfo2;
import com.youdao.download.kedownloadcenter.utils.FileUtils;
import com.youdao.download.kedownloadcenter.utils.IntentManager;
import com.youdao.download2.DownloadListener;
import com.youdao.download2.DownloadManager;
import com.youdao.download2.utils.DownloadUtils;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.tools.FileEncryptUtil;
import com.youdao.tools.MD5;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydaccount.login.YDUserManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton. Only getDownloadInfo and removeDownloadInfoFromCache are synchronized;
 * the other methods read and write the same maps and fields from dialog callbacks, network
 * callbacks and engine callbacks without a lock.
 */
public class BanXueDownloadManager {
    private final Context mContext;
    /**
     * Lesson id to record. Values are weak references, so an entry is lost once nothing else holds
     * the record; getDownloadInfoFromCache then returns null and getDownloadInfo falls back to the
     * database.
     */
    private final HashMap<String, WeakReference<BanXueDownload>> mCache;
    private final DownloadManager mDownloadManager;
    /**
     * Fans engine events out to the PageDownloadListener registered for each lesson id;
     * checkListener is called after every new record is saved.
     */
    private final PageDownloadListenerBridge mPageListenerBridge;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BanXueDownloadManager sInstance;

    /**
     * Media type codes stored on each Resource. getMediaTypeString turns VIDEO, AUDIO and IMAGE
     * into the JSON keys of a page object, and TEXT marks the native page resource that is not
     * read from the response.
     */
    public static final int MEDIA_TYPE_TEXT = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_IMAGE = 3;


    /**
     * Maps a media type code to the key of its JSON array in a page object; MEDIA_TYPE_TEXT and
     * any other value fall through to the empty string.
     */
    private static String getMediaTypeString(int type) {
        String mediaTypeString = "";
        switch (type){
            case MEDIA_TYPE_VIDEO:
                mediaTypeString = "VIDEO";
                break;
            case MEDIA_TYPE_AUDIO:
                mediaTypeString = "AUDIO";
                break;
            case MEDIA_TYPE_IMAGE:
                mediaTypeString = "IMAGE";
                break;

        }
        return mediaTypeString;
    }


    //downloadId, infoId
    private final LongSparseArray<String> mStatusListenerMap = new LongSparseArray<>();
    //downloadId, infoId
    private final LongSparseArray<String> mResourceMapForAll = new LongSparseArray<>();
    /**
     * Holds the last engine task seen for each download id and is written at the start of every
     * callback; checkSyncStatus replays an event only when a task has been stored here.
     */
    private final LongSparseArray<DownloadTask> mDownloadTasks = new LongSparseArray<>();

    /**
     * Private and reached only through getInstance, which passes Env.context().
     */
    private BanXueDownloadManager(Context mContext) {
        this.mContext = mContext;
        this.mCache = new HashMap<String, WeakReference<BanXueDownload>>();
        this.mDownloadManager = DownloadManager.getInstance(mContext);
        this.mPageListenerBridge = new PageDownloadListenerBridge();
        // mScheduleInfoCache is declared further down but has to be created here, because it is
        // final.
        this.mScheduleInfoCache = new HashMap<String, DownloadScheduleInfo2>();
    }

    /**
     * The download paths register a completion logger here, keyed by info id, before they start or
     * resume a record.
     */
    public void addPageDownloadListener(String lessonId, PageDownloadListener listener) {
        mPageListenerBridge.addListener(lessonId, listener);
    }

    public void removePageDownloadListener(String lessonId) {
        mPageListenerBridge.removeListener(lessonId);
    }


    /**
     * The first call creates the instance under the class lock; later calls read the volatile
     * field without locking.
     */
    public static BanXueDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (BanXueDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new BanXueDownloadManager(Env.context());
                }
            }
        }
        return sInstance;
    }

    /**
     * Removes a record and its engine tasks. The cache entry is dropped first, which detaches the
     * engine listeners. The row is then read before it is deleted, so that its download ids are
     * still known. Returns false when there is no row, when the delete affects no rows, or when
     * the record has no resources; in that last case the row is already gone but no engine task is
     * touched.
     */
    public boolean delete(String infoId) {
        // Throws IllegalStateException on the main thread, because this runs database and engine
        // work.
        checkThread();
        removeDownloadInfoFromCache(infoId);
        BanXueDownload download = DownloadDBUtils.getBanXueDownloadById(mContext, infoId);
        if (download == null) {
            return false;
        }
        int delete = DownloadDBUtils.delete(mContext, infoId);
        if (delete <= 0) {
            return false;
        }
        List<BanXueDownload.Resource> resources = download.getResources();
        int size = resources.size();
        if (size == 0) {
            return false;
        }
        // Collects every resource's download id so the engine can delete them all in a single
        // batch call.
        long[] array = new long[size];
        for (int i = 0; i < size; i++) {
            BanXueDownload.Resource resource = resources.get(i);
            array[i] = resource.getDownloadId();
        }
        mDownloadManager.deleteByDownloadIds(array);
        return true;
    }

    /**
     * Checks the cache first, then the database. A row whose resources cannot all be matched to an
     * engine task is reported as null even though it exists. A row that loads is cached, and its
     * unfinished resources are bound to the shared listener.
     */
    public synchronized BanXueDownload getDownloadInfo(String infoId) {
        BanXueDownload download = getDownloadInfoFromCache(infoId);
        if (download == null) {
            download = getDownloadInfoFromDB(infoId);
            if (download == null) {
                return null;
            }
            // Caching also calls observeIfNecessary on each resource, so a record loaded here
            // starts receiving progress updates.
            addCacheAndUpdate(download);
        }
        return download;
    }

    /**
     * 将旧下载记录转换为新下载记录
     */
    public static BanXueDownload convert2BanXue(CourseDownload download) {
        if (download == null) {
            return null;
        }
        // Flags the converted record as a course and as an old download, so the list queries group
        // it with other course records.
        BanXueDownload bxDownload = new BanXueDownload();
        bxDownload.setCourse(true);
        bxDownload.setOldDownload(true);

        bxDownload.setCourseId(download.getCourseId());
        bxDownload.setLessonId(download.getLessonId());
        bxDownload.setLessonTitle(download.getSubLessonTitle());
        bxDownload.setDownloadUrl(download.getDownloadUrl());
        bxDownload.setExpireTime(download.getExpireTime());
        // The old lesson title becomes the course title, and the old sub-lesson title fills both
        // the lesson title and the sub-lesson title.
        bxDownload.setCourseTitle(download.getLessonTitle());
        bxDownload.setSubLessonTitle(download.getSubLessonTitle());
        bxDownload.setLocalFileUri(download.getLocalFileUri());
        bxDownload.setSize(download.getSize());

        // The whole old download becomes one video Resource with download id -1. Status 8 is the
        // value the listener treats as finished, so observeIfNecessary never binds it to the
        // engine.
        BanXueDownload.Resource resource = new BanXueDownload.Resource(download.getLessonId(), download.getDownloadUrl(), -1, MEDIA_TYPE_VIDEO);
        resource.setLocalUri(download.getLocalFileUri());
        resource.setStatus(8);
        List<BanXueDownload.Resource> resources = new ArrayList<BanXueDownload.Resource>();
        resources.add(resource);
        bxDownload.setResources(resources);
        return bxDownload;
    }

    /**
     * Returns the row only if setupResource finds an engine task for every resource; one missing
     * task makes the whole lookup null.
     */
    private BanXueDownload getDownloadInfoFromDB(String infoId) {
        BanXueDownload download = DownloadDBUtils.getBanXueDownloadById(mContext, infoId);
        if (download == null) {
            return null;
        }
        if (setupResource(download)) {
            return download;
        } else {
            return null;
        }
    }

    /**
     * Compares the main looper with this thread's looper. A background thread without a looper has
     * a null myLooper, so it passes.
     */
    private void checkThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("不要用主线程跑啊哥！");
        }
    }

    /**
     * 先缓存数据，再去请求url，解析，最后下载
     */
    public void download(Context context, List<DownloadScheduleInfo2> infos, String courseId, String coursrTitle, String
            mGroupId) {
        // Caches the schedule infos before anything starts, so that doDownload can later look up
        // the live id and size for m3u8 sources by info id.
        updateScheduleInfoCache(infos);
        // Stored on the singleton: every later call of doDownload that uses getGroupId sends this
        // group id until download is called again.
        this.mGroupId = mGroupId;
        // isCourse true opens the download center after the request is queued; downloadArticle
        // passes false and stays on the page.
        realDownload(context, infos, courseId, coursrTitle, true);
    }

    /**
     * Splits the infos. Types other than 8 and 10 are started at once as course videos. Types 8
     * and 10 that have a URL give their pid query parameter to one batched request. Example: pids
     * p1 and p2 produce DOWNLOAD_MEDIA_URL + "p1,p2?api_version=2.0" followed by the common info
     * string.
     */
    private void requestResource(List<DownloadScheduleInfo2> infos, String courseId, String coursrTitle) {
        List<DownloadScheduleInfo2> articles = new ArrayList<>();
        final StringBuilder builder = new StringBuilder(HttpConsts.DOWNLOAD_MEDIA_URL);
        for (DownloadScheduleInfo2 info : infos) {
            // Course-type infos go straight to realDownloadCourse with the current group id and
            // are not part of the batched request.
            if (info.getType() != 8 && info.getType() != 10) {
                realDownloadCourse(info, courseId, coursrTitle, getGroupId());
                continue;
            }
            String url = info.getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // The pid is kept on the info; dealArticleResourcesResult uses it to pick this page's
            // object out of the response and to build the native page URL.
            String pid = Uri.parse(url).getQueryParameter("pid");
            info.setPid(pid);
            //最后一个不追加逗号
            if (!articles.isEmpty()) {
                builder.append(",");
            }
            builder.append(pid);
            articles.add(info);
        }

        // Re-caches the infos so the cached entries carry the pids just set.
        updateScheduleInfoCache(infos);
        Map<String, String> cookie = YDUserManager.getInstance(mContext).getCookieHeader();
        // When every info was a course type or had no URL, nothing is requested, and the course
        // downloads above have already been started.
        if (articles.isEmpty()) {
            return;
        }
        // The query string is appended after the whole comma-separated pid list, not after each
        // pid.
        builder.append("?api_version=2.0").append(Env.agent().getCommonInfo());
        // On success the body is parsed and downloads start. On failure the user only gets a toast
        // and no record is written.
        RetrofitManager.getInstance().getResponseToString(builder.toString(), cookie, new MyCallback<String>() {
            @Override
            public void onSuccess(String body) {
                dealArticleResourcesResult(articles, body, coursrTitle, courseId);
            }

            @Override
            public void onFail(ResponseError error, Throwable tr) {
                Toaster.toast(mContext, "下载失败，请检查网络");
            }
        });
    }

    /**
     * Returns quietly when there is no info or no video. An empty group id becomes "-1". Off Wi-Fi
     * a confirm dialog runs the download only if some network is still available; on Wi-Fi it
     * starts at once, and both paths open the download center.
     */
    public void downloadCourse(final Context context, final DownloadScheduleInfo2 info, final String
            courseId, final String coursrTitle, final String mGroupId) {
        if (info == null || info.getVideo() == null) {
            return;
        }
        // Uses the group id passed in and does not change mGroupId, unlike download.
        final String groupIdFinal = EmptyUtils.isEmpty(mGroupId) ? "-1" : mGroupId;
        // The Wi-Fi check decides whether to ask; the check inside the dialog only makes sure some
        // network exists.
        if (!YDDevice.isWifiConnected(mContext)) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dia, which) -> {
                        // Re-checked at click time, because the network may drop while the dialog
                        // is open.
                        if (NetWorkUtils.isNetworkAvailable(mContext)) {
                            realDownloadCourse(info, courseId, coursrTitle, groupIdFinal);
                            IntentManager.startDownloadCenterActivity(context, true);
                        } else {
                            Toaster.toast(mContext, "网络好像不可用哦~");
                        }
                    }).setMessage("您正在使用移动数据，确定下载?")
                    .create();
            dialog.show();
        } else {
            realDownloadCourse(info, courseId, coursrTitle, groupIdFinal);
            IntentManager.startDownloadCenterActivity(context, true);
        }
    }

    /**
     * Starts or resumes one video lesson. Type 102 infos get the id plus "_tutor", the same key
     * that updateScheduleInfoCache uses, so the same schedule id can have a tutor record and a
     * plain record side by side.
     */
    private void realDownloadCourse(DownloadScheduleInfo2 info, String courseId, String coursrTitle, String
            groupId) {
        String infoId;
        // The infoId built here is the lesson id of the record, the schedule cache key and the key
        // of the page listener.
        if (info.getType() == 102) {
            infoId = info.getId() + "_tutor";
        } else {
            infoId = info.getId();
        }
        addScheduleInfoCache(infoId, info);
        // This listener acts only on finish: it logs a success event and shows a toast. The other
        // callbacks are intentionally empty.
        this.addPageDownloadListener(infoId, new PageDownloadListener() {
            @Override
            public void onDownloadPause(String lessonId) {

            }

            @Override
            public void onDownloadPending(String lessonId) {

            }

            @Override
            public void onDownloadProgress(String lessonId, int status, int totalSize, double percent) {

            }

            @Override
            public void onDownloadFailed(String lessonId) {

            }

            @Override
            public void onDownloadFinish(String lessonId) {
                // params is one map shared by every completion logger, so it is cleared first.
                // Course records never get an articleId, because isCourse is true for them.
                params.clear();
                BanXueDownload banXueDownload = getDownloadInfo(lessonId);
                if (banXueDownload != null && !banXueDownload.isCourse()) {
                    String downloadUrl = banXueDownload.getDownloadUrl();
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        Uri uri = Uri.parse(downloadUrl);
                        if (uri != null) {
                            String pid = uri.getQueryParameter("pid");
                            params.put("articleId", pid);
                        }
                    }
                }
                params.put("courseId", courseId);
                YDCommonLogManager.getInstance().logWithActionName(mContext, "article_downloadSucc", params);
                Toaster.toast(mContext, mContext.getString(R.string.download_complete));
            }
        });
        // Built before the existence check but used only when a new record is created.
        BanXueDownload.Resource resource = new BanXueDownload.Resource(infoId, info.getVideo().getDownloadUrl(), -1,
                MEDIA_TYPE_VIDEO);
        ArrayList<BanXueDownload.Resource> resources = new ArrayList();
        // An existing record is not restarted. It is resumed only when its page status is neither
        // 2 nor 8, the progress and finished values used by checkSyncStatus. The second
        // getDownloadInfo call reads the entry the first one cached.
        if (getDownloadInfo(infoId) != null) {
            BanXueDownload banXueDownload = getDownloadInfo(infoId);
            int pageStatus = banXueDownload.getPageDownloadStatus();
            if (pageStatus != 2 && pageStatus != 8) {
                resumeDownload(banXueDownload.getLessonId());
            }
        } else {
            // New record: doDownload runs before the save because it writes the download id and
            // local URI onto the resource. If it returns early for lack of network or URL, the
            // record is saved with id -1.
            resources.add(resource);
            info.setCourseTitle(coursrTitle);
            BanXueDownload download = new BanXueDownload(info, resources, courseId);
            download.setCourse(true);
            // Uses the group id passed by the caller rather than mGroupId.
            doDownload(infoId, resource, groupId);
            DownloadDBUtils.saveBanXueDownload(mContext, download);
            updateCache(download.getLessonId());
            mPageListenerBridge.checkListener(download.getLessonId());
        }
    }

    /**
     * Wraps a single info in a list; isCourse is false, so the download center does not open
     * afterwards.
     */
    public void downloadArticle(final Context context, DownloadScheduleInfo2 info, String courseId, String
            coursrTitle) {
        List<DownloadScheduleInfo2> infos = new ArrayList<>();
        infos.add(info);
        realDownload(context, infos, courseId, coursrTitle, false);
    }


    /**
     * Same Wi-Fi confirm flow as downloadCourse, but the dialog's button calls requestResource
     * without first checking that a network is available.
     */
    private void realDownload(Context context, List<DownloadScheduleInfo2> infos, String courseId, String
            coursrTitle, boolean isCourse) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        updateScheduleInfoCache(infos);
        boolean hasMedia = false;
        for (DownloadScheduleInfo2 info : infos) {
            // hasMedia is true when any info has type 0, 102, 1 or 9, and it is passed on when the
            // download center opens.
            if (info.getType() == 0 || info.getType() == 102 || info.getType() == 1 || info.getType() == 9) {
                hasMedia = true;
                break;
            }
        }
        boolean finalHasMedia = hasMedia;
        // Off Wi-Fi nothing is requested until the user confirms; cancel leaves no trace, because
        // the schedule cache was filled before this point.
        if (!YDDevice.isWifiConnected(mContext)) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dia, which) -> {
                        // getInstance() returns this same singleton.
                        getInstance().requestResource(infos, courseId, coursrTitle);
                        Toaster.toast(mContext, "已加入下载队列");
                        if (isCourse) {
                            IntentManager.startDownloadCenterActivity(context, finalHasMedia);
                        }
                    }).setMessage("您正在使用移动数据，确定下载?")
                    .create();
            dialog.show();
        } else {
            getInstance().requestResource(infos, courseId, coursrTitle);
            Toaster.toast(mContext, "已加入下载队列");
            if (isCourse) {
                IntentManager.startDownloadCenterActivity(context, finalHasMedia);
            }
        }
    }

    /**
     * Expects an object whose "result" holds a code and whose "data" maps each pid to a page
     * object with VIDEO, IMAGE and AUDIO URL arrays. A non-200 code or a missing data object ends
     * quietly. Any exception is printed, and infos already handled stay saved.
     */
    private void dealArticleResourcesResult(List<DownloadScheduleInfo2> infos, String body, String
            coursrTitle, String courseId) {

        try {
            if (TextUtils.isEmpty(body)) {
                return;
            }
            JSONObject object = new JSONObject(body);
            // optString returns a nested object as its JSON text, so "result" can be sent either
            // as an object or as a JSON string.
            JSONObject result = new JSONObject(object.optString("result"));
            // Only code 200 counts as allowed; any other code returns before a listener is
            // registered or a record is written.
            boolean auth = (result.optInt("code") == 200);
            if (!auth) {
                return;
            }
            // data is keyed by pid, so a page whose pid is absent gets a null object and
            // contributes only its native page resource.
            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                return;
            }
            // For each info: register a logger, build the new resource list, merge it with the old
            // record, start what is new, then save and refresh the cache.
            for (final DownloadScheduleInfo2 info : infos) {
                // Same finish-only logger as in realDownloadCourse, keyed by the info id.
                this.addPageDownloadListener(info.getId(), new PageDownloadListener() {
                    @Override
                    public void onDownloadPause(String lessonId) {

                    }

                    @Override
                    public void onDownloadPending(String lessonId) {

                    }

                    @Override
                    public void onDownloadProgress(String lessonId, int status, int totalSize, double percent) {

                    }

                    @Override
                    public void onDownloadFailed(String lessonId) {

                    }

                    @Override
                    public void onDownloadFinish(String lessonId) {
                        params.clear();
                        BanXueDownload banXueDownload = getDownloadInfo(lessonId);
                        if (banXueDownload != null && !banXueDownload.isCourse()) {
                            String downloadUrl = banXueDownload.getDownloadUrl();
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                Uri uri = Uri.parse(downloadUrl);
                                if (uri != null) {
                                    String pid = uri.getQueryParameter("pid");
                                    params.put("articleId", pid);
                                }
                            }
                        }
                        params.put("courseId", courseId);
                        YDCommonLogManager.getInstance().logWithActionName(mContext, "article_downloadSucc", params);
                        Toaster.toast(mContext, "下载已完成");
                    }
                });
                // A null page object makes parse throw internally; parse catches it and returns an
                // empty list.
                JSONObject pageJsonObject = data.optJSONObject(info.getPid());
                List<BanXueDownload.Resource> videos = parse(info.getId(), pageJsonObject, MEDIA_TYPE_VIDEO);
                List<BanXueDownload.Resource> images = parse(info.getId(), pageJsonObject, MEDIA_TYPE_IMAGE);
                List<BanXueDownload.Resource> audios = parse(info.getId(), pageJsonObject, MEDIA_TYPE_AUDIO);
                // Resources go in the order images, audios, videos, with the native page last.
                ArrayList<BanXueDownload.Resource> resources = new ArrayList<>();
                resources.addAll(images);
                resources.addAll(audios);
                resources.addAll(videos);
                // Null when there is no row, or when any old resource has lost its engine task; in
                // both cases every resource is treated as new.
                BanXueDownload banXueDownload = getDownloadInfo(info.getId());
                //添加本页的
                String url = getNativePageUrl(info.getPid());
                if (url != null) {
                    BanXueDownload.Resource nativePageResource = new BanXueDownload.Resource(info.getId(), url, -1,
                            MEDIA_TYPE_TEXT);
                    resources.add(nativePageResource);
                }
                ArrayList<BanXueDownload.Resource> newResources = new ArrayList<>();
                // Text resources skip the duplicate check, so the native page is downloaded again
                // each time.
                boolean hasOld = (banXueDownload != null && banXueDownload.getResources() != null);
                List<BanXueDownload.Resource> oldResources = hasOld ? banXueDownload.getResources() : null;
                for (BanXueDownload.Resource re : resources) {
                    if (hasOld && re.getMediaType() != MEDIA_TYPE_TEXT) {
                        // Returns either a matching old resource to keep, or re itself, in which
                        // case re is downloaded as a new resource.
                        BanXueDownload.Resource old = checkDuplicated(oldResources, re);
                        if (old != re) {
                            newResources.add(old);
                            int s = old.getStatus();
                            //暂停 或 等待状态下的直接设置
                            if (s == 4 || s == 1) {
                                //恢复下载
                                if (NetWorkUtils.isNetworkAvailable(mContext)) {
                                    // Binds before resuming, so the callbacks from the resumed
                                    // task already find their lesson id.
                                    bindDownloadListener(old.getDownloadId(), info.getId());
                                    mDownloadManager.resumeByDownloadId(old.getDownloadId());
                                } else {
                                    Toaster.toast(mContext, "网络好像不可用哦~");
                                    // With no network, this returns from the whole method: later
                                    // infos are skipped, and the old record of this info is saved
                                    // back as it was.
                                    DownloadDBUtils.saveBanXueDownload(mContext, banXueDownload);
                                    return;
                                }
                            }
                            // A reused resource keeps its old download id and is not started
                            // again.
                            continue;
                        }
                    }
                    // Added before doDownload, which writes the download id and local URI into
                    // this same object, so the saved record holds them.
                    newResources.add(re);
                    //直接下载新的资源
                    doDownload(info.getId(), re, getGroupId());
                }

                // Runs before the save below, because deleteResource also deletes the database row
                // mapped to each removed download id, and the save recreates it.
                if (hasOld) {
                    clearUselessResource(oldResources, newResources);
                }
                info.setCourseTitle(coursrTitle);
                // A fresh record replaces the old one. downloadUrl holds the page URL, and the
                // completion logger later reads its pid query parameter back out of it.
                BanXueDownload newDownload = new BanXueDownload(info, newResources, courseId);
                newDownload.setCourse(false);
                // isCourse false here sends this record to the lists queried with the opposite
                // flag from course records.
                newDownload.setDownloadUrl(info.getUrl());
                //DB 保存或者替换最新的
                DownloadDBUtils.saveBanXueDownload(mContext, newDownload);
                // Refreshes the cached object only when one is still held; otherwise the next
                // getDownloadInfo loads from the database.
                updateCache(newDownload.getLessonId());
                mPageListenerBridge.checkListener(newDownload.getLessonId());
            }
            // Re-caches the infos once all pages are processed.
            updateScheduleInfoCache(infos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites the resources and last-modified time of the cached object in place, so every
     * holder of that object sees the saved list. Does nothing when the record is not cached.
     * Re-adding it binds listeners for its unfinished resources.
     */
    private void updateCache(String lessonId) {
        BanXueDownload cacheDownload = getDownloadInfoFromCache(lessonId);
        if (cacheDownload == null) {
            return;
        }
        BanXueDownload newDownload = DownloadDBUtils.getBanXueDownloadById(mContext, lessonId);
        if (newDownload != null) {
            cacheDownload.setResources(newDownload.getResources());
            cacheDownload.setLastModified(newDownload.getLastModified());
        }
        // Runs even when the database lookup returns null, which rebinds the old resources of the
        // cached object.
        addCacheAndUpdate(cacheDownload);
    }


    /**
     * Starts one resource in the engine and writes the new download id and local URI back onto it.
     * Without a network or a URL it only shows a toast and leaves the resource unchanged. It also
     * records download id to info id in mResourceMapForAll, which getInfoId and deleteResource
     * read.
     */
    private void doDownload(String infoId, BanXueDownload.Resource resource, String groupId) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            Toaster.toast(mContext, "网络好像不可用哦~");
            return;
        }
        if (TextUtils.isEmpty(resource.getUrl())) {
            Toaster.toast(mContext, "资源地址为空");
            return;
        }

        String source = resource.getUrl();
        Uri resourceUri = Uri.parse(source);
        // Uri.fromFile gives a file scheme URI, which java.net.URI and the File(URI) constructor
        // need.
        Uri destination = getFileDestinationUri(mContext, resourceUri.toString());
        URI uri = URI.create(destination.toString());
        File file = new File(uri);
        Logcat.v("DownloadManager", "id:" + resource.getDownloadId() + ", sw download file: " + file);
        // For m3u8 the path is fixed per URL, so a leftover file from an earlier attempt is
        // deleted before the new task writes there.
        if (file.exists()) {
            Logcat.v("DownloadManager", "id:" + resource.getDownloadId() + ", sw download file exist: " + file);
            file.delete();
        }
        com.youdao.download2.DownloadTask.Builder builder = new com.youdao.download2.DownloadTask.Builder(source)
                .localPath(destination)
                .addHeader("Cookie", YDAccountInfoManager.getInstance().
                        getCookieString())
                .addHeader("Referer", BaseUrlManager.getBaseUrlInterface().getLiveBaseUrl());
        // Only m3u8 sources get the liveId, groupId and url headers and the expected size.
        if (DownloadUtils.isM3u8(source)) {
            // When the info id is not in the schedule cache, liveId and size are left out, but
            // groupId and url are still sent.
            DownloadScheduleInfo2 info = mScheduleInfoCache.get(infoId);
            if (info != null) {
                if (info.getLiveId() != null) {
                    builder.addHeader("liveId", info.getLiveId());
                } else {
                    builder.addHeader("liveId", "-1");
                }
                // getVideo() must be non-null here; page-type infos reach this only when their
                // media URL ends in m3u8.
                builder.size(info.getVideo().getSize());
            }
            builder.addHeader("groupId", groupId);
            builder.addHeader("url", source);
        }
        // start returns the engine id, which every later pause, resume, restart and delete uses
        // for this resource.
        long downloadId = mDownloadManager.start(builder.build());
        resource.setLocalUri(destination.toString());
        resource.setDownloadId(downloadId);
        // The only place that fills mResourceMapForAll, so getInfoId knows only ids started in
        // this process.
        mResourceMapForAll.put(downloadId, infoId);
    }

    /**
     * Takes the text after the last dot and compares it case-insensitively. Example:
     * "v/abc/index.m3u8" gives "m3u8" and returns true, while "x.m3u8?t=1" gives "m3u8?t=1" and
     * returns false. A URL with no dot compares the whole string.
     */
    public static boolean isM3u8(String url) {
        if (url == null || url.length() < 4)
            return false;
        // lastIndexOf returns -1 when there is no dot, so the substring starts at 0.
        String extensionName = url.substring(url.lastIndexOf('.') + 1);
        return "m3u8".equalsIgnoreCase(extensionName);

    }

    /**
     * Chooses where a resource is saved under the app's external ".Courses" directory.
     */
    private static Uri getFileDestinationUri(Context context, String url) {
        Uri savedUri;
        if (isM3u8(url)) {
            String beginString = url.substring(0, url.lastIndexOf('/'));
            String savePath = context.getExternalFilesDir(".Courses") + beginString.substring(beginString
                    .lastIndexOf('/'));
            File f = new File(savePath);
            if (!f.exists()) {
                Logcat.i("path", "下载文件夹路径不存在，已创建");
                f.mkdirs();
            }
            String endString = url.substring(url.lastIndexOf('/') + 1);
            savedUri = Uri.fromFile(new File(savePath, endString));

        } else {
            File dir = context.getExternalFilesDir(".Courses");
            // Other files get a hidden name made of MD5.stringToMD5(url), the current milliseconds
            // and the decrypted-file suffix, so two downloads of the same URL never share a path.
            File file = new File(dir, "." + MD5.stringToMD5(url) + System.currentTimeMillis() + "." +
                    Consts.FILE_DECRYPTED_SUFFIX);
            savedUri = Uri.fromFile(file);
        }

        return savedUri;

    }

    private BanXueDownload.Resource checkDuplicated(List<BanXueDownload.Resource> oldResources, BanXueDownload
            .Resource re) {
        // Scans from the end, so when several old resources match, the one added last is used.
        for (int i = oldResources.size() - 1; i >= 0; i--) {
            BanXueDownload.Resource old = oldResources.get(i);
            // Candidates of another media type are skipped before any URL is parsed.
            if (re.getMediaType() == old.getMediaType()) {
                try {
                    //除了scheme不相等意外，其他相同
                    if (!TextUtils.equals(Uri.parse(old.getUrl()).getSchemeSpecificPart(),
                            Uri.parse(re.getUrl()).getSchemeSpecificPart())) {
                        continue;
                    }
                    int sf = old.getStatusDescribe();
                    if (sf == 0) {
                        //重复的资源，取上一次 解析的
                        return old;
                    } else if (sf == 1) {
                        //上次失败了，直接删除，等待下次下载最新的
                        deleteResource(old.getDownloadId());
                        return re;
                    } else if (sf == 2) {
                        //失败的直接删除
                        if (old.getStatus() == 16) {
                            deleteResource(old.getDownloadId());
                            return re;
                        }
                        return old;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return re;
    }

    /**
     * Deletes each old resource whose URL, ignoring the scheme, matches no URL in the new list.
     * Unlike checkDuplicated this ignores media type, so text pages count too. Parsing errors only
     * skip that comparison.
     */
    private void clearUselessResource(List<BanXueDownload.Resource> oldResources, List<BanXueDownload.Resource>
            newResources) {
        // Goes backwards through the list only to read; nothing is removed from oldResources
        // itself.
        for (int i = oldResources.size() - 1; i >= 0; i--) {
            BanXueDownload.Resource old = oldResources.get(i);
            boolean has = false;
            for (BanXueDownload.Resource nr : newResources) {
                try {
                    //除了scheme不相等意外，其他相同，认为是一个
                    if (TextUtils.equals(Uri.parse(nr.getUrl()).getSchemeSpecificPart(),
                            Uri.parse(old.getUrl()).getSchemeSpecificPart())) {
                        has = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // deleteResource also deletes the database row of the lesson mapped to that download
            // id.
            if (!has) {
                deleteResource(old.getDownloadId());
            }
        }
    }


    /**
     * An empty pid gives null, and the caller then adds no page resource. Example: pid "p1" gives
     * DOWNLOAD_PAGE_URL + "p1?api_version=2.0" followed by the common info string.
     */
    private static String getNativePageUrl(String pagePid) {
        if (TextUtils.isEmpty(pagePid)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(HttpConsts.DOWNLOAD_PAGE_URL);
        builder.append(pagePid).append("?api_version=2.0").append(Env.agent().getCommonInfo());
        return builder.toString();
    }


    /**
     * Builds one Resource per non-empty URL in the array for the type's key, each with download id
     * -1 until doDownload starts it. Any exception, including a null page object, returns whatever
     * has been collected so far.
     */
    public static List<BanXueDownload.Resource> parse(String infoId, JSONObject pages, int mediaType) {
        final List<BanXueDownload.Resource> resources = new ArrayList<>();
        String mediaTypeString = getMediaTypeString(mediaType);
        try {
            JSONArray array = pages.optJSONArray(mediaTypeString);
            if (array == null || array.length() == 0) {
                return resources;
            }
            int size = array.length();
            for (int i = 0; i < size; i++) {
                // optString gives an empty string for a null entry, so such an entry is skipped by
                // the check below.
                String url = array.optString(i);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                BanXueDownload.Resource resource = new BanXueDownload.Resource(infoId, url, -1, mediaType);
                resources.add(resource);
            }
        } catch (Exception ignored) {
        }
        return resources;
    }



    /**
     * Caches a weak reference under the lesson id and then binds every unfinished resource.
     * getResources() must not be null here.
     */
    private void addCacheAndUpdate(BanXueDownload banXueDownload) {
        mCache.put(banXueDownload.getLessonId(), new WeakReference<BanXueDownload>(banXueDownload));
        List<BanXueDownload.Resource> resources = banXueDownload.getResources();
        for (BanXueDownload.Resource r : resources) {
            observeIfNecessary(r, banXueDownload.getLessonId());
        }
    }

    /**
     * Resources at status 8 are skipped; all others are bound and synced with the engine, which
     * can replay one event.
     */
    private void observeIfNecessary(BanXueDownload.Resource resource, String infoId) {
        if (resource.getStatus() != 8) {
            bindDownloadListener(resource.getDownloadId(), infoId);
            //判断是否需要从DownloadManager同步状态(可能下载完中间被其他地方操作了)
            checkSyncStatus(resource);
        }
    }

    /**
     * Records the download id to lesson id mapping first, so that the shared listener can resolve
     * the very first callback.
     */
    private void bindDownloadListener(long downloadId, String infoId) {
        //记录下载信息
        mStatusListenerMap.put(downloadId, infoId);
        // Every bound download id gets the same listener object.
        mDownloadManager.addDownloadListener(downloadId, mCacheStatusListener);
    }


    /**
     * Pulls the current state from the download manager. When it differs from the cached status,
     * the matching listener callback is replayed. If no task is found, the status stays the same
     * and nothing is replayed; nor is anything replayed before the task has reported once.
     */
    private void checkSyncStatus(BanXueDownload.Resource resource) {
        // The status is kept before setupResource overwrites it from the engine.
        int statusNow = resource.getStatus();
        // When no matching task entity exists, the resource is unchanged and the check below
        // returns.
        setupResource(resource);
        int newStatus = resource.getStatus();
        // No replay happens without a stored task, because each callback takes a task as its
        // argument.
        if (statusNow == newStatus || mDownloadTasks.get(resource.getDownloadId()) == null) {
            return;
        }
        switch (newStatus) {
            case 2:
                mCacheStatusListener.onDownloadProgress(mDownloadTasks.get(resource.getDownloadId()));
                break;
            case 1:
                mCacheStatusListener.onDownloadPending(mDownloadTasks.get(resource.getDownloadId()));
                break;
            case 8:
                mCacheStatusListener.onDownloadFinish(mDownloadTasks.get(resource.getDownloadId()));
                break;
            case 16:
                mCacheStatusListener.onDownloadFailed(mDownloadTasks.get(resource.getDownloadId()), "unknown error");
                break;
            case 4:
                mCacheStatusListener.onDownloadPause(mDownloadTasks.get(resource.getDownloadId()));
                break;

        }
    }


    /**
     * The one engine listener for every bound download id. Each callback stores the task, resolves
     * the cached Resource and then acts; callbacks for ids whose record has left the weak cache
     * are ignored, and their mapping is removed.
     */
    private DownloadListener mCacheStatusListener = new DownloadListener() {
        @Override
        public void onDownloadProgress(DownloadTask downloadTask) {
            // Stored before the lookup, so checkSyncStatus can replay even when the resource is
            // not found this time.
            mDownloadTasks.put(DownloadUtils.getDownloadId(downloadTask), downloadTask);
            long downloadId = DownloadUtils.getDownloadId(downloadTask);
            // Passing the task's file path also replaces the resource's local URI with that path.
            BanXueDownload.Resource s01resource = findResourceInCache(downloadId, downloadTask.getFilePath());
            if (s01resource != null) {
                boolean statusChanged = false;
                // Each change is tracked so that identical progress reports cause no database
                // write and no page event.
                if (s01resource.getStatus() != 2) {
                    s01resource.setStatus(2);
                    statusChanged = true;
                }
                if (s01resource.getDownloadedBytes() != downloadTask.getCurrentProgress()) {
                    s01resource.setDownloadedBytes(downloadTask.getCurrentProgress());
                    statusChanged = true;
                }
                if (s01resource.getTotalBytes() != downloadTask.getFileSize()) {
                    s01resource.setTotalBytes(downloadTask.getFileSize());
                    statusChanged = true;
                }
                // Saves the record and notifies the page only when status, downloaded bytes or
                // total bytes changed.
                if (statusChanged) {
                    updatePageInfoInCache(downloadId);
                    mPageListenerBridge.onDownloadProgress(downloadTask);
                    Logcat.e("DownloadManager", "id:" + downloadId + ",onDownloadProgress() : offset: "
                            + downloadTask.getCurrentProgress() + ", total: " + downloadTask.getFileSize());
                }
            }
        }

        @Override
        public void onDownloadPause(DownloadTask downloadTask) {
            mDownloadTasks.put(DownloadUtils.getDownloadId(downloadTask), downloadTask);
            long s01id = DownloadUtils.getDownloadId(downloadTask);
            BanXueDownload.Resource s01resource = findResourceInCache(s01id, downloadTask.getFilePath());
            if (s01resource != null) {
                // Acts only on the change into status 4, so repeated pause callbacks are ignored.
                if (s01resource.getStatus() != 4) {
                    s01resource.setStatus(4);
                    updatePageInfoInCache(s01id);
                    mPageListenerBridge.onDownloadPause(downloadTask);
                }
            }
        }

        @Override
        public void onDownloadPending(DownloadTask downloadTask) {
            mDownloadTasks.put(DownloadUtils.getDownloadId(downloadTask), downloadTask);
            long s01id = DownloadUtils.getDownloadId(downloadTask);
            BanXueDownload.Resource s01resource = findResourceInCache(s01id, downloadTask.getFilePath());
            if (s01resource != null) {
                if (s01resource.getStatus() != 1) {
                    s01resource.setStatus(1);
                    updatePageInfoInCache(s01id);
                    mPageListenerBridge.onDownloadPending(downloadTask);
                }
            }
        }

        @Override
        public void onDownloadFinish(DownloadTask downloadTask) {
            mDownloadTasks.put(DownloadUtils.getDownloadId(downloadTask), downloadTask);
            long downloadId = DownloadUtils.getDownloadId(downloadTask);
            BanXueDownload.Resource s01resource = findResourceInCache(downloadId, downloadTask.getFilePath());
            if (s01resource != null) {
                // Status is not set to 8 directly; setupResource reloads the final status, bytes
                // and path from the engine before the record is saved and the page is told.
                if (s01resource.getStatus() != 8) {
                    setupResource(s01resource);
                    updatePageInfoInCache(downloadId);
                    mPageListenerBridge.onDownloadFinish(downloadTask);
                    Logcat.v("DownloadManager", "id:" + downloadId + ", onDownloadFinish()");
                    // Only video resources are passed to FileEncryptUtil after finishing; images,
                    // audio and text pages are not.
                    if (s01resource.getMediaType() == MEDIA_TYPE_VIDEO) {
                        FileEncryptUtil.getInstance().encrypt(s01resource.getLocalUri());
                    }
                }
            }
        }

        @Override
        public void onDownloadFailed(DownloadTask downloadTask, String msg) {
            // A toast is shown on every failure callback, including the ones followed by an
            // automatic retry.
            mDownloadTasks.put(DownloadUtils.getDownloadId(downloadTask), downloadTask);
            // toastLong runs before the resource lookup, so even failures of ids that are no
            // longer cached show it.
            Toaster.toastLong(mContext, "资源下载失败");
            long downloadId = DownloadUtils.getDownloadId(downloadTask);
            BanXueDownload.Resource resource = findResourceInCache(downloadId, null);
            if (resource != null) {
                // Comes from mResourceMapForAll, which only doDownload fills, so a resource bound
                // after loading from the database ends here.
                String infoId = getInfoId(downloadId);
                if (infoId == null) {
                    return;
                }
                BanXueDownload download = BanXueDownloadManager.getInstance().getDownloadInfo(infoId);
                if (download != null) {
                    String logMessage = "id:" + resource.getDownloadId() + ", onDownloadFailed: " +
                            resource.getLocalUri() + "\n" + resource.getUrl() + "\n" + download.getLessonTitle();
                    Logcat.v("DownloadManager", logMessage);
                }
                // The engine is asked for its real state, because the failure callback may not
                // match it; the switch below handles that state.
                setupResource(resource);
                updatePageInfoInCache(downloadId);
                // For states 1, 2 and 4 the resource is rebound and the matching page event is
                // sent. State 8 sends finish without encrypting.
                switch (resource.getStatus()) {
                    case 1:
                        //假状态
                        Logcat.v("DownloadManager", "id:" + resource.getDownloadId() + ", fake pending");
                        observeIfNecessary(resource, infoId);
                        mPageListenerBridge.onDownloadPending(downloadTask);
                        break;
                    case 2:
                        //假状态
                        Logcat.v("DownloadManager", "id:" + resource.getDownloadId() + ", fake running");
                        observeIfNecessary(resource, infoId);
                        mPageListenerBridge.onDownloadProgress(downloadTask);
                        break;
                    case 8:
                        //假状态
                        Logcat.v("DownloadManager", "id:" + resource.getDownloadId() + ", fake successful");
                        mPageListenerBridge.onDownloadFinish(downloadTask);
                        break;
                    case 4:
                        //假状态
                        observeIfNecessary(resource, infoId);
                        mPageListenerBridge.onDownloadPause(downloadTask);
                        break;
                    // On a real failure the local file is deleted and the task restarted, up to
                    // the limit in canRetry; after that the page gets the failure.
                    case 16:
                        //突破5次后放弃，到此为止
                        //re 5次
                        if (canRetry(resource.getDownloadId())) {
                            try {
                                Logcat.v("DownloadManager", "id:" + resource.getDownloadId() +
                                        ", retry(failed):" + mRetryCount.get(downloadId));
                                observeIfNecessary(resource, infoId);
                                File file = resource.getLocalFile();
                                if (file != null && file.exists()) {
                                    file.delete();

                                }
                                // The resource keeps its download id through a restart, so its
                                // listener binding and map entries stay valid.
                                mDownloadManager.restartByDownloadId(downloadId);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached once canRetry has refused, which also resets the counter for
                            // the next round of failures.
                            mPageListenerBridge.onDownloadFailed(downloadTask, msg);
                        }
                        break;
                }
            }
        }

        // Resolves the lesson id through mStatusListenerMap, then scans that cached record's
        // resources for the download id.
        private BanXueDownload.Resource findResourceInCache(long downloadId, String localUri) {
            String infoId = mStatusListenerMap.get(downloadId);
            if (infoId != null) {
                BanXueDownload download = getDownloadInfoFromCache(infoId);
                if (download != null) {
                    List<BanXueDownload.Resource> resources = download.getResources();
                    for (BanXueDownload.Resource r : resources) {
                        if (r.getDownloadId() == downloadId) {
                            if (localUri != null) {
                                r.setLocalUri(localUri);
                            }
                            return r;
                        }
                    }
                }
                // Removes the mapping when the record has left the cache or no longer holds this
                // id, so later callbacks for that id end quickly.
                mStatusListenerMap.remove(downloadId);
            }
            return null;
        }

        // Recomputes page-level progress on the record and saves it; getDownloadInfo may load the
        // record from the database if it is no longer cached.
        private void updatePageInfoInCache(long downloadId) {
            // Nothing is saved when the download id is not bound to a lesson.
            String infoId = mStatusListenerMap.get(downloadId);
            if (infoId != null) {
                //更新数据内存
                BanXueDownload download = getDownloadInfo(infoId);
                if (download != null) {
                    download.updatePageInfo();
                }
                //save to db
                DownloadDBUtils.saveBanXueDownload(mContext, download);
            }
        }
    };

    /**
     * Null both for an id that was never cached and for a record already collected.
     */
    private BanXueDownload getDownloadInfoFromCache(String lessonId) {
        WeakReference<BanXueDownload> reference = mCache.get(lessonId);
        return reference != null ? reference.get() : null;
    }

    /**
     * Drops the cache entry and, when the record is still alive, detaches the engine listener from
     * each of its resources. mStatusListenerMap keeps its entries.
     */
    public synchronized void removeDownloadInfoFromCache(String lessonId) {
        WeakReference<BanXueDownload> remove = mCache.remove(lessonId);
        if (remove == null) {
            return;
        }
        BanXueDownload banXueDownload = remove.get();
        if (banXueDownload == null) {
            return;
        }
        List<BanXueDownload.Resource> resources = banXueDownload.getResources();
        if (resources == null) {
            return;
        }
        for (BanXueDownload.Resource re : resources) {
            // Each resource's download id is detached separately.
            mDownloadManager.removeListener(re.getDownloadId());
        }
    }

    /**
     * Keeps the finished records whose isCourse() differs from the argument: false keeps course
     * records, true keeps article records. The permit flag is copied from the row onto the cached
     * object that replaces it.
     */
    public ArrayList<BanXueDownload> getDownloadedList(Boolean isCourse, ArrayList<BanXueDownload> pageData) {
        ArrayList<BanXueDownload> deepCopyData = new ArrayList<>();
        if (pageData != null && !pageData.isEmpty()) {
            deepCopyData.addAll(pageData);
            // Walks backwards so that remove(i) never shifts the indexes still to be visited.
            for (int i = deepCopyData.size() - 1; i >= 0; i--) {
                BanXueDownload item = deepCopyData.get(i);
                BanXueDownload cached = getDownloadInfoFromCache(item.getLessonId());
                // Items with the same isCourse as the argument are dropped first.
                if (item.isCourse() == isCourse) {
                    deepCopyData.remove(i);
                } else {
                    //从缓存中找到最新的
                    if (cached != null) {
                        //只保留下载完成的
                        if (cached.isAllResourceDownloadFinish()) {
                            // The cached object takes the row's place, so callers get the live
                            // instance that the listener updates.
                            cached.setPermit(deepCopyData.get(i).isPermit());
                            deepCopyData.set(i, cached);
                            continue;
                        } else {
                            deepCopyData.remove(i);
                            continue;
                        }
                    } else {
                        // When setupResource fails because a task is missing, the row is kept as
                        // loaded, unrefreshed and uncached.
                        if (setupResource(item)) {
                            if (item.isAllResourceDownloadFinish()) {
                                //添加到缓存
                                addCacheAndUpdate(item);
                            } else {
                                deepCopyData.remove(i);
                            }
                        }
                    }
                }

            }
        }
        return deepCopyData;
    }

    /**
     * Reads every record from the database, ordered by time.
     */
    public ArrayList<BanXueDownload> getDownloadedList(Boolean isCourse) {
        return getDownloadedList(isCourse, DownloadDBUtils.getAllCourseOrderByTime(mContext));
    }

    /**
     * Keeps the first record of each run of equal course ids, among records whose isCourse differs
     * from isVideo. Only neighbouring duplicates are merged: courses A, A, B, A give A, B, A.
     */
    public ArrayList<BanXueDownload> getTitles(boolean isVideo) {
        ArrayList<BanXueDownload> downloads = DownloadDBUtils.getAllCourseOrderByTime(mContext);
        ArrayList<BanXueDownload> result = new ArrayList<>();
        String lastCourseId = "";
        for (BanXueDownload bd : downloads) {
            if (bd.isCourse() == isVideo) {
                continue;
            }
            // lastCourseId starts empty, so the first record that passes the filter is always
            // added.
            if (!TextUtils.equals(bd.getCourseId(), lastCourseId)) {
                result.add(bd);
            }
            lastCourseId = bd.getCourseId();
        }
        return result;
    }

    /**
     * The reverse of getDownloadedList: keeps unfinished records whose isCourse differs from the
     * argument. An item is dropped when either the cached copy or the row is finished.
     */
    public ArrayList<BanXueDownload> getDownloadingList(Boolean isCourse, ArrayList<BanXueDownload> pageData) {
        ArrayList<BanXueDownload> deepCopyData = new ArrayList<>();
        if (pageData != null && !pageData.isEmpty()) {
            deepCopyData.addAll(pageData);
            for (int i = deepCopyData.size() - 1; i >= 0; i--) {
                BanXueDownload item = deepCopyData.get(i);
                // Removed before the cache lookup, so records of the other kind are never touched.
                if (item.isCourse() == isCourse) {
                    deepCopyData.remove(i);
                    continue;
                }
                BanXueDownload cached = getDownloadInfoFromCache(item.getLessonId());
                //从缓存中找到最新的
                if (cached != null) {
                    //只保留没有下载完成的
                    if (cached.isAllResourceDownloadFinish() || item.isAllResourceDownloadFinish()) {
                        // Checking the row too drops it as soon as the database shows it finished,
                        // even if the cached object has not caught up.
                        deepCopyData.remove(i);
                    } else {
                        cached.setPermit(deepCopyData.get(i).isPermit());
                        deepCopyData.set(i, cached);
                    }
                } else {
                    // When setupResource fails, the row stays in the list unchanged and is not
                    // cached.
                    if (setupResource(item)) {
                        if (!item.isAllResourceDownloadFinish()) {
                            //添加到缓存
                            addCacheAndUpdate(item);
                        } else {
                            deepCopyData.remove(i);
                        }
                    }

                }
            }
        }
        return deepCopyData;
    }

    /**
     * Reads every record from the database, ordered by time.
     */
    public ArrayList<BanXueDownload> getDownloadingList(Boolean isCourse) {
        return getDownloadingList(isCourse, DownloadDBUtils.getAllCourseOrderByTime(mContext));
    }

    /**
     * 为下载管理器中已丢失任务的未完成下载重新创建下载任务，并将其暂停
     */
    public void resetOldDownloadings() {
        List<BanXueDownload> pageData = new ArrayList<>();
        // Passing true and then false collects the unfinished records of both kinds.
        pageData.addAll(getDownloadingList(true));
        pageData.addAll(getDownloadingList(false));
        for (BanXueDownload download : pageData) {
            // Null means at least one unfinished resource has no engine task; only those records
            // are rebuilt.
            BanXueDownload filteredDownload = filterOldDownload(download);
            if (filteredDownload==null){
                // A record with no resources has nothing to restart and is skipped.
                if (EmptyUtils.isEmpty(download.getResources())){
                    continue;
                }
                // Same finish-only logger as the other download paths, using the record's own
                // course id.
                this.addPageDownloadListener(download.getLessonId(), new PageDownloadListener() {
                    @Override
                    public void onDownloadPause(String lessonId) {

                    }

                    @Override
                    public void onDownloadPending(String lessonId) {

                    }

                    @Override
                    public void onDownloadProgress(String lessonId, int status, int totalSize, double percent) {

                    }

                    @Override
                    public void onDownloadFailed(String lessonId) {

                    }

                    @Override
                    public void onDownloadFinish(String lessonId) {
                        params.clear();
                        BanXueDownload banXueDownload = getDownloadInfo(lessonId);
                        if (banXueDownload != null && !banXueDownload.isCourse()) {
                            String downloadUrl = banXueDownload.getDownloadUrl();
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                Uri uri = Uri.parse(downloadUrl);
                                if (uri != null) {
                                    String pid = uri.getQueryParameter("pid");
                                    params.put("articleId", pid);
                                }
                            }
                        }
                        // download is the loop variable, captured as effectively final for this
                        // record.
                        params.put("courseId", download.getCourseId());
                        YDCommonLogManager.getInstance().logWithActionName(mContext, "article_downloadSucc", params);
                        Toaster.toast(mContext, "下载已完成");
                    }
                });
                // Every resource is started again with doDownload, finished ones included, and
                // each gets a new download id.
                long[] downloadIds = new long[download.getResources().size()];
                for (int i=0;i<download.getResources().size();i++){
                    // doDownload writes the new id onto the resource; the id is read on the next
                    // line.
                    doDownload(download.getLessonId(), download.getResources().get(i),getGroupId());
                    downloadIds[i] = download.getResources().get(i).getDownloadId();
                }
                //DB 保存或者替换最新的
                DownloadDBUtils.saveBanXueDownload(mContext, download);
                // The record is saved with the new ids before the cache is refreshed, so
                // updateCache reads them from the database.
                updateCache(download.getLessonId());
                mPageListenerBridge.checkListener(download.getLessonId());
                // All new tasks are stopped at once, so the rebuilt downloads wait in a paused
                // state until the user resumes them.
                mDownloadManager.stopByDownloadId(downloadIds);
            }
        }
    }

    /**
     * Returns null when any resource not at status 8 has no task in the engine; otherwise returns
     * the same object unchanged.
     */
    public BanXueDownload filterOldDownload(BanXueDownload download){
        boolean isEmpty = false;
        for (BanXueDownload.Resource resource : download.getResources()){
            List<DownloadEntity> downloadEntities = mDownloadManager.filterTaskByDownloadId(resource.getDownloadId());
            // A finished resource without a task does not count, because its file is already
            // there.
            if (EmptyUtils.isEmpty(downloadEntities) && (resource.getStatus() != 8)){
                isEmpty = true;
                break;
            }
        }
        if (isEmpty){
            Logcat.e("delete Old", "isEmpty");
            return null;
        }
        return download;
    }

    /**
     * The engine may hold several entities for one download id; this returns the one whose key
     * equals the resource URL, or null.
     */
    public DownloadEntity getTaskEntityByDownloadId(long downloadId, String url){
        DownloadEntity downloadEntity = null;
        List<DownloadEntity> downloadEntities = mDownloadManager.filterTaskByDownloadId(downloadId);
        if (EmptyUtils.isEmpty(downloadEntities)){
            return downloadEntity;
        }
        for (DownloadEntity target : downloadEntities){
            String key = target.getKey();
            // key must not be null here, because equals is called on it.
            if (key.equals(url)){
                downloadEntity = target;
                break;
            }
        }
        return downloadEntity;
    }


    /**
     * Stops at the first resource without an engine task; resources before it have already been
     * updated.
     */
    private boolean setupResource(BanXueDownload download) {
        List<BanXueDownload.Resource> resources = download.getResources();
        for (BanXueDownload.Resource re : resources) {
            boolean ok = setupResource(re);
            if (!ok) {
                //下载管理器中找不到对应的任务
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the file path, mapped status, downloaded bytes and total bytes from the engine
     * entity. Returns false and changes nothing when no entity matches the id and URL.
     */
    public boolean setupResource(BanXueDownload.Resource resource) {
        DownloadEntity taskEntity = getTaskEntityByDownloadId(resource.getDownloadId(), resource.getUrl());
        if (taskEntity == null) {
            return false;
        }
        // The path is turned into a file URI, the same form that doDownload stores.
        String file = taskEntity.getFilePath();
        Uri localUri = Uri.fromFile(new File(file));
        if (!TextUtils.isEmpty(localUri.toString())) {
            resource.setLocalUri(localUri.toString());
        }
        // mappingStatus converts the engine state into the status codes used throughout this
        // class.
        resource.setStatus(mDownloadManager.mappingStatus(taskEntity.getState()));
        resource.setDownloadedBytes(taskEntity.getCurrentProgress());
        Logcat.e("DownloadManager", "taskEntity.getCurrentProgress(): " + taskEntity.getCurrentProgress());
        resource.setTotalBytes(taskEntity.getFileSize());
        return true;
    }


    /**
     * Package-private lookup backed by mResourceMapForAll; it returns null for ids not started by
     * doDownload in this process.
     */
    String getInfoId(long downloadId) {
        return mResourceMapForAll.get(downloadId);
    }

    /**
     * Deletes the whole database row of the lesson mapped to this id, not just the resource, and
     * then the engine task.
     */
    private void deleteResource(long downloadId) {
        String infoId = mResourceMapForAll.get(downloadId);
        // infoId is null when the id was never started here.
        DownloadDBUtils.delete(mContext, infoId);
        mDownloadManager.deleteByDownloadId(downloadId);
    }

    /**
     * Retry counts kept in memory, per download id.
     */
    private final LongSparseArray<Integer> mRetryCount = new LongSparseArray<Integer>();

    /**
     * Allows five automatic restarts per id, then refuses once and resets. Example: failures 1 to
     * 5 each restart, failure 6 returns false and sets the count to 0, and failure 7 restarts
     * again.
     */
    private boolean canRetry(long downloadId) {
        Integer retryCount = mRetryCount.get(downloadId);
        if (retryCount == null) {
            retryCount = 0;
        }
        //失败自动尝试5次
        if (retryCount < 5) {
            // Counts this attempt before returning, so the fifth call moves the count from 4 to 5.
            retryCount += 1;
            mRetryCount.put(downloadId, retryCount);
            return true;
        }

        // Resetting to 0 means the next failure after a refusal starts a new round of five.
        mRetryCount.put(downloadId, 0);
        return false;
    }

    /**
     * Stops every resource of each record in one batch per record; ids with no loadable record are
     * skipped.
     */
    public void pauseDownload(String... lessonIds) {
        if (lessonIds == null) {
            return;
        }
        for (String lessonId : lessonIds) {
            BanXueDownload download = getDownloadInfo(lessonId);
            if (download == null) {
                continue;
            }
            List<BanXueDownload.Resource> resources = download.getResources();
            if (resources != null) {
                // Filled from the end, but each index matches its resource, so the order is the
                // same.
                long[] downloadIds = new long[resources.size()];
                for (int i = resources.size() - 1; i >= 0; i--) {
                    BanXueDownload.Resource resource = resources.get(i);
                    downloadIds[i] = resource.getDownloadId();
                }
                mDownloadManager.stopByDownloadId(downloadIds);
            }
        }
    }

    /**
     * Resources at status 4, 1, 2 or 8 are resumed together, and resources at 16 lose their local
     * file and are restarted. Each one is bound first so its callbacks update the cache.
     */
    public void resumeDownload(String... infoIds) {
        if (infoIds == null) {
            return;
        }
        // 如果是暂停状态，或者等待状态
        // 如果是失败的状态，删除本地文件，重新开始
        List<Long> needResumeResources = new ArrayList<>();
        List<Long> needRestartResources = new ArrayList<>();
        // Ids whose record cannot be loaded are skipped without notice.
        for (String infoId : infoIds) {
            BanXueDownload download = getDownloadInfo(infoId);
            if (download == null) {
                continue;
            }
            List<BanXueDownload.Resource> resources = download.getResources();
            if (resources != null) {
                for (int i = resources.size() - 1; i >= 0; i--) {
                    BanXueDownload.Resource resource = resources.get(i);
                    int status = resource.getStatus();
                    switch (status) {
                        // Finished resources at status 8 are included in the resume batch as well.
                        case 4:
                        case 1:
                        case 2:
                        case 8:
                            bindDownloadListener(resource.getDownloadId(), infoId);
                            needResumeResources.add(resource.getDownloadId());
                            break;
                        // Deleting the file first makes the restart write from the beginning.
                        case 16:
                            bindDownloadListener(resource.getDownloadId(), infoId);
                            //删除本地文件
                            File localFile = resource.getLocalFile();
                            if (localFile != null && localFile.exists()) {
                                localFile.delete();
                            }
                            needRestartResources.add(resource.getDownloadId());
                            break;
                    }
                }
            }
        }
        if (!needResumeResources.isEmpty()) {
            long[] resources = new long[needResumeResources.size()];
            for (int i = needResumeResources.size() - 1; i >= 0; i--) {
                resources[i] = needResumeResources.get(i);
            }
            // The network check applies only to the resume batch.
            if (NetWorkUtils.isNetworkAvailable(mContext)) {
                mDownloadManager.resumeByDownloadIds(resources);
            } else {
                Toaster.toast(mContext, "网络好像不可用哦~");
                // Without a network this returns before the failed resources are restarted.
                return;
            }
        }

        if (!needRestartResources.isEmpty()) {
            long[] resources = new long[needRestartResources.size()];
            for (int i = needRestartResources.size() - 1; i >= 0; i--) {
                resources[i] = needRestartResources.get(i);
            }
            // Restarts are sent without a network check, and only when no resume batch needed one
            // or the network was available.
            mDownloadManager.restartByDownloadId(resources);
        }
    }

    /**
     * 在非详情页仍能获取到课程详细信息、参数等
     */
    private final HashMap<String, DownloadScheduleInfo2> mScheduleInfoCache;

    /**
     * Uses the same key scheme as realDownloadCourse: type 102 gets the id plus "_tutor", and all
     * others use the plain id.
     */
    private void updateScheduleInfoCache(List<DownloadScheduleInfo2> infos) {
        for (DownloadScheduleInfo2 info : infos) {
            // The suffix keeps a tutor entry from overwriting the plain entry with the same id.
            if (info.getType() == 102) {
                mScheduleInfoCache.put(info.getId() + "_tutor", info);
            } else {
                mScheduleInfoCache.put(info.getId(), info);
            }
        }
    }

    /**
     * Stores the info under the key that the caller has already built.
     */
    private void addScheduleInfoCache(String id, DownloadScheduleInfo2 info) {
        mScheduleInfoCache.put(id, info);
    }

    /**
     * One map shared by every completion logger; each one clears it before filling it, so events
     * are logged one at a time.
     */
    private final HashMap<String, String> params = new HashMap<>();
    /**
     * Set by download() and read through getGroupId for page-type and course-type downloads alike.
     */
    private String mGroupId = EMPTY_GROUP_ID;
    private final static String EMPTY_GROUP_ID = "-1";

    /**
     * Falls back to "-1" when the stored group id is empty.
     */
    private String getGroupId() {
        if (!EmptyUtils.isEmpty(mGroupId)) {
            return mGroupId;
        } else {
            return EMPTY_GROUP_ID;
        }
    }

    /**
     * Collects the file URIs of every task the engine lists as downloaded whose file exists, then
     * encrypts each one. Unlike onDownloadFinish, there is no media-type filter.
     */
    public void encryptAllDownloadedFile(Context context) {
        List<DownloadEntity> downloadedTasks = DownloadManager.getInstance(context).getAllDownloadedTask();
        List<String> fileUringos = new ArrayList<>();
        if (!EmptyUtils.isEmpty(downloadedTasks)) {
            for (DownloadEntity downloadEntity : downloadedTasks) {
                String localPath = downloadEntity.getFilePath();
                // The path is converted to a URI, because FileUtils and FileEncryptUtil both take
                // the URI form.
                String localUri = DownloadUtils.localPathToUri(localPath);
                if (FileUtils.existFileFromUri(localUri)) {
                    fileUringos.add(localUri);
                }
            }
        }

        // Encryption runs only after all existing files are collected, one file at a time, on the
        // calling thread.
        for (String uriStr : fileUringos) {
            FileEncryptUtil.getInstance().encrypt(uriStr);
            Logcat.d("FileEncryptUtil 被加密的uri", uriStr);
            Logcat.d("FileEncryptUtil", "time:" + System.currentTimeMillis());
        }
    }

}
