/*
 * Buffers SDK log JSON strings in a per-product SQLite table and uploads them as one encrypted
 * batch. Callers enqueue logs and request uploads, and both become messages handled in order on a
 * single background HandlerThread. That thread inserts rows, uploads them, and later deletes the
 * rows that were sent. open() must run before queued messages can reach the database; after it, an
 * upload runs at once and then every ten minutes. A volatile uploading flag spans the request
 * callbacks so no second batch starts while one is pending, rows past ten attempts are dropped,
 * and the table is capped at 1000 rows.
 */
package com.netease.urs.modules.sdklog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.RequestContext;
import com.netease.urs.err.URSException;
import com.netease.urs.CipherResult;
import com.netease.urs.ProxyHelper;
import com.netease.urs.ResponseDecryptor;
import com.netease.urs.HexUtils;
import com.netease.urs.ResultCallback2;
import com.netease.urs.utils.LogcatUtils;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All database work runs on one HandlerThread. Message what 1 inserts a row, 2 and 4 upload, and 3
 * deletes rows that were uploaded. dbLock is static, so every instance shares it; each instance
 * keeps its own database.
 */
class SdkLogSqlHandler implements Handler.Callback {
    /**
     * Static, so instances for different products serialize their database work against each other
     * as well as within their own thread.
     */
    private static final Object dbLock = new Object();
    private final HandlerThread handlerThread;
    private final Handler handler;
    private final Context context;
    private final IServiceKeeperMaster serviceKeeperMaster;
    private final RequestContext requestExecutor;
    private final String productId;
    /**
     * Null until open(); the handler methods call isOpen() on it, so a message handled earlier
     * throws and the exception is swallowed by their outer catch.
     */
    private SQLiteDatabase database;
    /**
     * Set true when a request is built and false in either callback or on a send error; read on
     * the handler thread to skip new uploads and the count check in insertLog.
     */
    private volatile boolean uploading;

