package com.netease.urs.modules.sdklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.urs.RequestContext;
import com.netease.urs.ResultCallback2;
import com.netease.urs.URSInstance;
import com.netease.urs.ext.http.RequestBuilder2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The account SDK's log database (urs_sdk_log_&lt;product&gt;.db): events the SDK reports are kept
 * as rows until an upload succeeds. The device is offline here, so no upload leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLogDatabaseTest {

    private static int products;

    private URSInstance start(String product) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        URSdk.createAPI(app, true, new NEConfig.NEConfigBuilder().product(product).accessId("access").build());
        return URSdk.getURSInstance(product);
    }

    /** log_json of each row (decoded), with its upload_count, once the table holds at least min rows. */
    private static List<Object[]> rows(String product, int min) throws Exception {
        List<Object[]> rows = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            rows.clear();
            SQLiteDatabase db = new SdkLogDbHelper(RuntimeEnvironment.getApplication(), product).getReadableDatabase();
            try (Cursor cursor = db.rawQuery("select log_json, upload_count from log order by log_id", null)) {
                while (cursor.moveToNext()) {
                    String json = new String(Base64.decode(cursor.getString(0), Base64.NO_WRAP), StandardCharsets.UTF_8);
                    rows.add(new Object[]{new JSONObject(json), cursor.getInt(1)});
                }
            } finally {
                db.close();
            }
            if (rows.size() >= min) {
                return rows;
            }
            Thread.sleep(20);
        }
        return rows;
    }

    @Test
    public void reportedEventIsStoredForItsProduct() throws Exception {
        String product = "log_product_" + (++products);
        start(product).clearAppId();
        List<Object[]> rows = rows(product, 1);
        assertEquals(1, rows.size());
        JSONObject log = (JSONObject) rows.get(0)[0];
        assertEquals("API_CLEAR_APPID", log.getString("eventTypeCode"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), log.getString("bundleId"));
    }

    @Test
    public void uploadSendsTheServiceCallAsParamsAndTheEncodingAsHeaders() throws Exception {
        BlockingQueue<RequestBuilder2> sent = new LinkedBlockingQueue<>();
        RequestContext capture = new RequestContext(null) {
            @Override
            public <T> void execute(RequestBuilder2 builder, ResultCallback2<T> callback) {
                sent.add(builder);
            }
        };
        SdkLogSqlHandler handler = new SdkLogSqlHandler(RuntimeEnvironment.getApplication(), null,
                "log_product_" + (++products), capture);
        handler.open();
        handler.enqueueLog("{\"eventTypeCode\":\"API_CLEAR_APPID\"}");
        handler.requestUpload();
        RequestBuilder2 upload = sent.poll(10, TimeUnit.SECONDS);
        handler.close();
        assertEquals("errorTraceLogV3", upload.getParams().get("methodName"));
        assertEquals("gzip", upload.getHeaders().get("Content-Encoding"));
        assertEquals("application/json; charset=UTF-8", upload.getHeaders().get("Content-Type"));
    }

    @Test
    public void tenRowsTriggerAnUploadAndAFailedUploadKeepsThemCounted() throws Exception {
        String product = "log_product_" + (++products);
        URSInstance instance = start(product);
        for (int i = 0; i < 10; i++) {
            instance.clearAppId();
        }
        long deadline = System.currentTimeMillis() + 10000;
        List<Object[]> rows = rows(product, 10);
        while (rows.stream().anyMatch(row -> (Integer) row[1] == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            rows = rows(product, 10);
        }
        // The offline upload failed: no row was dropped and none was added for the failure.
        assertEquals(10, rows.size());
        for (Object[] row : rows) {
            assertTrue((Integer) row[1] >= 1);
        }
    }
}
