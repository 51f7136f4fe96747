/*
 * Shows one shared team file attachment and downloads it with the Aria library, resuming an
 * existing task for its URL when there is one. start packs the attachment and a team id into an
 * Intent, onCreate registers with Aria and reads them back, and initView fills the screen and
 * wires the buttons. The download button checks storage permission, then clickDownload picks
 * resumeDownload or downloadFile from the exist flag, and both end in showProgress. The task event
 * methods ignore tasks for other URLs and drive the progress, pause, fail and complete states;
 * completion marks the attachment FINISH and opens the file. The fields taskid, exist and
 * isDownloading carry state between these steps.
 */
package com.youdao.ydim.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CheckUtil;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.FileDownloadActivityBinding;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydim.file.CustomizeFileAttachment.FileStatusEnum;
import com.youdao.ydim.file.FileIcons;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.activity.UI;
import com.youdao.ydim.uikit.common.util.file.FileUtil;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.common.HttpConsts;
import com.youdao.ydimtask.common.HttpResultC3Filter;
import com.youdao.ydimtask.common.NetApi;
import com.youdao.ydimtask.common.log.LogUtil;

import java.io.File;
import java.io.IOException;

public class FileDownloadActivity extends UI {
    private static final String TAG = "FileDownloadActivity";

    private static final String INTENT_EXTRA_DATA = "INTENT_EXTRA_DATA";
    private FileDownloadActivityBinding binding;
    private CustomizeFileAttachment file;
    private String teamId;
    /**
     * True from the moment showProgress sees an unfinished task until a stop, fail or complete
     * event; onBackPressed reads it to decide whether to stop the task.
     */
    private boolean isDownloading = false;
    private boolean exist = false;
    /**
     * Aria task id for the current download; -1 means none has been created or looked up yet, and
     * resumeDownload only resumes when it is above zero.
     */
    long taskid = -1;