    public SdkLogSqlHandler(Context context,
                            IServiceKeeperMaster serviceKeeperMaster,
                            String productId,
                            RequestContext requestExecutor) {
        this.serviceKeeperMaster = serviceKeeperMaster;
        this.requestExecutor = requestExecutor;
        this.productId = productId;
        this.context = context;
        // The thread is started here, so getLooper() on the next line returns a live looper and
        // messages can be queued even before open().
        this.handlerThread = createHandlerThread();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * 设定定时器，每10分钟上传一次错误日志
     */
    private void scheduleUploadTick() {
        if (handler == null) return;
        // The runnable reposts itself, so the first tick fires at once and later ones every 600
        // 000 ms, ten minutes, until the thread quits.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(4);// 上传请求
                handler.postDelayed(this, 600 * 1000);
            }
        });
    }

    /**
     * 上传数据库中的全部日志，上传次数超过10次的日志先删除
     */
    private synchronized void uploadLogs() {
        //上传过程中不重复上传
        if (uploading) {
            return;
        }
        // The select, the count update and the send all happen under the shared lock and inside
        // one transaction, so no insert or delete lands between reading the rows and bumping their
        // counters.
        synchronized (dbLock) {
            try {
                if (!database.isOpen()) return;
                database.beginTransaction();// 开启事务
                Cursor res = null;
                try {
                    // 批量取数
                    database.delete("log", "upload_count > 10", null);
                    res = database.rawQuery("select * from log", null);
                    List<String> logList = new ArrayList<>();
                    Set<Long> logIds = new HashSet<>();
                    if (res != null) {
                        while (res.moveToNext()) {
                            logList.add(res.getString(res.getColumnIndex("log_json")));
                            logIds.add(res.getLong(res.getColumnIndex("log_id")));
                        }
                    }
                    //上传数据，成功之后清理掉数据
                    if (logList.size() > 0) {
                        // Every row is counted as one attempt, including rows later cleared on
                        // success; example: a row on its eleventh failed attempt reaches 11 and is
                        // deleted on the next pass.
                        database.execSQL("update log set upload_count = upload_count + 1");
                        // Only sends; the rows stay until the success callback queues a message 3
                        // with these ids.
                        uploadBatch(logList, logIds);
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    LogcatUtils.e("上传数据失败:" + e.getMessage(), e);
                } finally {
                    if (res != null) {
                        res.close();
                    }
                    // endTransaction commits only if setTransactionSuccessful was reached and
                    // otherwise rolls back, so an exception above also undoes the upload_count
                    // increment.
                    try {
                        database.endTransaction();
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 上传请求
     */
    void requestUpload() {
        if (handler != null) handler.sendEmptyMessage(2);
    }

    public void open() {
        synchronized (this) {
            // Opened on the calling thread under the instance lock, while the handler thread may
            // already be holding queued messages.
            database = new SdkLogDbHelper(context, productId).getWritableDatabase();
            // 启动上传消息
            requestUpload();
            // 设定定时器，每10分钟上传一次错误日志
            scheduleUploadTick();
        }
    }

    public void close() {
        synchronized (this) {
            // Quitting the looper discards queued messages, and the database is closed after that,
            // so pending inserts are never written.
            if (handlerThread != null) handlerThread.quit();
            if (database != null) database.close();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes: 1 inserts, 2 is an on-demand upload, 4 is the timer upload, 3 deletes
        // uploaded ids.
        switch (msg.what) {
            case 1:
                // 插入一条数据
                insertLog(msg);
                break;
            case 2:
            case 4:
                uploadLogs();
                break;
            case 3:
                // 清除记录
                clearLogs(msg);
                break;
            default:
                LogcatUtils.e("SDKLogSqlHandler : 未知消息，msg.what = " + msg.what);
        }
        return true;
    }

    private synchronized void insertLog(Message msg) {
        synchronized (dbLock) {
            try {
                if (!database.isOpen()) return;
                if (msg.obj != null) {
                    database.beginTransaction();// 开启事务
                    Cursor res = null;
                    try {
                        ContentValues contentValues = new ContentValues();
                        // Stored as Base64 without line breaks; uploadBatch decodes it before
                        // parsing it as JSON.
                        String json = Base64.encodeToString(msg.obj.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                        contentValues.put("log_json", json);
                        contentValues.put("log_time", System.currentTimeMillis());
                        database.insert("log", null, contentValues);
                        //保留日志数量1000，多余删除
                        database.execSQL("delete from log where (select count(log_id) from log) > 1000 and log_id in (select log_id from log order by log_time desc limit (select count(log_id) from log) offset 1000)");
                        // While a batch is pending no count is done, so the next trigger comes
                        // from the timer or a later insert.
                        if (!uploading) {
                            res = database.rawQuery("select count(log_id) from log", null);
                            if (res != null) {
                                res.moveToFirst();
                                int nowCount = res.getInt(0);
                                // Ten or more stored rows trigger an early upload instead of
                                // waiting for the timer; the message is queued behind this one on
                                // the same thread.
                                if (nowCount >= 10) {
                                    requestUpload();
                                }
                            }
                        }
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        LogcatUtils.e("writeLog:" + msg.obj + " " + e.getMessage(), e);
                    } finally {
                        if (res != null) {
                            res.close();
                        }
                        try {
                            database.endTransaction();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    LogcatUtils.e("msg obj is null");
                }
            } catch (Exception e) {
            }
        }
    }

    private HandlerThread createHandlerThread() {
        HandlerThread thread = new HandlerThread("UrsLogHandlerThread-" + productId,
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread;
    }

    void enqueueLog(String json) {
        // Null or empty strings are rejected here, so the insert handler only sees non-empty text.
        if (TextUtils.isEmpty(json)) {
            LogcatUtils.e("json is empty!");
            return;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = json;
            handler.sendMessage(msg);
        }
    }

    private void sendClearRequest(Set<Long> logIds) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 3;
            message.obj = logIds;
            handler.sendMessage(message);
        }
    }

    /**
     * 根据上传结果清理数据，上传结果是成功时才触发该操作
     *
     * @param logIds 携带日志id集合的消息
     */
    private synchronized void clearLogs(Message logIds) {
        synchronized (dbLock) {
            try {
                // The id set arrives as msg.obj from sendClearRequest; a message carrying anything
                // else is ignored.
                if (logIds == null || !(logIds.obj instanceof Set)) return;
                Set ids = (Set) logIds.obj;
                LogcatUtils.e("Clear logIds:" + ids);
                if (ids.size() == 0) {
                    LogcatUtils.e("Clear logIds:the set of log ids is empty");
                    return;
                }
                if (!database.isOpen()) return;
                database.beginTransaction();// 开启事务
                try {
                    StringBuilder builder = new StringBuilder();
                    for (Object id : ids) {
                        // Each element is unboxed as a long and joined with commas, and the last
                        // comma is cut next, so {3, 7} gives "3,7" and the condition log_id in
                        // (3,7).
                        builder.append((long) id);
                        builder.append(",");
                    }
                    String idStr = builder.substring(0, builder.length() - 1);
                    database.delete("log", "log_id in (" + idStr + ")", null);
                    LogcatUtils.e("Clear log: 完成");
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    LogcatUtils.e("clear:异常" + e.getMessage(), e);
                } finally {
                    try {
                        database.endTransaction();
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called from uploadLogs inside its transaction; the callbacks report back only through the
     * uploading flag and a queued message 3.
     */
    private synchronized void uploadBatch(List<String> logList, final Set<Long> logIds) {
        if (logList.size() > 0) {
            JSONArray array = new JSONArray();
            for (String json : logList) {
                try {
                    json = new String(Base64.decode(json, Base64.NO_WRAP),
                            StandardCharsets.UTF_8);

                    // An entry that fails to decode or parse is left out of the array, but its id
                    // stays in logIds and is deleted if the upload succeeds.
                    array.put(new JSONObject(json));
                } catch (Exception ignore) {
                }
            }
            try {
                // Set before the request is built; the two callbacks and the catch below each
                // reset it.
                uploading = true;
                RequestBuilder2 requestBuilder2 = new RequestBuilder2()
                        .setUri(Uri.parse(XUrl.LOG.LOG_UPLOAD))
                        .addRetryCodes(new int[]{201})
                        .putHeader("Content-Type", (Object) "application/json; charset=UTF-8")
                        .putHeader("Content-Encoding", (Object) "gzip")
                        .post();
                // Adds the serviceName, methodName and parameters entries built from the array.
                requestBuilder2.getParams().putAll(buildUploadParams(array, productId));

                requestExecutor.execute(requestBuilder2, new ResultCallback2<Object>(Object.class) {

                    @Override
                    public void onSuccess(int code, Object data) {
                        uploading = false;
                        LogcatUtils.e("日志上传成功----------");
                        // The delete goes through the handler rather than running here, so it uses
                        // the same thread and lock as the other database work.
                        sendClearRequest(logIds);
                    }

                    @Override
                    public void onError(URSException error) {
                        // On failure the rows stay and keep their incremented upload_count, so
                        // they are retried on the next trigger until the count passes 10.
                        uploading = false;
                        LogcatUtils.e("日志上传失败----------", error);
                        error.printStackTrace();
                    }
                });
            } catch (Exception e) {
                uploading = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds three indexed values, which are the product id, the two wrapped keys and the body
     * from encryptSm4, then packs them in sorted key order.
     */
    private Map<String, Object> buildUploadParams(JSONArray errors, String productId) throws URSException {
        Map<String, String> p2 = new HashMap<>();
        p2.put("index_1", productId);

        String encryptedBody = "";
        try {
            ResponseDecryptor rd = ProxyHelper.getResponseDecryptor(serviceKeeperMaster);
            CipherResult cipherResult = rd.encryptSm4(errors.toString());
            encryptedBody = cipherResult.getData();

            // Both keys returned with the cipher result go through encryptWithErrorLogKey and
            // HexUtils.encode and are joined into one "k1=...&k2=..." string.
            String k1 = rd.encryptWithErrorLogKey(cipherResult.getFirstKey());
            String k2 = rd.encryptWithErrorLogKey(cipherResult.getSecondKey());
            p2.put("index_2", "k1=" + HexUtils.encode(k1) + "&" + "k2=" + HexUtils.encode(k2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption threw, index_2 is missing and index_3 is an empty string, and the request
        // is still built.
        p2.put("index_3", encryptedBody);

        Map<String, Object> p1 = new HashMap<>();
        try {
            p1.put("serviceName", "sdk-log-service");
            p1.put("methodName", "errorTraceLogV3");

            JSONArray parameters = new JSONArray();
            List<String> keyList = new ArrayList<>(p2.keySet());
            // Sorting fixes the order index_1, index_2, index_3 regardless of HashMap iteration
            // order.
            Collections.sort(keyList);// 对请求参数进行排序
            int index = 0;
            for (String key : keyList) {
                JSONObject each = new JSONObject();
                each.put(key, p2.get(key));
                parameters.put(index, each);
                ++index;
            }

            // Each entry becomes a one-key object, and double quotes become single quotes;
            // example: [{'index_1':'p'},{'index_2':'k1=..&k2=..'},{'index_3':'...'}].
            p1.put("parameters", parameters.toString().replace("\"", "'"));
        } catch (Exception e) {
            LogcatUtils.e(getClass().getCanonicalName(), e);
            // Exceptions from building the parameter array end here; the URSException reaches the
            // catch in uploadBatch, which resets uploading.
            throw URSException.create(660003, "PLogInfo：日志json处理错误", e);
        }
        return p1;
    }
}
