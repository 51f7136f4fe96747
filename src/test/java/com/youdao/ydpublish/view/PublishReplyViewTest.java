/*
 * Robolectric tests that place a PublishReplyView, or a PublishAudioPlayer, in a plain activity
 * and drive it with taps, saved state and image files written to the cache directory. A shared
 * composer helper installs a listener that records each display status and counts doReply calls,
 * so tests can read back the order of panel changes. The crop test calls PublishUtils.cropImage
 * twice, first with an adapter attached to the PublishContext singleton and then without one, and
 * follows the second call into a built CropImageActivity. Voice playback runs on
 * ShadowMediaPlayer, with media info registered for a single path.
 */
package com.youdao.ydpublish.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youdao.ydcropper.CropImage;
import com.youdao.ydcropper.CropImageActivity;
import com.youdao.ydpublish.R;
import com.youdao.ydpublish.common.PublishUtils;
import com.youdao.ydpublish.context.PublishAdapter;
import com.youdao.ydpublish.context.PublishContext;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * The reply composer (comment editor, image picker, voice recorder) as a host screen embeds it,
 * its saved state, the image result and the crop fallback, and the voice player.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishReplyViewTest {
    private Activity activity;
    /**
     * Shared by every composer built in one test, so a restored second composer adds to the same
     * list.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private int replies;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call replaces the activity's content, so a second composer displaces the first.
     */
    private PublishReplyView composer() {
        PublishReplyView view = new PublishReplyView(activity);
        view.setReplyListener(new IReplyListener() {
            @Override
            public void onDisplayStatusChanged(int stage) {
                statuses.add(stage);
            }

            @Override
            public void doReply() {
                replies++;
            }
        });
        activity.setContentView(view);
        return view;
    }

    private static void click(View view) {
        // the image selector ignores taps closer than 500 ms apart
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void replyGoesThroughEditorAndPanelsSwitch() {
        PublishReplyView view = composer();
        View fake = view.findViewById(R.id.tv_comment_fake);
        View editor = view.findViewById(R.id.group_edit_content);

        // Tapping the label opens the editor, shows the edit group and hides the label.
        click(fake);
        assertEquals(PublishReplyView.DISPLAY_STATUS_COMMENT_EDITOR, view.getDisplayStatus());
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.INVISIBLE, fake.getVisibility());

        view.getCommentView().setText("  ");
        // With true, text of spaces only counts as no content; with false it counts as content.
        assertFalse(view.hasContent(true));
        assertTrue(view.hasContent(false));
        view.getCommentView().setText("good move");
        // With a listener set, a publish tap calls doReply once.
        click(view.findViewById(R.id.tv_publish));
        assertEquals(1, replies);

        click(view.findViewById(R.id.record_voice));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lv_record).getVisibility());
        assertEquals(View.GONE, editor.getVisibility());
        // the label stands in for the hidden editor and shows what was typed
        assertEquals("good move", ((TextView) fake).getText().toString());

        click(view.findViewById(R.id.choose_photo));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lv_choose_image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lv_record).getVisibility());

        // minimize hides the image panel and records the minimum status last.
        view.minimize();
        assertEquals(View.GONE, view.findViewById(R.id.lv_choose_image).getVisibility());
        // One status per switch in tap order; the publish tap added none.
        assertEquals(List.of(PublishReplyView.DISPLAY_STATUS_COMMENT_EDITOR,
                PublishReplyView.DISPLAY_STATUS_AUDIO_RECORDER,
                PublishReplyView.DISPLAY_STATUS_IMAGE_SELECTOR,
                PublishReplyView.DISPLAY_STATUS_MINIMUM), statuses);

        // with no listener a publish tap does nothing
        view.setReplyListener(null);
        click(view.findViewById(R.id.tv_publish));
        assertEquals(1, replies);
    }

    @Test
    public void savedStateBringsBackCommentPanelAndImage() throws Exception {
        PublishReplyView view = composer();
        // A real 40x30 PNG, because setImage treats a missing file differently.
        File image = new File(activity.getCacheDir(), "reply.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view.getCommentView().setText("hi");
        view.setImage(image);
        // The recorder panel is chosen so the restored status differs from the one a new composer
        // starts with.
        view.showAudioRecorder();
        // The saved state is passed straight to a new composer, with no activity recreation.
        Parcelable state = view.onSaveInstanceState();

        PublishReplyView restored = composer();
        restored.onRestoreInstanceState(state);
        assertEquals("hi", restored.getComment());
        assertEquals(image.getAbsolutePath(), restored.getImage().getAbsolutePath());
        assertEquals(PublishReplyView.DISPLAY_STATUS_AUDIO_RECORDER, restored.getDisplayStatus());
        assertEquals(View.VISIBLE, restored.findViewById(R.id.lv_record).getVisibility());
        // The restored comment counts as content.
        assertTrue(restored.hasContent(true));
    }

    @Test
    public void imageResultShowsPreviewAndCloseDropsIt() throws Exception {
        PublishReplyView view = composer();
        final List<String> actions = new ArrayList<>();
        view.setImageSelectorActionListener(new IImageSelectorActionListener() {
            @Override
            public void onPhotoTake() {
                actions.add("take");
            }

            @Override
            public void onImageSelect() {
                actions.add("album");
            }

            @Override
            public void onImageCancel() {
                actions.add("cancel");
            }
        });
        View marker = view.findViewById(R.id.im_new_photo);

        // a missing file clears the preview and leaves the panels as they are
        view.setImage(new File(activity.getCacheDir(), "none.png"));
        assertEquals(View.GONE, view.findViewById(R.id.lv_photo_result).getVisibility());
        assertEquals(View.GONE, marker.getVisibility());

        File image = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A readable image switches to the image selector, shows the preview and marker, and hides
        // the photo menu.
        view.setImage(image);
        assertEquals(PublishReplyView.DISPLAY_STATUS_IMAGE_SELECTOR, view.getDisplayStatus());
        assertEquals(View.VISIBLE, view.findViewById(R.id.lv_photo_result).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lv_photo_menu).getVisibility());
        assertEquals(View.VISIBLE, marker.getVisibility());

        // Closing the preview brings the menu back, hides the marker and reports cancel.
        click(view.findViewById(R.id.im_close_photo));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lv_photo_menu).getVisibility());
        assertEquals(View.GONE, marker.getVisibility());
        click(view.findViewById(R.id.tv_album));
        click(view.findViewById(R.id.tv_take_photo));
        // a second tap right after the first is dropped
        view.findViewById(R.id.tv_take_photo).performClick();
        // The quick second take tap is missing, leaving one action per counted tap.
        assertEquals(List.of("cancel", "album", "take"), actions);
    }

    @Test
    public void cropGoesToTheAdapterFirstElseToTheCropScreen() throws Exception {
        File source = new File(activity.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File output = new File(activity.getCacheDir(), "out.jpg");

        final List<String> handled = new ArrayList<>();
        // The path overload claims the crop by returning true; the Uri overload is not used by
        // this call.
        PublishContext.getInstance().attach(new PublishAdapter() {
            @Override
            public boolean cropImage(Activity a, String sourceImgPath, String outputPath, int requestCode) {
                handled.add(sourceImgPath);
                return true;
            }

            @Override
            public boolean cropImage(Activity a, android.net.Uri sourceImgUri, String outputPath, int requestCode) {
                return false;
            }
        });
        PublishUtils.cropImage(activity, source.getAbsolutePath(), output.getAbsolutePath(), 7);
        assertEquals(List.of(source.getAbsolutePath()), handled);
        // When the adapter handles the crop, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no adapter attached, cropImage falls back to starting the crop screen for a result.
        PublishContext.getInstance().attach(null);
        PublishUtils.cropImage(activity, source.getAbsolutePath(), output.getAbsolutePath(), 7);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        // The fallback starts the crop screen with CropImage's own request code, not the 7 passed
        // in.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<CropImageActivity> crop =
                Robolectric.buildActivity(CropImageActivity.class, started.intent).setup();
        ViewGroup root = (ViewGroup) crop.get().findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        // Taps the second child of the crop screen's root frame; afterwards the screen is
        // finishing with RESULT_OK and the output file holds data.
        frame.getChildAt(1).performClick();
        assertTrue(crop.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        assertTrue(output.length() > 0);
    }

    @Test
    public void voicePlaysAndStopsOrReportsAFailedSource() {
        PublishAudioPlayer player = new PublishAudioPlayer(activity);
        final List<String> events = new ArrayList<>();
        player.setAudioPlayerActionListener(new IAudioPlayerActionListener() {
            @Override
            public void onAudioPlay() {
                events.add("play");
            }

            @Override
            public void onAudioStop() {
                events.add("stop");
            }
        });
        // The file is never created; ShadowMediaPlayer answers for this path from the info
        // registered next.
        String path = new File(activity.getCacheDir(), "voice.aac").getAbsolutePath();
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        player.setAudio(path, false);
        // The first tap plays; idling runs the player callbacks that report it.
        player.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play"), events);
        // A tap while playing stops and reports stop.
        player.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play", "stop"), events);

        // a source the player can't open ends in a stop, not a play
        player.setAudio(new File(activity.getCacheDir(), "missing.aac").getAbsolutePath(), false);
        player.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play", "stop", "stop"), events);
    }
}