    /**
     * The attachment goes in as a Serializable extra and the team id under "id"; onParseIntent
     * reads both back with the same keys.
     */
    public static void start(Context context, CustomizeFileAttachment data, String tid) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_DATA, data);
        intent.putExtra("id", tid);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Aria registration comes before onParseIntent and initView, because initView already asks
        // Aria whether a task exists for the file's URL.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.file_download_activity);
        Aria.download(this).register();
        onParseIntent();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Leaving the screen stops an unfinished task, so a download does not keep running while
        // the screen is not visible.
        super.onStop();
        // 暂停下载
        if (this.file != null) {
            // Stops only when Aria has an entity for the URL that is not complete and load gives
            // an entity; the task is then stopped by that entity's rowID.
            if (Aria.download(this).getDownloadEntity(file.getUrl()) != null &&
                    !Aria.download(this).getFirstDownloadEntity(file.getUrl()).isComplete() &&
                    Aria.download(this).load(file.getUrl()) != null &&
                    Aria.download(this).load(file.getUrl()).getEntity() != null) {
                long taskID = Aria.download(this).load(file.getUrl()).getEntity().rowID;
                Aria.download(FileDownloadActivity.this).load(taskID).stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onParseIntent() {
        file = (CustomizeFileAttachment) getIntent().getSerializableExtra(INTENT_EXTRA_DATA);
        teamId = getIntent().getStringExtra("id");
    }

    private void initView() {
        // Assumes onParseIntent found an attachment; every text, icon and URL below comes from it.
        binding.toolbar.setTitle(file.getDisplayName());
        binding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.icon.setImageResource(FileIcons.smallIconExt(file.getExtension()));
        binding.fileName.setText(file.getDisplayName());
        binding.fileFrom.setText("来自" + file.getEditor());
        binding.fileSize.setText(FileUtil.formatFileSize(file.getSize()));

        // Starts with the progress area hidden and a 0 to 100 scale, which matches the percent
        // values that running passes in.
        binding.progressGroup.setVisibility(View.GONE);
        binding.downloadProgress.setProgress(0);
        binding.downloadProgress.setMax(100);

        binding.downloadBtn.setVisibility(View.VISIBLE);

        // This is first checked here, and set again once downloadFile creates a task. clickDownload
        // relies on it to choose between resuming and creating a task.
        exist = Aria.download(this).taskExists(file.getUrl());
        if (exist) {
            binding.downloadBtn.setText("继续下载");
        } else {
            if (file.getStatus() == FileStatusEnum.UNSTART) {
                binding.downloadBtn.setText("开始下载");
            }
        }
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon opens the file only after the attachment's status is FINISH,
                // which onDownloadSuccess sets.
                if (FileDownloadActivity.this.file != null && FileDownloadActivity.this.file.getStatus() == FileStatusEnum.FINISH) {
                    openFile();
                }
            }
        });

        binding.downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads right away if storage permission is granted; otherwise it asks and
                // downloads only from onGranted, so a denied request does nothing.
                if (PermissionHelper.hasStoragePermissions(FileDownloadActivity.this)) {
                    clickDownload();
                } else {
                    PermissionHelper.requestStoragePermission(FileDownloadActivity.this, new PermissionRequestListener() {
                        @Override
                        public void onAsked(Activity activity, int resultCode) {
                        }

                        @Override
                        public void onDenied(Activity activity, int resultCode) {
                        }

                        @Override
                        public void onGranted(Activity activity, int resultCode) {
                            clickDownload();
                        }
                    });
                }
            }
        });
    }

    private void clickDownload() {
        // exist is set by initView or by an earlier downloadFile, so a second tap resumes the same
        // task instead of creating a new one.
        if (exist) {
            resumeDownload();
        } else {
            downloadFile();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the running task and sets the attachment's status back to PROCESS before the
        // screen closes.
        if (isDownloading) {
            Aria.download(this).load(taskid).stop();
            file.setStatus(FileStatusEnum.PROCESS);//停止下载
        }
        super.onBackPressed();
    }

    private void downloadFile() {
        String url = file.getUrl();
        // An invalid URL shows a toast and returns before logging, task creation or the count
        // request.
        if (!CheckUtil.checkUrl(url)) {
            ToastHelper.showToast(this, "下载Url不合法");
            return;
        }

        YDCommonLogManager.getInstance().logWithActionName(this, "Team_File_BeginDld", CommonLogUtil.INSTANCE.getCommonLogMap(teamId));

        String downLoadPath = getSavePath();
        if (downLoadPath == null) {
            ToastHelper.showToast(this, "下载失败");
            return;
        }
        LogUtil.d(TAG, "downloadfile path = " + downLoadPath);
        // resetState and create build a new task for this URL and save path, and the returned id
        // becomes taskid for showProgress, stop and resume.
        taskid = Aria.download(this)
                .load(url)
                .setFilePath(downLoadPath)
                .resetState()
                .create();
        // From now on clickDownload resumes this task instead of creating another.
        exist = true;

        showProgress();
        // Reports the download to the server; the response is checked but both results are
        // ignored, so it never affects the download.
        requestCount();
    }

    /**
     * Returns null when the display name would place the file outside the save folder, comparing
     * canonical paths. Example: base "/sdcard/d" with name "../x.pdf" resolves to "/sdcard/x.pdf",
     * which does not start with "/sdcard/d/", so null is returned. The added trailing separator
     * keeps "/sdcard/dd/x" from matching base "/sdcard/d". An IOException also gives null.
     */
    private String getSavePath() {
        String base = file.getPathForSave();
        String path = base + File.separator + file.getDisplayName();
        try {
            String basePath = new File(base + File.separator).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!new File(path).getCanonicalPath().startsWith(prefix)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    private void requestCount() {
        String countUrl = String.format(HttpConsts.INSTANCE.getTEAM_FILE_COUNT(), file.getId());
        NetApi.Companion.postResponse(countUrl, YDAccountInfoManager.getInstance().getCookieHeader(), "", new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HttpResultC3Filter.checkHttpResult(result, new HttpResultC3Filter.OnHttpResultC3Listener() {
                    @Override
                    public void onHttpSuccess(String response) {
                    }

                    @Override
                    public void onHttpError(String retVal, String retMsg) {
                    }
                });
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
            }
        });
    }

    // 继续下载
    private void resumeDownload() {

        YDCommonLogManager.getInstance().logWithActionName(this, "Team_File_ContinueDld", CommonLogUtil.INSTANCE.getCommonLogMap(teamId));

        String filePath = file.getPathForSave() + File.separator + file.getDisplayName();
        // Takes the id of the first entity Aria has for the URL; if none is found, taskid keeps
        // its earlier value.
        if (Aria.download(FileDownloadActivity.this).getFirstDownloadEntity(file.getUrl()) != null) {
            taskid = Aria.download(FileDownloadActivity.this).getFirstDownloadEntity(file.getUrl()).getId();
        }
        // With no usable id this falls back to creating a new task, which calls showProgress
        // itself before the call below runs it again.
        if (taskid > 0) {
            Aria.download(FileDownloadActivity.this).load(taskid).resume();
        } else {
            downloadFile();
        }
        showProgress();
    }

    private void showProgress() {
        binding.downloadBtn.setVisibility(View.GONE);
        binding.progressGroup.setVisibility(View.VISIBLE);
        // Assumes load(taskid) returns a task with an entity. A finished task only shows the
        // complete icon; an unfinished one marks the screen as downloading and turns the status
        // button into a stop control.
        if (Aria.download(FileDownloadActivity.this).load(taskid).getEntity().isComplete()) {
            binding.statusButton.setImageResource(R.drawable.ydim_ic_complete);
        } else {
            binding.statusButton.setImageResource(R.drawable.ydim_ic_close);
            isDownloading = true;
            binding.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping here leads to taskStop, which brings the download button back as
                    // "continue".
                    Aria.download(FileDownloadActivity.this).load(taskid).stop();
                }
            });
        }
    }

    private void onDownloadPaused() {
        // The progress area stays visible, so the bar keeps the last percent next to the continue
        // button.
        isDownloading = false;
        binding.downloadBtn.setVisibility(View.VISIBLE);
        binding.downloadBtn.setText("继续下载");
    }

    private void onDownloadSuccess() {
        isDownloading = false;
        binding.downloadBtn.setVisibility(View.GONE);
        binding.progressGroup.setVisibility(View.VISIBLE);
        binding.downloadProgress.setProgress(100);
        // Setting FINISH here is what later allows the icon tap to open the file.
        file.setStatus(FileStatusEnum.FINISH);
        binding.statusButton.setImageResource(R.drawable.ydim_ic_complete);
        // Opens the file as soon as the download finishes.
        openFile();
    }

    private void onDownloadFail() {
        isDownloading = false;
        // Unlike a pause, failure hides the progress area and leaves the button's text as it was.
        binding.progressGroup.setVisibility(View.GONE);
        binding.downloadBtn.setVisibility(View.VISIBLE);
        ToastHelper.showToast(this, "下载失败");
    }

    private void onDownloadProgress(int progress) {
        binding.downloadProgress.setProgress(progress);
    }

    // 打开文件
    private void openFile() {
        try {
            // Rebuilds the path with the same check as downloadFile, so a name that leaves the
            // save folder is never opened.
            String path = getSavePath();
            if (path == null) {
                return;
            }
            Intent intent = FileUtil.openFile(this, path);
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception from building or starting the open Intent shows a message that no app
            // can open the file.
            ToastHelper.showToast(this, "没有可以打开该文件的应用");
        }
    }

    /**
     * Each task event method below first compares the task's key with this file's URL and ignores
     * events for other downloads.
     */
    void onWait(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
        }
    }

    protected void onPre(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "onPre");
        }
    }

    void taskStart(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "onStart");
        }
    }

    protected void running(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            // Forwards the task percent straight to the bar, whose max of 100 was set in initView.
            onDownloadProgress(task.getPercent());
            LogUtil.d(TAG, "running  " + task.getPercent() + "   currentprogress " + task.getCurrentProgress());
        }
    }

    void taskResume(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "resume");
        }
    }

    void taskStop(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            // Both a user stop and the stop from onStop or onBackPressed end here and show the
            // continue button.
            onDownloadPaused();
            LogUtil.d(TAG, "stop");
        }
    }

    void taskCancel(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "cancel");
        }
    }

    void taskFail(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            onDownloadFail();
            LogUtil.d(TAG, "fail");
        }
    }

    void taskComplete(DownloadTask task) {
        if (task.getKey().equals(this.file.getUrl())) {
            LogUtil.d(TAG, "path ==> " + task.getDownloadEntity().getFilePath());
            // Logs the saved path, then switches the screen to its finished state and opens the
            // file.
            onDownloadSuccess();
        }
    }
}
