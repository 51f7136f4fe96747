/*
 * Drives the player screen's comment panel end to end under Robolectric. setUp routes the shared
 * log manager's interface through a dynamic proxy that records the action name of each
 * logWithActionName call. The test starts the player through IntentUtils and builds the activity
 * from the intent the caller recorded. It then opens the comment fragment and closes it again,
 * idling the main looper after each click so the fragment transactions run before anything is
 * checked.
 */
package com.youdao.ydtiku.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.ydtiku.R
import com.youdao.ydtiku.fragment.CommentDialogFragment
import com.youdao.ydtiku.util.IntentUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The short video's video page (PlayerActivity, as IntentUtils.startPlayerActivity opens it): its
 * comment button opens the video's comments over the video, and their close button closes them.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    /**
     * Action names in the order the log proxy received them; a fresh list for each test instance.
     */
    private val actions = ArrayList<String>()

    @Before
    fun setUp() {
        // Any other LogInterface method returns null, and the second argument of logWithActionName
        // is taken as the action name.
        YDCommonLogManager.setYDLogInterface(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogInterface::class.java)) { _, m, a ->
            if (m.name == "logWithActionName") actions.add(a[1] as String)
            null
        } as LogInterface)
    }

    @After
    fun tearDown() {
        YDCommonLogManager.setYDLogInterface(null)
        // the comment fragment keeps its last bundle and listener in statics
        CommentDialogFragment.newInstance(null, null)
    }

    @Test
    fun commentButtonOpensAndClosesTheComments() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The ids "7" and "8" come back below as courseId and acticleId on the comment fragment,
        // so their argument order matters.
        IntentUtils.startPlayerActivity(caller, arrayListOf("file:///clips/v.mp4"), "7", "8", 4, "csw")
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = controller.get()
        val container = activity.findViewById<View>(R.id.fragment_container)

        activity.findViewById<View>(R.id.tv_comment).performClick()
        // The click posts a fragment transaction; idling runs it before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val comments = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CommentDialogFragment
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(listOf("article_ShootComment"), actions)
        assertEquals("8", comments.acticleId)
        assertEquals("7", comments.courseId)

        comments.requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing must both remove the fragment from the container and hide the container itself.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
        assertEquals(View.GONE, container.visibility)
        controller.pause().stop().destroy()
    }
}
