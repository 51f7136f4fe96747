/*
 * Static helpers that read and write BanXueDownload rows through the shared DownloadDBHelper, each
 * call fetching its Dao from getHelper(context). Save paths go through fillRecordInfo, which
 * copies titles and ids from a DownloadScheduleInfo2 onto its video record, then upsert that
 * record by primary key with createOrUpdate; the list savers batch those upserts in one
 * transaction. Reads look rows up by key or sort the whole table, and getLocalPlayUrl turns a
 * finished record into a local file URI, preferring an encrypted copy over a decrypted one.
 * Several methods log errors and return an empty list, null or 0 instead of throwing.
 */
package com.youdao.download.kedownloadcenter.database;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.youdao.download.kedownloadcenter.constant.Consts;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.model.DownloadScheduleInfo2;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.jssdk.common.util.Logcat;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadDBUtils {

    /**
     * Looks up each id in courseList by primary key and keeps only the rows that are found, so the
     * result can be shorter than the input. A SQL error drops any partial results and returns an
     * empty list.
     */
    public static ArrayList<BanXueDownload> getDownloadDetailList(Context context, ArrayList<String> courseList) {
        ArrayList<BanXueDownload> downloadTasks;
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            downloadTasks = new ArrayList<>();
            for (String courseId : courseList) {
                BanXueDownload courseDownload = dao.queryForId(courseId);
                if (courseDownload != null) {
                    downloadTasks.add(courseDownload);
                }
            }
        } catch (SQLException e) {
            Logcat.e("DownloadDBUtils", "getDownloadDetailList error " + e);
            return new ArrayList<>();
        }
        return downloadTasks;
    }

    /**
     * Returns one row per course. Rows are sorted by courseId ascending, then downloadTime
     * descending, so the first row of each courseId group is its most recent download.
     */
    public static ArrayList<BanXueDownload> getTitles(Context context, boolean getLiving) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            ArrayList<BanXueDownload> deleteList = new ArrayList<>();
            ArrayList<BanXueDownload> list = (new ArrayList<>(dao
                    .queryBuilder()
                    .orderBy("courseId", true)
                    .orderBy("downloadTime", false)
                    .query()));
            String preCourseId = "";
            for (BanXueDownload cd : list) {
                // A row is kept only when its courseId differs from the previous row's. For sorted
                // rows (A,30),(A,10),(B,20), only (A,30) and (B,20) are kept.
                if (!TextUtils.equals(cd.getCourseId(), preCourseId)) {
                    deleteList.add(cd);
                }
                preCourseId = cd.getCourseId();
            }
            return deleteList;
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "getTitles error " + e);
            return new ArrayList<>();
        }

    }

    /**
     * Rows are sorted by courseId, then lessonId, both ascending. If getDao or the query throws,
     * addAll never runs, so the caller gets an empty list.
     */
    public static ArrayList<BanXueDownload> getAllCourseOrderByTime(Context context) {
        ArrayList<BanXueDownload> courses = new ArrayList<>();
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            courses.addAll(dao.queryBuilder().orderBy("courseId", true).orderBy("lessonId", true).query());
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "getAllCourseOrderByTime error " + e);
        }
        return courses;
    }

    /**
     * Mutates the schedule's video record and returns it, so getVideo() must not be null. The
     * lesson title takes the schedule's course title if it is set, else the courseTitle argument,
     * else the schedule title. The sub-lesson title takes the schedule title, else courseTitle.
     * Ids are filled only when empty, from courseId and the schedule id, so ids already on the
     * video win. Example: an empty course title, courseTitle "Math" and title "Unit 1" give lesson
     * title "Math" and sub-lesson title "Unit 1".
     */
    public static BanXueDownload fillRecordInfo(DownloadScheduleInfo2 scheduleInfo, String courseTitle, String courseId) {
        if (!EmptyUtils.isEmpty(scheduleInfo.getCourseTitle())) {
            scheduleInfo.getVideo().setLessonTitle(scheduleInfo.getCourseTitle());
        } else {
            if (EmptyUtils.isEmpty(courseTitle)) {
                scheduleInfo.getVideo().setLessonTitle(scheduleInfo.getTitle());
            } else {
                scheduleInfo.getVideo().setLessonTitle(courseTitle);
            }
        }
        if (EmptyUtils.isEmpty(scheduleInfo.getTitle())) {
            scheduleInfo.getVideo().setSubLessonTitle(courseTitle);
        } else {
            scheduleInfo.getVideo().setSubLessonTitle(scheduleInfo.getTitle());
        }
        if (EmptyUtils.isEmpty(scheduleInfo.getVideo().getCourseId())) {
            scheduleInfo.getVideo().setCourseId(courseId);
        }
        if (EmptyUtils.isEmpty(scheduleInfo.getVideo().getLessonId())) {
            scheduleInfo.getVideo().setLessonId(scheduleInfo.getId());
        }
        return scheduleInfo.getVideo();
    }

    /**
     * Upserts every schedule inside one transaction.
     */
    public static void saveScheduleList(final Context context, final List<DownloadScheduleInfo2> scheduleInfoList, final String courseTitle, final String courseId) {
        DownloadDBHelper.getHelper(context).doInTransaction(() -> {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            for (DownloadScheduleInfo2 scheduleInfo : scheduleInfoList) {

                // Skipped because fillRecordInfo dereferences the video without checking for null.
                if (scheduleInfo == null || scheduleInfo.getVideo() == null) {
                    continue;
                }

                dao.createOrUpdate(fillRecordInfo(scheduleInfo, courseTitle, courseId));
            }
            return null;
        }, null);
    }

    /**
     * Single-record form with no transaction and no null-video check; SQL errors are logged, not
     * thrown.
     */
    public static void saveSchedule(Context context, DownloadScheduleInfo2 scheduleInfo, String courseTitle, String courseId) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            dao.createOrUpdate(fillRecordInfo(scheduleInfo, courseTitle, courseId));
        } catch (SQLException e) {
            Logcat.e("DownloadDBUtils", "saveSchedule error " + e);
        }
    }

    /**
     * Runs the single upsert inside doInTransaction; any exception, including one raised by the
     * transaction itself, is logged and not passed to the caller.
     */
    public static void saveBanXueDownload(Context context, BanXueDownload banXueDownload) {
        try {
            DownloadDBHelper.getHelper(context).doInTransaction(() -> {
                Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
                dao.createOrUpdate(banXueDownload);
                return null;
            }, null);
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "saveBanXueDownload error " + e);
        }
    }

    /**
     * All upserts share one transaction, so an exception partway through ends the loop; the error
     * is only logged.
     */
    public static void saveBanXueDownloads(Context context, ArrayList<BanXueDownload> banXueDownloads) {
        try {
            DownloadDBHelper.getHelper(context).doInTransaction(() -> {
                Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
                for (BanXueDownload cd : banXueDownloads) {
                    dao.createOrUpdate(cd);
                }
                return null;
            }, null);
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "saveBanXueDownload error " + e);
        }
    }

    /**
     * Deletes by primary key and returns the number of rows removed: 0 when nothing matched or
     * when a SQL error occurs.
     */
    public static int delete(Context context, String courseId) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            return dao.deleteById(courseId);
        } catch (SQLException e) {
            Logcat.e("DownloadDBUtils", "delete error " + e);
            return 0;
        }
    }


    public static void deleteCourseFromLocalDB(Context context, String courseId) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            BanXueDownload courseDownload = dao.queryForId(courseId);
            if (courseDownload != null) {
                dao.createOrUpdate(courseDownload);
            }
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "deleteCourseFromLocalDB error " + e);
        }
    }

    /**
     * Uses courseUrl as a primary key value; null means no row matched or the query failed.
     */
    public static BanXueDownload getCourseHasDownloadedByUrl(Context context, String courseUrl) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            return dao.queryForId(courseUrl);
        } catch (SQLException e) {
            Logcat.e("DownloadDBUtils", "getCourseHasDownloadedByUrl error " + e);
            return null;
        }
    }

    /**
     * Same primary key lookup; null covers both a missing row and a failed query.
     */
    public static BanXueDownload getBanXueDownloadById(Context context, String courseId) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            return dao.queryForId(courseId);
        } catch (SQLException e) {
            Logcat.e("DownloadDBUtils", "getBanXueDownloadById error " + e);
            return null;
        }
    }

    public static void setBanXueDownloadFailed(Context context, String courseId) {
        try {
            Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
            BanXueDownload courseDownload = dao.queryForId(courseId);
            if (courseDownload == null) {
                Logcat.d(context.toString(), "unable to find object");
                return;
            }
            dao.createOrUpdate(courseDownload);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps downloadTime with the current wall-clock milliseconds, the value getTitles sorts by
     * to pick each course's newest row. It uses the unchecked Dao, so SQL failures reach the
     * caller as runtime exceptions.
     */
    public static void setBanXueDownloadFinished(Context context, String courseId, String preCourseId) {
        RuntimeExceptionDao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getSimpleDataDao();
        BanXueDownload courseDownload = dao.queryForId(courseId);
        if (courseDownload == null) {
            Logcat.d(context.toString(), "unable to find object");
            return;
        }
        courseDownload.setDownloadTime(System.currentTimeMillis());
        dao.createOrUpdate(courseDownload);
    }

    /**
     * Delegates to the two-argument form, so only subLessonId affects the result.
     */
    public static String getLocalPlayUrl(Context context, String videoId, String subLessonId) {
        return getLocalPlayUrl(context, subLessonId);
    }


    /**
     * Returns a local URI only when a row exists for subLessonId, all of its resources have
     * finished and isCourse() is true. Otherwise it returns null, including for an empty id or a
     * failed query.
     */
    public static String getLocalPlayUrl(Context context, String subLessonId) {
        BanXueDownload banXueDownload = null;
        try {
            if (!TextUtils.isEmpty(subLessonId)) {
                Dao<BanXueDownload, String> dao = DownloadDBHelper.getHelper(context).getDao();
                banXueDownload = dao.queryForId(subLessonId);
            }
        } catch (Exception e) {
            Logcat.e("DownloadDBUtils", "getLocalPlayUrl error " + e);
        }

        // 下载完成,并且有资源文件
        if (banXueDownload != null && banXueDownload.isAllResourceDownloadFinish()) {
            if (!banXueDownload.isCourse()) {
                return null;
            }
            // Only the first resource is consulted; its own local URI is the fallback when neither
            // derived file exists.
            BanXueDownload.Resource resource = (BanXueDownload.Resource) banXueDownload.getResources().get(0);
            if (resource == null) {
                return null;
            }
            String localUri = resource.getLocalUri();
            String encryptedUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_ENCRYPTED_SUFFIX;
            String decryptedUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_DECRYPTED_SUFFIX;
            File encryptedFile = null;
            File decryptedFile = null;
            try {
                // A URISyntaxException leaves both files null, so the resource's original URI is
                // returned.
                encryptedFile = new File(new URI(encryptedUri));
                decryptedFile = new File(new URI(decryptedUri));
            } catch (URISyntaxException e) {
                Logcat.e("DownloadDBUtils", "encryptedFile error " + e);

            }
            // The encrypted copy wins when both files exist; if neither exists, localUri is
            // returned unchanged.
            if (null != encryptedFile && encryptedFile.exists()) {
                localUri = encryptedUri;
            } else if (null != decryptedFile && decryptedFile.exists()) {
                localUri = decryptedUri;
            }
            return localUri;
        }
        return null;

    }
}
