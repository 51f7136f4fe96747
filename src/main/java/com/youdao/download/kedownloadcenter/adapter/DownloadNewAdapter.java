/*
 * Feeds an expandable list with up to three groups of download entries: downloads in progress, a
 * trimmed list of finished downloads, and course entries. Callers fill the lists through the
 * setters. getGroupType then maps each group position to a kind by checking which lists are
 * non-empty, and getChildrenCount, getChild and both view builders all dispatch on that kind. Each
 * child row is bound through one item layout and restyled by dealDownloading, dealDownloaded,
 * dealSeeMore or dealCourse, which attach click handlers that log an action through the shared
 * params map and open player, article or list screens.
 */
package com.youdao.download.kedownloadcenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.download.kedownloadcenter.BanXueDownloadManager;
import com.youdao.download.kedownloadcenter.R;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadItemBinding;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadTitleBinding;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.utils.IntentManager;
import com.youdao.download2.DownloadManager;
import com.youdao.router.JumpRouterManager;
import com.youdao.skrull.SKResourceHelper;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.DateUtils;
import com.youdao.tools.Toaster;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Group positions are not fixed: an empty list removes its group and shifts later groups up, so a
 * position must be resolved through getGroupType rather than compared to a constant. Deletion is
 * handed back to the host through OnClickListener.
 */
public class DownloadNewAdapter extends BaseExpandableListAdapter {

    /**
     * Group kind codes returned by getGroupType and compared in the view builders; -1 means no
     * kind matched.
     */
    private final int TYPE_DOWNLOADING = 0;

    private final int TYPE_DOWNLOADED = 1;

    private final int TYPE_TITLE = 3;

    private final int TYPE_COURSE = 2;

    /**
     * Entries in progress, replaced wholesale by setDownloadingList; a non-empty list puts the
     * downloading group at position 0.
     */
    private final ArrayList<BanXueDownload> downloadingList = new ArrayList<>();

    /**
     * Every finished entry. getCourse counts and collects a course's downloads from it, and the
     * see-more row hands it whole to the list screen.
     */
    private final ArrayList<BanXueDownload> downloadedList = new ArrayList<>();

    /**
     * At most three entries from downloadedList shown inline; when there are three, the third is
     * drawn as a see-more row rather than as a download.
     */
    private final ArrayList<BanXueDownload> showDownloadedList = new ArrayList<>();

    private boolean isArticle;

    private ArrayList<BanXueDownload> titleList;

    /**
     * One map shared by every click handler. Each handler clears it before filling and logging, so
     * values from an earlier click never reach a later log call.
     */
    private final HashMap<String, String> params = new HashMap<>();

    public DownloadNewAdapter(DownloadManager downloadManager, boolean isArticle) {
        this.mDownloadManager = downloadManager;
        this.isArticle = isArticle;
    }

    /**
     * Only checked for null by the pause/resume button; the pause and resume calls themselves go
     * through the BanXueDownloadManager singleton.
     */
    private final DownloadManager mDownloadManager;

    /**
     * Walks the groups in fixed order. With all three lists non-empty: 0 is downloading, 1 is
     * downloaded, 2 is course. With nothing in progress, 0 is downloaded and every other position
     * falls through to course. Any position not caught earlier becomes course whenever titleList
     * is non-empty, otherwise -1. titleList is read without a null check, so setTitleList must
     * have been given a list first.
     */
    @Override
    public int getGroupType(int groupPosition) {
        int offsetGroup = 0;
        if (!downloadingList.isEmpty()) {
            if (groupPosition == 0) {
                return TYPE_DOWNLOADING;
            }
            offsetGroup = 1;
        }
        if (!showDownloadedList.isEmpty()) {
            if (groupPosition == 0 || (groupPosition == 1 && offsetGroup != 0)) {
                return TYPE_DOWNLOADED;
            }
        }
        if (!titleList.isEmpty()) {
            return TYPE_COURSE;
        }
        return -1;
    }

