/*
 * Drives CommentActivity from the intent IntentUtils builds. ShopTestEnv supplies the local server
 * and a polling helper, and TikuConsts.CSW_BASE_URL is aimed at that server for the test's length.
 * The test follows the publish button's enabled state as an image is added and removed, then posts
 * text and checks both the request form and the result the activity hands back.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.util.IntentUtils
import me.iwf.photopicker.PhotoPicker
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * The comment page's composer (CommentActivity, as IntentUtils.startCommentActivityForResult opens
 * it): a picked image can be taken out again, and the text is posted to the article as a comment
 * whose id goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {

    @Before
    fun setUp() {
        // The base URL comes from what ShopTestEnv.setUp returns. CSW_BASE_URL is static, so
        // tearDown blanks it before ShopTestEnv.tearDown runs.
        TikuConsts.CSW_BASE_URL = ShopTestEnv.setUp().url("/").toString()
    }

    @After
    fun tearDown() {
        TikuConsts.CSW_BASE_URL = ""
        ShopTestEnv.tearDown()
    }

    @Test
    fun theComposerPostsTheCommentAndHandsBackItsId() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Of these arguments, a1 and c1 reappear in the posted form as articleId and commentTo,
        // and c1 also comes back as comment_to.
        IntentUtils.startCommentActivityForResult(caller, "7", "a1", "c1", "s1", true, 20005)
        // The intent the caller started is reused, so the activity reads exactly the extras
        // IntentUtils put in.
        val controller = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = controller.get()
        val binding = activity.mBinding!!
        // With no text and no image, publishing starts disabled.
        assertFalse(binding.tvPublish.isEnabled)
        assertEquals(View.VISIBLE, binding.ivAddVideo.visibility)

        // an image is picked, and its cross takes it out again
        binding.ivAddImage.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, arrayListOf("/sdcard/a.jpg")))
        assertEquals(1, binding.imageGroup.childCount)
        assertTrue(binding.tvPublish.isEnabled)
        binding.imageGroup.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(0, binding.imageGroup.childCount)
        // Removing the only image disables publishing again, so with the text still empty the
        // image alone was what enabled it.
        assertFalse(binding.tvPublish.isEnabled)

        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"code":0,"data":{"commentId":"c9"}}"""))
        binding.etComment.setText("well played")
        binding.tvPublish.performClick()
        // The post is answered asynchronously, so waitUntil polls until the activity finishes.
        ShopTestEnv.waitUntil { activity.isFinishing }

        val request = ShopTestEnv.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/cms/api/comment/new", request.path)
        // The body is form-encoded, so it is decoded first; only then does the text with its space
        // match.
        val form = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
        assertTrue(form, form.contains("articleId=a1") && form.contains("commentTo=c1") && form.contains("well played"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c9", shadowOf(activity).resultIntent.getStringExtra("comment_id"))
        assertEquals("c1", shadowOf(activity).resultIntent.getStringExtra("comment_to"))
        // The activity is taken through pause, stop and destroy so its lifecycle is closed before
        // the next test.
        controller.pause().stop().destroy()
    }
}
