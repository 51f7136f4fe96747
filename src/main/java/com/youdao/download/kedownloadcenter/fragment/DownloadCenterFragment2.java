/*
 * Shows one tab of offline downloads, video or article, as an expandable list of downloading
 * items, downloaded items and course titles, above a storage usage bar. When the host is
 * DownloadCenterActivity, setup calls calculateAllItems, which reads every stored course on an io
 * thread, starts a permission request and then calls queryFirst. queryFirst rebuilds the three
 * lists on RxJava's single thread and passes them to the adapter on the main thread. A Handler
 * reruns queryFirst(true) each second while items are still downloading; onStop cancels that loop
 * and onResume restarts it. The list fields are written on background threads and read on the main
 * thread.
 */
package com.youdao.download.kedownloadcenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.download.DownloadEntity;
import com.youdao.commoninfo.Env;
import com.youdao.device.YDDevice;
import com.youdao.download.kedownloadcenter.BanXueDownloadManager;
import com.youdao.download.kedownloadcenter.DeleteService;
import com.youdao.download.kedownloadcenter.R;
import com.youdao.download.kedownloadcenter.activity.DownloadCenterActivity;
import com.youdao.download.kedownloadcenter.adapter.DownloadNewAdapter;
import com.youdao.download.kedownloadcenter.constant.HttpConsts;
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils;
import com.youdao.download.kedownloadcenter.databinding.FragmentDownloadCenterBinding;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download2.DownloadManager;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.skrull.SKResourceHelper;
import com.youdao.tools.StorageUtil;
import com.youdao.tools.Utils;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydbase.fragment.BaseBindingFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadCenterFragment2 extends BaseBindingFragment {

    private FragmentDownloadCenterBinding mBinding;
    /**
     * Message code for the periodic requery; the same code is used to post it and to remove it in
     * onStop.
     */
    private static final int REQUERY_WHAT = 8276;
    /**
     * Keeps the first permission value seen for each course id; later responses never overwrite an
     * existing entry.
     */
    private final HashMap<String, Boolean> permissionMap = new HashMap<>();
    private DownloadCenterHandler mUiHandler;
    /**
     * Delay in milliseconds before each requery.
     */
    private static final long REQUERY_GAP = 1000;
    /**
     * One entry per course among the downloaded items, newest first; queryFirst replaces the whole
     * list on every run.
     */
    private ArrayList<BanXueDownload> downloadTitles;
    private Context mContext;

    boolean showTitle = true;
    /**
     * Screen width in pixels, used as the full length of the storage bar.
     */
    private int totalWidth;
    /**
     * Total size keyed by lesson id; only the first value seen for a key is kept.
     */
    private final Map<String, Long> mAllSizeMap = new HashMap<>();
    /**
     * Sorts newest first: download times 200 and 100 put the 200 item before the 100 item, and
     * equal times keep their order.
     */
    private final Comparator<BanXueDownload> courseDownloadComparator = (o1, o2) -> {
        if (o1.getDownloadTime() >  o2.getDownloadTime()){
            return -1;
        }else if (o1.getDownloadTime() < o2.getDownloadTime()){
            return 1;
        }
        return 0;
    };
    /**
     * Reused for every delete: it is cleared, given the single confirmed item, and sent to
     * DeleteService in the intent.
     */
    private final ArrayList<BanXueDownload> deleteList = new ArrayList<>();
    private ArrayList<BanXueDownload> downloadingItems = new ArrayList<>();
    private ArrayList<BanXueDownload> downloadedItems = new ArrayList<>();
    private DownloadNewAdapter adapter;
    /**
     * Every stored course from the database, ordered by time and set by calculateAllItems; it
     * stays null until that background read runs.
     */
    private ArrayList<BanXueDownload> allItems;

    /**
     * Chooses the article tab when true and the video tab when false; passed to the adapter and to
     * every download manager query.
     */
    private boolean isArticleFragment;

    /**
     * The no-argument constructor leaves the article flag false, so the fragment shows the video
     * tab.
     */
    public DownloadCenterFragment2(){}
    public DownloadCenterFragment2(boolean article) {
        isArticleFragment = article;
    }

    /**
     * When the binding does not exist yet, only the flag is stored and no view changes.
     */
    public void showTitle(boolean show) {
        showTitle = show;
        if (mBinding == null){
            return;
        }
        if (show) {
            mBinding.titleGroup.setVisibility(View.VISIBLE);
        }else {
            mBinding.titleGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_center;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroy, so onEvent can fire for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        mBinding = (FragmentDownloadCenterBinding) binder;
        mContext = getContext();

        // The activity's action bar is hidden so that only the layout's own toolbar shows the
        // title.
        mBinding.toolbar.setTitle("离线缓存");
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null){
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null){
                actionBar.hide();
            }
        }
        // The current tab gets the stress color and the other tab gets the muted color.
        if (isArticleFragment) {
            mBinding.video.setTextColor(SKResourceHelper.getInstance(getContext()).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_3));
            mBinding.article.setTextColor(SKResourceHelper.getInstance(getContext()).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_stress));
        } else {
            mBinding.video.setTextColor(SKResourceHelper.getInstance(getContext()).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_stress));
            mBinding.article.setTextColor(SKResourceHelper.getInstance(getContext()).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_3));
        }
        // Tab clicks ask the host activity to switch tabs; the cast expects the host to be
        // DownloadCenterActivity.
        mBinding.video.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((DownloadCenterActivity)getActivity()).jumpVideo();
            }
        });
        mBinding.article.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((DownloadCenterActivity)getActivity()).jumpArticle();
            }
        });

        totalWidth = YDDevice.getDefaultDisplayMetrics(mContext).widthPixels;
        DownloadManager jobManager = DownloadManager.getInstance(mContext);
        // The adapter and the polling exist only under DownloadCenterActivity; otherwise adapter
        // stays null, which onEvent checks before requerying.
        if (getActivity() instanceof DownloadCenterActivity) {
            adapter = new DownloadNewAdapter(jobManager, isArticleFragment);
            // calculateAllItems returns before its background work runs, so the lists passed to
            // the adapter here are replaced later by queryFirst's results.
            calculateAllItems();
            adapter.setDownloadingList(downloadingItems);
            adapter.setDownloadedList(downloadedItems);
            adapter.setTitleList(downloadTitles);

            // Row clicks go to deleteDownloadItem, which asks for confirmation first.
            adapter.setClickListener(this::deleteDownloadItem);

            mBinding.sizeOrderedList.setEmptyView(mBinding.empty);
            mBinding.sizeOrderedList.setAdapter(adapter);
            // Every group starts expanded; setListeners consumes group clicks, so the groups
            // cannot be collapsed.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                mBinding.sizeOrderedList.expandGroup(i);
            }
            // The first requery is posted one second after setup.
            mUiHandler = new DownloadCenterHandler(this);
            mUiHandler.sendEmptyMessageDelayed(REQUERY_WHAT, REQUERY_GAP);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // After a delete finishes, the lists are rebuilt from the download manager's live state,
        // which also restarts polling if items are still downloading.
        if ("delete_finish".equals(event) && adapter != null) {
            queryFirst(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListeners() {
        // Returning true consumes the click, so tapping a group header neither collapses nor
        // expands it.
        mBinding.sizeOrderedList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        mBinding.tvGoMyCourse.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/player/activity/course/KeCourseListActivity")
                    .navigation();
        });
    }

    /**
     * On confirm, the item goes to DeleteService and a requery starts. That requery runs in the
     * background, so the notify and expand here redraw the current lists; the new lists arrive in
     * queryFirst's subscriber.
     */
    public void deleteDownloadItem(BanXueDownload banXueDownload) {
        new AlertDialog.Builder(mContext)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    deleteList.clear();
                    deleteList.add(banXueDownload);
                    Intent intent = new Intent(mContext, DeleteService.class);
                    intent.putExtra("download_banxue_data", deleteList);
                    mContext.startService(intent);
                    queryFirst(true);
                    adapter.notifyDataSetChanged();
                    expandAll();
                }).setMessage(mContext.getString(R.string.confirm_delete_course))
                .create()
                .show();
    }

    /**
     * Asks the server whether each course may be downloaded. The response's "data" array is
     * matched to titleList by position, so it must have the same length. A failed request is
     * ignored, and a null or empty list sends nothing.
     */
    private void requestPermission(final ArrayList<BanXueDownload> titleList) {
        if (titleList == null || titleList.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (BanXueDownload download : titleList) {
            ids.append(download.getCourseId());
            ids.append(",");
        }
        // Drops the trailing comma, so ids 11 and 12 become "11,12". The list was checked to be
        // non-empty, so the builder is never empty here.
        ids.delete(ids.length() - 1, ids.length());
        String format = String.format(HttpConsts.DOWNLOAD_PERMISSION_REQUEST, ids);
        RetrofitManager.getInstance().getResponseToString(format, YDUserManager.getInstance(mContext).getCookieHeader(), new MyCallback<String>() {
            @Override
            public void onFail(ResponseError responseError, Throwable throwable) {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray permissionArray = jsonObject.optJSONArray("data");
                    // When the array length differs, no flags are applied, but the list is still
                    // saved and the adapter is still refreshed.
                    if (permissionArray != null && permissionArray.length() == titleList.size()) {
                        for (int i = 0; i < titleList.size(); i++) {
                            BanXueDownload title = titleList.get(i);
                            title.setPermit(permissionArray.optBoolean(i));
                            if (!permissionMap.containsKey(title.getCourseId()))
                                permissionMap.put(title.getCourseId(), permissionArray.optBoolean(i));
                        }
                    }
                    // Persists the permit flags set above on each course.
                    DownloadDBUtils.saveBanXueDownloads(getContext(), titleList);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on an io thread: it loads all courses and records each item's total size under its
     * lesson id. After emitting once, it calls queryFirst(false) on the main thread, which needs
     * allItems to be set. The permission request is fired from the same io thread.
     */
    public void calculateAllItems() {
        Observable.create(emitter -> {
            downloadTitles = new ArrayList<>();
            allItems = DownloadDBUtils.getAllCourseOrderByTime(mContext);
            requestPermission(allItems);
            for (BanXueDownload item : allItems) {
                Logcat.d("DownloadNewAdapter titleList", item.toString());
                String courseId = item.getLessonId();
                if (!mAllSizeMap.containsKey(courseId)) {
                    mAllSizeMap.put(courseId, item.getTotalSize());
                }
            }
            emitter.onNext(1);
        }).subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    queryFirst(false);
                });
    }

    /**
     * With fromEvent true, the download manager supplies its own current lists; with false, it
     * works from the allItems snapshot. The storage bar is updated first, on the calling thread.
     */
    public void queryFirst(final boolean fromEvent) {
        calculateStorage();
        final List<ArrayList<BanXueDownload>> queryResult = new ArrayList<>();
        Observable.<Integer>create(emitter -> {
            // Tracks course ids already added as titles, so each course appears once.
            ArrayList<String> existTitleId = new ArrayList<>();//避免重复键值的
            downloadingItems = new ArrayList<>();
            downloadedItems = new ArrayList<>();
            if (fromEvent) {
                downloadingItems = BanXueDownloadManager.getInstance().getDownloadingList(isArticleFragment);
                downloadedItems = BanXueDownloadManager.getInstance().getDownloadedList(isArticleFragment);
            } else {
                downloadingItems = BanXueDownloadManager.getInstance().getDownloadingList(isArticleFragment, allItems);
                downloadedItems = BanXueDownloadManager.getInstance().getDownloadedList(isArticleFragment, allItems);
            }
            // When nothing is downloaded, the code rebuilds status itself if the database holds
            // more items for this tab than the manager reported. For example, 3 stored items
            // against 1 downloading and 0 downloaded gives 1 < 3, so getStatusbySelf runs.
            if (downloadedItems.isEmpty()) {
                //如果已完成的课程为空
                ArrayList<BanXueDownload> allItems = DownloadDBUtils.getAllCourseOrderByTime(mContext);
                ArrayList<BanXueDownload> articleItems = new ArrayList<>();
                if (!allItems.isEmpty()) {
                    for(BanXueDownload item : allItems) {
                        // On the article tab this keeps items whose isCourse is false; on the
                        // video tab it keeps items whose isCourse is true.
                        if (item.isCourse() != isArticleFragment) {
                            //只添加和当前视频/图文tab对应的数据
                            articleItems.add(item);
                        }
                    }
                    if (!articleItems.isEmpty() && downloadingItems.size() + downloadedItems.size() < articleItems.size()) {
                        // 缺失资源下载
                        getStatusbySelf(articleItems);
                    }
                    articleItems.clear();
                    allItems.clear();
                }
            }
            if (this.allItems != null && !this.allItems.isEmpty()) {
                // Works on a copy, so the list the adapter already holds is not changed from this
                // background thread.
                if (downloadTitles != null) downloadTitles = new ArrayList<>(downloadTitles);
                for (BanXueDownload item : this.allItems) {
                    if (downloadingItems.contains(item)) {
                        if (!downloadedItems.contains(item)) {
                            //如果正在下载中不显示下头的标题
                            downloadTitles.remove(item);
                        }
                    }
                }
            }
            // Keeps the first downloaded item of each course in list order: items from courses A,
            // A, B give titles A and B.
            ArrayList<BanXueDownload> titleList = new ArrayList<>();
            if (!downloadedItems.isEmpty()) {
                for (BanXueDownload activeTask : downloadedItems) {
                    if (!existTitleId.contains(activeTask.getCourseId())) {
                        titleList.add(activeTask);
                        existTitleId.add(activeTask.getCourseId());
                    }
                }
            }
            this.downloadTitles = titleList;
            // Sorts the titles newest first while holding the class lock.
            synchronized (DownloadCenterFragment2.class) {
                Collections.sort(downloadTitles, courseDownloadComparator);
            }
            // The order is fixed: index 0 holds downloading items, 1 downloaded items and 2
            // titles, and the subscriber reads them by these indices.
            queryResult.add(downloadingItems);
            queryResult.add(downloadedItems);
            queryResult.add(downloadTitles);
            emitter.onNext(1);
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        adapter.setDownloadedList(queryResult.get(1));
                        adapter.setDownloadingList(queryResult.get(0));
                        adapter.setTitleList(queryResult.get(2));
                        adapter.notifyDataSetChanged();
                        expandAll();
                        // Polling continues only for handler, event and delete runs that still
                        // find items downloading; once nothing is downloading, the loop stops
                        // until onResume or another event.
                        if (queryResult.get(0) != null && !queryResult.get(0).isEmpty() && fromEvent) {
                            mUiHandler.sendEmptyMessageDelayed(REQUERY_WHAT, REQUERY_GAP);
                        }
                    }
                });
    }



    /**
     * Holds the fragment weakly so that a pending message does not keep it alive; it is built in
     * initControls, so it uses that thread's looper.
     */
    private static class DownloadCenterHandler extends Handler {

        private final WeakReference<DownloadCenterFragment2> mFragment;

        DownloadCenterHandler(DownloadCenterFragment2 fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Does nothing when the fragment has already been collected.
            if (msg.what == REQUERY_WHAT && mFragment.get() != null) mFragment.get().queryFirst(true);
            super.handleMessage(msg);
        }
    }
    /**
     * For each item's resources, finds the matching download task by id and url, then copies the
     * byte counts and status from it. The item is then added to the downloaded or the downloading
     * list. Null items and items without resources are skipped and added to neither list.
     */
    private void getStatusbySelf(ArrayList<BanXueDownload> downloadingOrAborts) {
        if (downloadingOrAborts != null && !downloadingOrAborts.isEmpty()) {
            for (BanXueDownload item : downloadingOrAborts) {
                if (item == null || item.getResources() == null || item.getResources().isEmpty()) {
                    continue;
                }
                for (BanXueDownload.Resource resource : item.getResources()) {
                    DownloadEntity taskEntity = BanXueDownloadManager.getInstance().getTaskEntityByDownloadId(resource.getDownloadId(), resource.getUrl());
                    if (taskEntity != null) {
                        long currentProgress = taskEntity.getCurrentProgress(); // 当前进度
                        long size = taskEntity.getFileSize();
                        resource.setDownloadedBytes(currentProgress);
                        resource.setTotalBytes(size);
                        // When this resource's task is incomplete, it is marked status 4 and
                        // skipped. Otherwise it can be marked 8.
                        List<DownloadEntity> allNotCompleteTask = DownloadManager.getInstance(Env.context()).getAllNotCompleteTask();
                        if (allNotCompleteTask != null && !allNotCompleteTask.isEmpty()) {
                            boolean notComplete = false;
                            for (DownloadEntity task : allNotCompleteTask) {
                                if (task.getId() == taskEntity.getId()) {
                                    resource.setStatus(4);
                                    notComplete = true;
                                    break;
                                }
                            }
                            if (notComplete) continue;
                        }
                        // Progress 500 of size 500 sets status 8; progress 300 of 500 leaves the
                        // status unchanged.
                        if (currentProgress == size) {//没有未完成的任务，且当前进度和总进度一样
                            resource.setStatus(8);
                        }
                    }
                }
                // A fully finished item leaves the manager's cache, is saved to the database and
                // goes to the downloaded list; any other item refreshes its page info and goes to
                // the downloading list.
                if (item.isAllResourceDownloadFinish()) {
                    BanXueDownloadManager.getInstance().removeDownloadInfoFromCache(item.getLessonId());
                    DownloadDBUtils.saveBanXueDownload(getContext(), item);
                    downloadedItems.add(item);
                } else {
                    item.updatePageInfo();
                    downloadingItems.add(item);
                }
            }

        }
    }

    // 计算存储空间
    public void calculateStorage() {
        // Both sizes come from the selected storage path.
        long available = StorageUtil.getAvailableSize(StorageUtil.getSelectStoragePath(mContext));
        long total = StorageUtil.getTotalSize(StorageUtil.getSelectStoragePath(mContext));
        mBinding.tvStorageDetail.setText("已占用" + Utils.readableFileSize(total - available) + "，剩余" + Utils.readableFileSize(available) + "可用");
        ViewGroup.LayoutParams layoutParams = mBinding.viewStoragePercent.getLayoutParams();
        if (total == 0) {
            layoutParams.width = 0;
        } else {
            // The bar width is the used share of the screen width, multiplied in long before
            // dividing: total 64, available 16 and width 1080 give 48 × 1080 / 64 = 810.
            layoutParams.width = (int) ((total - available) * totalWidth / total);
        }
        mBinding.viewStoragePercent.setLayoutParams(layoutParams);
    }

    /**
     * Re-expands every group after a data change, since the number of groups can change.
     */
    public void expandAll() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mBinding.sizeOrderedList.expandGroup(i);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending requery; onResume posts a new one.
        if (mUiHandler != null) mUiHandler.removeMessages(REQUERY_WHAT);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mUiHandler != null) mUiHandler.sendEmptyMessageDelayed(REQUERY_WHAT, REQUERY_GAP);
    }
}
