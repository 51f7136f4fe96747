/*
 * Runs the studio presenter against a proxy view that records the name of every method called on
 * it. Lesson info is served through LiveServer, and network changes are faked with Robolectric's
 * connectivity shadow. The test starts with wifi up and waits for the title to arrive. It then
 * switches to mobile and to no network, running one second of main-looper time after each switch
 * before it checks the view's calls. end() stops the presenter once the checks are done.
 */
package com.youdao.ydliveplayer.live2.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.model.LiveStudioModel;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.model.course.CourseInfoModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The new live room's studio presenter as the room starts it: it loads the lesson's info for the
 * room's title and watches the network, telling the room when wifi or the whole network is lost.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStudioPresenterTest {
    /**
     * Checked only with contains, so repeated or extra calls do not fail the test.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<CourseInfoModel> titles = new ArrayList<>();

    /**
     * Sets the active network to a connected one of the given type, or to none when connected is
     * false. It then sends the connectivity broadcast so that registered receivers look at the
     * network again.
     */
    private static void network(Context app, int type, boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Test
    public void studioTitlesTheRoomAndReportsNetworkLoss() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        LiveServer.answer(request -> request.getPath().contains("/ke/course/detail/getLessonInfo2.json?courseId=c1&lessonId=l1")
                ? LiveServer.json("{\"status\":true,\"data\":{\"title\":\"server title\",\"courseTitle\":\"Go for kids\"}}")
                : LiveServer.json("{}"));
        Context app = RuntimeEnvironment.getApplication();
        // Wifi is up before the presenter exists, so the later switch to mobile is a change away
        // from wifi.
        network(app, ConnectivityManager.TYPE_WIFI, true);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Any view method without a case gets null. A view method with a primitive return type
        // would need its own case, because a null returned for it throws on unboxing. hashCode and
        // equals answer by identity so that the proxy behaves like a plain object when it is
        // hashed or compared.
        LiveStudioContract.View view = (LiveStudioContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LiveStudioContract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "context":
                            return room;
                        case "setCourseTitle":
                            titles.add((CourseInfoModel) args[0]);
                            return null;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
        ValidateInfo info = new ValidateInfo();
        info.setLiveId("live1");
        info.setGroupId("g1");
        info.setTitle("Lesson 3");
        // The presenter holds the view only through a WeakReference. The local view variable keeps
        // the proxy alive for the whole test. The two nulls are the model's download paths, so no
        // local file is used.
        LiveStudioPresenter presenter = new LiveStudioPresenter(
                new LiveStudioModel("c1", "l1", 0L, null, null, info), new WeakReference<>(view));
        presenter.start();

        // The lesson info comes back from the server off the calling thread, so the test polls
        // instead of asserting at once.
        LiveRoomTestHost.waitFor(() -> titles.size() == 1);
        // The title comes from the validate info, "Lesson 3", not the server's "server title"; the
        // course title comes from the server.
        assertEquals("Lesson 3", titles.get(0).getTitle());
        assertEquals("Go for kids", titles.get(0).getCourseTitle());

        network(app, ConnectivityManager.TYPE_MOBILE, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Going from wifi to mobile with the network still up is reported as onNetChangeTo4G, not
        // as an error.
        assertTrue(calls.contains("onNetChangeTo4G"));
        network(app, ConnectivityManager.TYPE_MOBILE, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no active network at all, the view gets onNetWorkError.
        assertTrue(calls.contains("onNetWorkError"));

        presenter.end();
    }
}
