/*
 * Fakes connectivity with Robolectric's ConnectivityManager shadow, sends the system broadcast by
 * hand, and collects the what codes that the receivers post to a main-looper handler. The new
 * receiver is checked for merging a burst of broadcasts into one report after 1000 ms, for
 * reporting a repeated loss only once, and for going quiet after unRegister. The old receiver is
 * checked for posting a single message with no delay for two broadcasts.
 */
package com.youdao.ydliveplayer.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The live rooms' network watchers, registered as the rooms register them: they turn the system's
 * connectivity broadcast into a message on the room's handler when wifi or the whole network is
 * lost.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiversTest {
    private final List<Integer> messages = new ArrayList<>();
    /**
     * Returning true marks each message as handled; the list keeps the what codes in arrival
     * order.
     */
    private final Handler roomHandler = new Handler(Looper.getMainLooper(), msg -> {
        messages.add(msg.what);
        return true;
    });
    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Sets the active network (none when connected is false) and the wifi entry separately. Wifi
     * counts as connected only when the active type is wifi and connected, so a receiver sees the
     * same answer whichever of the two it reads.
     */
    private void network(int type, boolean connected) {
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(connectivity).setActiveNetworkInfo(info);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                type == ConnectivityManager.TYPE_WIFI && connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                type == ConnectivityManager.TYPE_WIFI && connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Test
    public void newRoomReceiverReportsWifiLostThenNetworkLostAfterTheBurstSettles() {
        // Wifi is up before the receiver is built, so the move to mobile is a loss of wifi.
        network(ConnectivityManager.TYPE_WIFI, true);
        NetChangeReceiver receiver = new NetChangeReceiver(app, roomHandler);
        receiver.register(app);

        // Two broadcasts at the same clock time: nothing has arrived at 999 ms, and exactly one
        // MSG_DISCONNECT_WIFI arrives at 1000 ms.
        network(ConnectivityManager.TYPE_MOBILE, true);
        network(ConnectivityManager.TYPE_MOBILE, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, messages.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(NetChangeReceiver.MSG_DISCONNECT_WIFI), messages);

        // The network is lost twice, one second apart, yet only one MSG_DISCONNECT_NET is added:
        // the second loss adds nothing.
        network(ConnectivityManager.TYPE_MOBILE, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        network(ConnectivityManager.TYPE_MOBILE, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(NetChangeReceiver.MSG_DISCONNECT_WIFI, NetChangeReceiver.MSG_DISCONNECT_NET), messages);

        // After unRegister, a broadcast and two seconds of looper time add no message.
        receiver.unRegister(app);
        network(ConnectivityManager.TYPE_WIFI, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, messages.size());
    }

    @Test
    public void oldRoomReceiverReportsWifiLostOnce() {
        ConnectionChangeReceiver receiver = new ConnectionChangeReceiver();
        receiver.setHandler(roomHandler);
        receiver.register(app);

        // idle runs only the tasks already due, so the single message, code 33, is posted at once
        // for the two broadcasts, with no delay like the new receiver's.
        network(ConnectivityManager.TYPE_MOBILE, true);
        network(ConnectivityManager.TYPE_MOBILE, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(33), messages);

        receiver.unRegister(app);
    }
}
