package com.youdao.ydeyeprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.youdao.tools.PreferenceUtil;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Eye protection as the app runs it: the manager follows the application's activities, the
 * watch-time alarm reaches AlarmReceiver (declared in the manifest) and brings its dialog, and a
 * phone held at a wrong angle for five minutes brings the posture dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EyeProtectTest {
    private Application app;
    private ShadowAlarmManager alarms;
    private Sensor accelerometer;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveRoomTestHost.init(app);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(sensorManager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // the singleton of an earlier test holds that test's application
        java.lang.reflect.Field instance = EyeProtectManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the night prompt hangs on the hour of the day: off here
        PreferenceUtil.putBoolean("eye_night_brightness", false);
        EyeProtectManager.Companion.getInstance(app).init(app);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowDialog.reset();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchTimeAlarmShowsDialogAndRearmsOnDismiss() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // coming to the foreground armed the 40-minute alarm
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(40 * 60 * 1000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 2000);

        alarm.operation.send();
        idle();
        assertEquals(app.getString(R.string.setting_watch_time), dialogTitle());
        assertTrue(LiveRoomTestHost.LOGS.contains("EyeProtTimeShow"));

        assertNull(alarms.getNextScheduledAlarm());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull("alarm armed again on dismiss", alarms.getNextScheduledAlarm());

        // in the background the alarm is cancelled, and an alarm that comes anyway shows nothing
        screen.pause().stop();
        assertNull(alarms.getNextScheduledAlarm());
        ShadowDialog.reset();
        alarm.operation.send();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPostureForFiveMinutesShowsPostureDialog() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        // readings count at most every 500 ms of the wall clock; a good angle brings nothing
        Thread.sleep(600);
        sensors.sendSensorEventToListeners(reading(0f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());

        // tilted back (roll below -4) and held: the prompt five minutes later
        Thread.sleep(600);
        sensors.sendSensorEventToListeners(reading(-6f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertEquals(app.getString(R.string.setting_view_posture), dialogTitle());
    }

    private android.hardware.SensorEvent reading(float roll) {
        return SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 9f, roll}).build();
    }
}
