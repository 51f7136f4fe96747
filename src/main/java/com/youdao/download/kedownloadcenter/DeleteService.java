/*
 * Deletes downloaded lessons on the IntentService worker thread. The caller passes a serialized
 * list of BanXueDownload records in the "download_banxue_data" extra. For each record, the service
 * removes every resource's local file and its encrypted and decrypted siblings, then deletes the
 * lesson's record through BanXueDownloadManager. After the list has been walked, it shows a toast
 * on the main thread and posts the string event "delete_finish" on the default EventBus.
 */
package com.youdao.download.kedownloadcenter;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.youdao.download.kedownloadcenter.constant.Consts;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteService extends IntentService {
    public DeleteService() {
        super("DeleteService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A wrong extra type or any failure while deleting is only printed. A failure on one item
        // does not stop the items after it.
        try {
            ArrayList<BanXueDownload> list = (ArrayList<BanXueDownload>) intent.getSerializableExtra("download_banxue_data");
            delete(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定data的文件内容和记录
     */
    private void delete(ArrayList<BanXueDownload> list) {
        // A null or empty list ends here, so neither the toast nor the finish event is sent.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (BanXueDownload data : list) {
            try {
                // Files go before the record. If file deletion throws, this record is kept,
                // because deleteSQL is skipped for this item.
                deleteFile(data);
                deleteSQL(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The toast is posted to the main looper because this method runs on the IntentService
        // worker thread. It and the event still fire when some items failed.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_LONG).show());
        EventBus.getDefault().post("delete_finish");
    }

    private void deleteSQL(BanXueDownload data) {
        if (data == null) {
            return;
        }
        // Records are removed by lesson id, not by resource.
        BanXueDownloadManager.getInstance().delete(data.getLessonId());
    }

    private void deleteFile(BanXueDownload download) {
        if (download == null) {
            return;
        }

        final List<BanXueDownload.Resource> resources = download.getResources();
        if (resources != null) {
            for (final BanXueDownload.Resource resource : resources) {
                final String localUri = resource.getLocalUri();
                if (TextUtils.isEmpty(localUri)) {
                    continue;
                }
                // Only the text after the last dot is swapped. For example, "/x/v.mp4" gives
                // "/x/v." plus the encrypted suffix. A uri with no dot makes substring throw,
                // which ends this item in delete's catch.
                final String encryptedLocalUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_ENCRYPTED_SUFFIX;
                final String decryptedLocalUri = localUri.substring(0, localUri.lastIndexOf(".")) + "." + Consts.FILE_DECRYPTED_SUFFIX;

                FileUtils.deleteFileFromUri(localUri);
                FileUtils.deleteFileFromUri(encryptedLocalUri);
                FileUtils.deleteFileFromUri(decryptedLocalUri);
            }
        }
    }
}