    /**
     * Returns null when there are no finished downloads or the id is empty. Otherwise it returns
     * the finished entries with a matching course id, possibly an empty list, scanning the full
     * list rather than the trimmed one.
     */
    private ArrayList<BanXueDownload> getCourse(String courseId) {
        if (downloadedList.isEmpty() || TextUtils.isEmpty(courseId)) {
            return null;
        }
        ArrayList<BanXueDownload> list = new ArrayList<>();
        for (BanXueDownload banXueDownload : downloadedList) {
            if (TextUtils.equals(banXueDownload.getCourseId(), courseId)) {
                list.add(banXueDownload);
            }
        }
        return list;
    }

    /**
     * One group per non-empty list, so the count runs from 0 to 3; unlike getGroupType, this
     * tolerates a null titleList.
     */
    @Override
    public int getGroupCount() {
        int count = 0;
        if (!downloadingList.isEmpty()) {
            count++;
        }
        if (!showDownloadedList.isEmpty()) {
            count++;
        }
        if (titleList != null && !titleList.isEmpty()) {
            count++;
        }
        return count;
    }

    /**
     * A kind of -1 reports no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        switch (getGroupType(groupPosition)) {
            case TYPE_DOWNLOADING:
                return downloadingList.size();
            case TYPE_DOWNLOADED:
                return showDownloadedList.size();
            case TYPE_COURSE:
                return titleList.size();
        }
        return 0;
    }

    private OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies the caller's entries into the adapter's own list; the argument must not be null,
     * since addAll is called on it directly.
     */
    public void setDownloadingList(ArrayList<BanXueDownload> downloadingList) {
        this.downloadingList.clear();
        this.downloadingList.addAll(downloadingList);
    }

    /**
     * Keeps the full list and fills the inline list. One or two entries are shown as they are.
     * With three or more, for example seven, entries 0, 1 and 2 are kept, and getChildView draws
     * index 2 as the see-more row. A null or empty argument empties both lists, which removes the
     * downloaded group.
     */
    public void setDownloadedList(ArrayList<BanXueDownload> downloadedList) {
        this.downloadedList.clear();
        this.showDownloadedList.clear();
        if (downloadedList != null && !downloadedList.isEmpty()) {
            this.downloadedList.addAll(downloadedList);
            showDownloadedList.clear();
            if (downloadedList.size() <= 2) {
                showDownloadedList.addAll(downloadedList);
            } else if (downloadedList.size() > 2) {
                showDownloadedList.add(downloadedList.get(0));
                showDownloadedList.add(downloadedList.get(1));
                showDownloadedList.add(downloadedList.get(2));
            }
        }
    }

    /**
     * Returns the title entry at the same index as the group position.
     */
    @Override
    public BanXueDownload getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    /**
     * Picks the child from the list that backs the group's kind; an unmatched kind gives null.
     */
    @Override
    public BanXueDownload getChild(int groupPosition, int childPosition) {
        switch (getGroupType(groupPosition)) {
            case TYPE_DOWNLOADING:
                return downloadingList.get(childPosition);
            case TYPE_DOWNLOADED:
                return showDownloadedList.get(childPosition);
            case TYPE_COURSE:
                return titleList.get(childPosition);
        }
        return null;
    }

