package com.youdao.ydliveplayer.ydk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydphotoupload.UploadToOImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;

import me.iwf.photopicker.entity.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo upload of a live page: while the photos go up the room shows the upload dialog, and the
 * page gets one answer listing each photo by its file name. The cloud store can't be reached here,
 * so the upload ends as the upload service reports a failure: no url for the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadHelperTest {
    private final String imageServer = UploadToOImageUtil.Companion.getURL_UPLOAD_TO_OIMAGE();

    @After
    public void tearDown() {
        UploadToOImageUtil.Companion.setURL_UPLOAD_TO_OIMAGE(imageServer);
    }

    @Test
    public void photosGoUpBehindTheDialogAndThePageGetsOneAnswer() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        // the image server the upload falls back to (the app's own setting) is the live test server
        UploadToOImageUtil.Companion.setURL_UPLOAD_TO_OIMAGE(ChatroomHttpConsts.BASE_LIVE_URL + "upload");
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView webView = new WebView(room);
        LiveYDKManager ydk = new LiveYDKManager(room, null, webView);
        Object page = shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");

        File photoFile = new File(room.getCacheDir(), "class-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photo photo = new Photo();
        photo.setPath(photoFile.getAbsolutePath());
        Message pick = new Message();
        pick.handlerName = "pickPhotos";
        pick.callbackId = "p1";

        new UploadHelper(ydk, room).uploadPhoto(Collections.singletonList(photo), true, pick);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        Method fetch = page.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        JsonArray[] answers = {new JsonArray()};
        LiveRoomTestHost.waitFor(() -> {
            try {
                answers[0].addAll(JsonParser.parseString((String) fetch.invoke(page)).getAsJsonArray());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return answers[0].size() > 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject answer = answers[0].get(0).getAsJsonObject();
        assertEquals("p1", answer.get("responseId").getAsString());
        JsonObject data = answer.getAsJsonObject("data");
        assertEquals(1000, data.get("code").getAsInt());
        assertFalse(data.has("videos"));
        assertEquals(0, data.getAsJsonArray("photos").size());
        assertFalse(loading.isShowing());
    }

    @Test
    public void aPickThatReturnsNothingAnswersThePageAndTakesTheDialogAway() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView webView = new WebView(room);
        LiveYDKManager ydk = new LiveYDKManager(room, null, webView);
        Object page = shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");
        Message pick = new Message();
        pick.handlerName = "pickPhotos";
        pick.callbackId = "p2";

        new UploadHelper(ydk, room).uploadPhoto(null, true, pick);

        Method fetch = page.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        JsonArray answers = new JsonArray();
        LiveRoomTestHost.waitFor(() -> {
            try {
                answers.addAll(JsonParser.parseString((String) fetch.invoke(page)).getAsJsonArray());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return answers.size() > 0;
        });
        JsonObject answer = answers.get(0).getAsJsonObject();
        assertEquals("p2", answer.get("responseId").getAsString());
        assertEquals(1000, answer.getAsJsonObject("data").get("code").getAsInt());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
