package com.youdao.square.worker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.work.Data
import org.greenrobot.eventbus.EventBus
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.youdao.square.activity.SplashActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The background work the splash queues once the start gets past the update and config steps:
 * the visitor-days refresh (every 30 minutes) and, on Huawei/Honor devices, the one-off upload of
 * the app market's install attribution.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class WorkersTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val routes = TestSquareApplication.routes
    private val zone = TimeZone.getDefault()

    /** The app market's attribution record for this app (columns: id, entered, installed, download start, trackId). */
    class MarketProvider : ContentProvider() {
        var asked: List<String>? = null
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor {
            asked = args?.toList()
            return MatrixCursor(arrayOf("id", "enter", "installed", "download", "trackId")).apply {
                addRow(arrayOf("1", "1700000000", "1700000100", "", "t-9"))
            }
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun agreed() {
        PreferenceUtil.putBoolean("privacy_agreed", true)
        // WorkManager is set up once per run: the work that earlier tests' app starts enqueued goes
        WorkManager.getInstance(app).apply { cancelAllWork().result.get(); pruneWork().result.get() }
        // and so do the screens earlier tests left subscribed to the app's event bus (a fresh bus)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun reset() {
        TimeZone.setDefault(zone)
        UserInfo.getInstance(app).visitorLeftDays = 0
    }

    /** A zone in which the wall clock now reads [hour]:30. */
    private fun clockAt(hour: Int) {
        val utcMinute = ((System.currentTimeMillis() / 60_000) % 1440).toInt()
        TimeZone.setDefault(SimpleTimeZone((hour * 60 + 30 - utcMinute) * 60_000, "T"))
    }

    /** Runs the main looper (the work scheduler's delays run on it) until [done]. */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; asked ${TestSquareApplication.askedPaths()}")
    }

    private fun asked(end: String) = TestSquareApplication.asked.firstOrNull { it.requestUrl!!.encodedPath.endsWith(end) }

    private fun startSplash() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    @Test
    fun splashQueuesTheVisitorRefreshAndTheHuaweiAttributionUpload() {
        clockAt(23)
        UserInfo.getInstance(app).visitorLeftDays = 1
        ShadowBuild.setBrand("HUAWEI")
        val market = Robolectric.buildContentProvider(MarketProvider::class.java)
            .create("com.huawei.appmarket.commondata").get()
        routes["api/attribute/huawei/subcontract"] = "ok"
        startSplash()

        val upload = waitFor("the attribution upload") { asked("huawei/subcontract") }
        assertEquals(listOf(app.packageName), market.asked)
        val sent = JSONObject(upload.body.clone().readUtf8())
        assertEquals("t-9", sent.getString("trackId"))
        assertEquals("1700000000", sent.getString("enterGalleryTime"))
        assertFalse(sent.has("downloadTime")) // blank values are left out
        waitFor("the upload marked done") { PreferenceUtil.getBoolean("is_posted_gallery_data", false).takeIf { it } }

        // on the visitor's last day, late in the evening, the profile is fetched again when the
        // system's job scheduler runs the splash's periodic request (here as it does)
        assertTrue(asked("profile/userInfo") == null)
        WorkManager.getInstance(app).getWorkInfosByTag(UpdateVisitorWorker::class.java.name).get()
            .forEach { WorkManagerImpl.getInstance(app).startWork(it.id.toString()) }
        waitFor("the profile refresh") { asked("profile/userInfo") }
    }

    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
    }

    @Test
    fun refreshOnlyOnTheLastDayLateAndUploadOnlyWhatTheMarketGives() {
        // not the last visitor day, or outside 22:00-02:00: nothing is fetched; then a fetch
        UserInfo.getInstance(app).visitorLeftDays = 2
        clockAt(23)
        assertEquals(ListenableWorker.Result.success(), UpdateVisitorWorker(app, params()).doWork())
        UserInfo.getInstance(app).visitorLeftDays = 1
        clockAt(12)
        assertEquals(ListenableWorker.Result.success(), UpdateVisitorWorker(app, params()).doWork())
        clockAt(1)
        UpdateVisitorWorker(app, params()).doWork()
        waitFor("the profile refresh") { asked("profile/userInfo") }
        assertEquals(1, TestSquareApplication.askedPaths().count { it.endsWith("profile/userInfo") })

        // no app market to ask: nothing to send, and it is not tried again
        val result = runBlocking { HuaweiSubpackageWorker(app, params()).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(PreferenceUtil.getBoolean("is_posted_gallery_data", false))
        assertTrue(asked("huawei/subcontract") == null)
    }
}
