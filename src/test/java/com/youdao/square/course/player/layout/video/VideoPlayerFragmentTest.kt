package com.youdao.square.course.player.layout.video

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video player's error view: a load that fails is tried once more by itself, and then the
 * error view waits for the user's tap.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun aVideoThatAlwaysFailsIsRetriedOnceThenWaitsForATap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val player = fragment.mBinding.videoPlayer
        // every load fails before it is prepared, as a broken file does
        var loads = 0
        fragment.onPlayerStateChanged = {
            if (it == PlayerState.PREPARING) {
                loads++
                Handler(Looper.getMainLooper()).postAtFrontOfQueue { player.playerState = PlayerState.ERROR }
            }
        }
        fragment.setup("http://video.example/broken.mp4", 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, loads)
        assertEquals(View.VISIBLE, fragment.mBinding.tvError.visibility)

        fragment.mBinding.tvError.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, loads)
        assertEquals(View.VISIBLE, fragment.mBinding.tvError.visibility)
    }
}