    /**
     * Ids are plain positions and hasStableIds reports false, so the list view cannot match rows
     * across data changes by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses convertView only when its tag holds a TypeHolder; a recycled view from the item
     * layout is replaced by a fresh inflation. The course header also shows its child count: four
     * titles give the course label followed by " (4)". The case label 1 has the same value as
     * TYPE_DOWNLOADED.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TypeHolder holder;
        if (null == convertView || !(convertView.getTag() instanceof TypeHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download_title, null);
            holder = new TypeHolder();
            holder.binding = DataBindingUtil.bind(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }
        switch (getGroupType(groupPosition)) {
            case TYPE_DOWNLOADING:
                holder.binding.tvTitle.setText("正在下载");
                break;
            case TYPE_COURSE:
                holder.binding.tvTitle.setText("课程" + " (" + getChildrenCount(groupPosition) + ")");
                break;
            case 1:
                holder.binding.tvTitle.setText("最新下载");
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The tag check makes sure the holder cast only happens on views inflated from the item
     * layout. The delete listener is rebound on every call so that it captures this row's data. It
     * closes the swipe menu and forwards the entry only when a host listener is set.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DownloadHolder holder;
        if (null == convertView || !(convertView.getTag() instanceof DownloadHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download_item, null);
            holder = new DownloadHolder();
            holder.binding = DataBindingUtil.bind(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DownloadHolder) convertView.getTag();
        }
        final BanXueDownload data = getChild(groupPosition, childPosition);
        holder.binding.setCourse(data);
        final DownloadHolder childHolder = holder;
        holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    childHolder.binding.swipeMenu.quickClose();
                    clickListener.onClick(data);
                }
            }
        });
        // The first row of a group has no gap above it; later rows show the short gap.
        if (childPosition == 0) {
            holder.binding.gapLong.setVisibility(View.GONE);
            holder.binding.gapShort.setVisibility(View.GONE);
        } else {
            holder.binding.gapShort.setVisibility(View.VISIBLE);
        }
        // These views are reset to a common state before dispatch, because a recycled row may have
        // been hidden or locked by dealSeeMore or dealCourse for another position.
        holder.binding.courseIcon.setVisibility(View.GONE);
        holder.binding.readMore.setVisibility(View.GONE);
        holder.binding.swipeMenu.setSwipeEnable(true);
        // 0 is TYPE_DOWNLOADING, so the binding learns whether this row sits in the downloading
        // group.
        holder.binding.setIsDownloading(getGroupType(groupPosition) == 0);
        holder.binding.sizeText.setVisibility(View.VISIBLE);
        holder.binding.downloadSubtitle.setVisibility(View.VISIBLE);
        holder.binding.downloadSubtitle.setText(data.getLessonTitle());

        if (getGroupType(groupPosition) == TYPE_DOWNLOADING) {
            dealDownloading(parent.getContext(), data, holder);
        } else {
            holder.binding.downloadProgress.setVisibility(View.GONE);
            if (getGroupType(groupPosition) == TYPE_DOWNLOADED) {
                // Index 2 exists in this group only when setDownloadedList kept three entries, and
                // that slot is the see-more row.
                if (childPosition == 2) {
                    dealSeeMore(holder);
                } else {
                    dealDownloaded(parent.getContext(), data, holder);
                }
            } else {
                dealCourse(parent.getContext(), data, holder);
            }

        }

        return convertView;
    }

    /**
     * Course rows show the course title, falling back to the lesson title when that is empty. They
     * are greyed out when not permitted and cannot be swiped, so the delete menu stays closed.
     */
    private void dealCourse(final Context context, final BanXueDownload data, final DownloadHolder holder) {
        holder.binding.tvExpire.setVisibility(View.GONE);
        if (data.isPermit()) {
            holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_text_black));
        } else {
            holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_disabled_gray));
        }
        if (TextUtils.isEmpty(data.getCourseTitle())) {
            holder.binding.downloadSubtitle.setText(data.getLessonTitle());
        } else {
            holder.binding.downloadSubtitle.setText(data.getCourseTitle());
        }
        holder.binding.courseIcon.setVisibility(View.VISIBLE);
        holder.binding.swipeMenu.setSwipeEnable(false);
        holder.binding.tvBtnPlay.setVisibility(View.GONE);
        holder.binding.sizeText.setVisibility(View.GONE);
        // The size line and the row click appear only when this course has downloaded items.
        // Otherwise the row has no click listener.
        holder.binding.relative.setOnClickListener(null);
        ArrayList<BanXueDownload> course = getCourse(data.getCourseId());
        if (course != null && course.size() > 0) {
            holder.binding.sizeText.setVisibility(View.VISIBLE);
            // For example, a course with 5 finished downloads shows the count 5 in the size line.
            holder.binding.sizeText.setText(String.format("课程" + "  共%1$s条", course.size()));
            holder.binding.relative.setClickable(true);
            holder.binding.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A permitted tap logs a video or article course action, chosen by isCourse,
                    // with the course id. It then opens the list screen with the course's
                    // downloads, rebuilt at click time so they match downloadedList as it is then;
                    // a tap without permission only shows a toast.
                    if (data.isPermit()) {
                        String action = data.isCourse() ? "loadCenter_videoCourse" : "loadCenter_ArticleCourse";
                        params.clear();
                        params.put("courseId", data.getCourseId());
                        YDCommonLogManager.getInstance().logWithActionName(v.getContext(), action, params);
                        IntentManager.startDownloadListActivity(v.getContext(), getCourse(data.getCourseId()), data.getCourseTitle(), "course");
                    } else {
                        Toaster.showMsg(context, context.getString(R.string.download_no_permission_text));
                    }
                }
            });
        }
    }

    /**
     * Turns the row into a plain see-more link with no subtitle, size, play button or swipe menu.
     * Tapping it opens the list screen with every finished download, not only the three kept
     * inline.
     */
    private void dealSeeMore(DownloadHolder holder) {
        holder.binding.tvExpire.setVisibility(View.GONE);
        holder.binding.gapShort.setVisibility(View.GONE);
        holder.binding.gapLong.setVisibility(View.VISIBLE);
        holder.binding.swipeMenu.setSwipeEnable(false);
        holder.binding.tvBtnPlay.setVisibility(View.GONE);
        holder.binding.sizeText.setVisibility(View.GONE);
        holder.binding.swipeMenu.setSwipeEnable(false);
        holder.binding.downloadSubtitle.setVisibility(View.GONE);
        holder.binding.relative.setClickable(false);
        holder.binding.readMore.setVisibility(View.VISIBLE);
        holder.binding.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.startDownloadListActivity(v.getContext(), downloadedList, "最新下载", "all");
            }
        });
    }

    /**
     * An expire time of 0 means the entry never expires; otherwise it counts as expired once the
     * current timestamp passes it. Expired videos show a greyed play label with no listener, while
     * expired articles hide that label. Both show their kind with the formatted total size.
     */
    private void dealDownloaded(final Context context, final BanXueDownload data, final DownloadHolder holder) {
        if (data.getExpireTime() != 0 && DateUtils.getNowTimestamp() > data.getExpireTime()) {
            holder.binding.tvExpire.setVisibility(View.VISIBLE);
            holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_disabled_gray));
            if (data.isCourse()) {
                holder.binding.tvExpire.setText("视频已过期");
                holder.binding.tvBtnPlay.setVisibility(View.VISIBLE);
                holder.binding.tvBtnPlay.setText("无法播放");
                holder.binding.tvBtnPlay.setOnClickListener(null);
                holder.binding.sizeText.setText("视频" + "  "
                    + getSizeText(data.getTotalSize()));
                holder.binding.tvBtnPlay.setTextColor(context.getResources().getColor(R.color.download_disabled_gray));
                holder.binding.tvBtnPlay.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.binding.tvExpire.setText("文章已过期");
                holder.binding.tvBtnPlay.setVisibility(View.GONE);
                holder.binding.sizeText.setText("文章" + "  "
                    + getSizeText(data.getTotalSize()));
            }
        } else {
            holder.binding.tvExpire.setVisibility(View.GONE);
            // Rows that have not expired are greyed when not permitted but still get handlers,
            // which check permission again on click and show a toast instead.
            if (data.isPermit()) {
                holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_text_black));
            } else {
                holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_disabled_gray));
            }
            if (data.isCourse()) {
                holder.binding.tvBtnPlay.setVisibility(View.VISIBLE);
                holder.binding.tvBtnPlay.setText("播放");
                // A permitted tap logs the lesson, the course and the "all" unit before playChild
                // opens the local file.
                holder.binding.tvBtnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isPermit()) {
                            params.clear();
                            params.put("lessonId", data.getLessonId());
                            params.put("unit", "all");
                            params.put("courseId", data.getCourseId());
                            YDCommonLogManager.getInstance().logWithActionName(context, "loadCenter_videoPlay", params);
                            playChild(v.getContext(), data);
                        } else {
                            Toaster.showMsg(context, context.getString(R.string.download_no_permission_text));
                        }
                    }
                });
                if (data.isPermit()) {
                    holder.binding.tvBtnPlay.setTextColor(SKResourceHelper.getInstance(context).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_stress));
                    holder.binding.tvBtnPlay.setBackgroundResource(com.youdao.keuirepos.R.drawable.ke_stroke_theme_btn_selector);
                } else {
                    holder.binding.tvBtnPlay.setTextColor(context.getResources().getColor(R.color.download_disabled_gray));
                    holder.binding.tvBtnPlay.setBackgroundResource(R.drawable.shape_gray_oval_corner_rect);
                }
                holder.binding.sizeText.setText("视频" + "  "
                    + getSizeText(data.getTotalSize()));
            } else {
                // Articles open when the whole row is tapped. Reading the local copy needs storage
                // permission, so it is requested first when missing. Only onGranted goes on to log
                // and open the article, while a denial or an onAsked callback shows a toast.
                holder.binding.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isPermit()) {
                            if (!PermissionHelper.hasStoragePermissions(context)) {
                                PermissionHelper.requestStoragePermission(context, new PermissionRequestListener() {
                                    @Override
                                    public void onGranted(Activity activity, int requestCode) {
                                        params.clear();
                                        // The logged article id is the pid query parameter of the
                                        // download URL, and it is skipped when the URL is empty.
                                        if (!TextUtils.isEmpty(data.getDownloadUrl())) {
                                            Uri uri = Uri.parse(data.getDownloadUrl());
                                            if (uri != null) {
                                                params.put("articleId", uri.getQueryParameter("pid"));
                                            }
                                        }
                                        params.put("unit", "all");
                                        params.put("courseId", data.getCourseId());
                                        YDCommonLogManager.getInstance().logWithActionName(context, "loadCenter_article", params);
                                        JumpRouterManager.Companion.getInstance().startCSWLocalActivity(context, data.getCourseId(), data.getDownloadUrl(), data.getLessonId(),
                                            data.getLessonTitle());
                                    }

                                    @Override
                                    public void onDenied(Activity activity, int requestCode) {
                                        Toaster.showMsg(activity, "请打开存储权限，用于离线下载课程内容");
                                    }

                                    @Override
                                    public void onAsked(Activity activity, int requestCode) {
                                        Toaster.showMsg(activity, "请打开存储权限，用于离线下载课程内容");
                                    }
                                });
                            } else {
                                // Same log-and-open path as onGranted, taken directly when the
                                // permission is already held.
                                params.clear();
                                if (!TextUtils.isEmpty(data.getDownloadUrl())) {
                                    Uri uri = Uri.parse(data.getDownloadUrl());
                                    if (uri != null) {
                                        params.put("articleId", uri.getQueryParameter("pid"));
                                    }
                                }
                                params.put("unit", "all");
                                params.put("courseId", data.getCourseId());
                                YDCommonLogManager.getInstance().logWithActionName(context, "loadCenter_article", params);
                                JumpRouterManager.Companion.getInstance().startCSWLocalActivity(context, data.getCourseId(), data.getDownloadUrl(), data.getLessonId(),
                                    data.getLessonTitle());
                            }
                        } else {
                            Toaster.showMsg(context, context.getString(R.string.download_no_permission_text));
                        }
                    }
                });

                holder.binding.tvBtnPlay.setVisibility(View.GONE);
                holder.binding.sizeText.setText("文章" + "  "
                    + getSizeText(data.getTotalSize()));
            }
        }
    }

    /**
     * Shows the progress bar and a pause/resume button. Progress is multiplied by 100 and
     * truncated, so 0.456 becomes 45.
     */
    private void dealDownloading(Context context, final BanXueDownload data, final DownloadHolder holder) {
        holder.binding.downloadProgress.setVisibility(View.VISIBLE);
        holder.binding.tvBtnPlay.setVisibility(View.VISIBLE);
        holder.binding.downloadProgress.setProgress((int)((data.getPageDownloadProgress() * 100)));
        holder.binding.tvBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the entry's downloading flag and asks the download manager to pause
                // or resume by lesson id. It then invalidates the data set so rows are rebound
                // with the new label. An IllegalArgumentException from these calls is only
                // printed.
                if (mDownloadManager != null) {
                    if (data.isDownloading()) {
                        try {
                            data.setDownloading(false);
                            BanXueDownloadManager.getInstance().pauseDownload(data.getLessonId());
                            notifyDataSetInvalidated();
                        } catch (IllegalArgumentException exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        try {
                            data.setDownloading(true);
                            BanXueDownloadManager.getInstance().resumeDownload(data.getLessonId());
                            notifyDataSetInvalidated();
                        } catch (IllegalArgumentException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        });
        // The flag is refreshed from the page status only when the status has changed since the
        // last bind. A flag set by the button therefore survives rebinds until the next real
        // status change.
        if (data.getLastStatus() != data.getPageDownloadStatus()) {
            // status 2: the page is currently downloading
            if (data.getPageDownloadStatus() == 2) {
                data.setDownloading(true);
            } else {
                data.setDownloading(false);
            }
            data.setLastStatus(data.getPageDownloadStatus());
        }

        if (data.isCourse()) {
            long downloadedSize = data.getDownloadedSize();
            long totalSize = data.getTotalSize();
            // The downloaded size is capped at the total for display, so 120 of 100 is shown as
            // 100 of 100.
            if (totalSize < downloadedSize && downloadedSize > 0) {
                downloadedSize = totalSize;
            }
            holder.binding.sizeText.setText(String.format(context.getString(R.string.download_contact), getSizeText(downloadedSize), getSizeText(totalSize)));
        } else {
            holder.binding.sizeText.setText("文章");
        }
        holder.binding.downloadSubtitle.setTextColor(context.getResources().getColor(R.color.download_text_black));
        holder.binding.tvBtnPlay.setTextColor(context.getResources().getColor(R.color.banxue_button_gray));
        holder.binding.tvBtnPlay.setBackgroundResource(R.drawable.shape_gray_oval_corner_rect);
        if (data.isDownloading()) {
            holder.binding.tvBtnPlay.setText(R.string.pause_download);
        } else {
            holder.binding.tvBtnPlay.setText(R.string.resume_download);
        }
    }

    /**
     * All group headers share one view type.
     */
    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    /**
     * Host callback that receives the entry whose delete button was tapped.
     */
    public interface OnClickListener {
        void onClick(BanXueDownload data);
    }

    private class TypeHolder {
        AdapterDownloadTitleBinding binding;
    }

    private class DownloadHolder {
        AdapterDownloadItemBinding binding;
    }

    /**
     * Stores the caller's list by reference, unlike the other setters, which copy. Later changes
     * to that list show up in the course group without calling this again.
     */
    public void setTitleList(ArrayList<BanXueDownload> list) {
        this.titleList = list;
    }

    /**
     * Only courses play. The first resource's local URI is passed to the player together with the
     * lesson title and the course and lesson ids. A null resource returns silently, and an empty
     * local URI shows a toast instead.
     */
    private void playChild(Context context, BanXueDownload downloadItem) {
        if (!downloadItem.isCourse()) {
            return;
        }

        BanXueDownload.Resource resource = downloadItem.getResources().get(0);
        if (resource == null) {
            return;
        }
        String localUri = resource.getLocalUri();
        if (!TextUtils.isEmpty(localUri)) {
            com.youdao.router.JumpRouterManager.Companion.getInstance().startPlayerActivity(context, localUri, downloadItem.getLessonTitle(), downloadItem.getCourseId(), downloadItem.getLessonId(),
                downloadItem.getLessonTitle());
        } else {
            Toaster.showMsg(context, "下载文件位置出错");
        }
    }

    /**
     * Negative sizes give an empty string. Other sizes are formatted by the platform file-size
     * formatter with the app context from Env, so units and digits follow its rules and locale.
     */
    public static String getSizeText(long byteSize) {
        return byteSize >= 0 ? Formatter.formatFileSize(Env.context(), byteSize) : "";
    }

}
