/*
 * Wraps AlarmManager to schedule, repeat, cancel and query broadcast alarms tied to a
 * PendingIntent. Each scheduling call first cancels the same PendingIntent, so a new alarm
 * replaces an earlier one instead of adding to it. Failure is reported as false when the alarm
 * service is missing or the platform call throws.
 */
package com.youdao.ydeyeprotect

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

object AlarmUtils {

    private const val TAG = "AlarmUtils"

    fun addAlarm(context: Context, alarmIntent: PendingIntent, alarmTime: Long): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (alarmManager == null) {
            return false
        }
        alarmManager.cancel(alarmIntent)
        return try {
            // From Android M on, setExactAndAllowWhileIdle lets the exact wall-clock alarm fire
            // during Doze; older versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, alarmIntent)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, alarmIntent)
            }
            true
        } catch (ignored: Exception) {
            false
        }

    }

    fun addDelayedAlarm(context: Context, alarmIntent: PendingIntent, delayMillis: Long) {
        val calendar = Calendar.getInstance()
        // The delay is narrowed to Int, so it must stay below Int.MAX_VALUE milliseconds, about
        // 24.8 days.
        calendar.add(Calendar.MILLISECOND, delayMillis.toInt())
        addAlarm(context, alarmIntent, calendar.timeInMillis)
    }


    fun addRepeatingAlarm(
        context: Context,
        startMillis: Long,
        intervalMillis: Long,
        operation: PendingIntent
    ): Boolean {
        // A zero or negative start or interval rejects the request before any existing alarm is
        // cancelled.
        if (startMillis <= 0 || intervalMillis <= 0) {
            return false
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (alarmManager == null) {
            return false
        }
        alarmManager.cancel(operation)
        try {
            // From API 19 on, setRepeating alarms are inexact, so the system may shift delivery to
            // batch wakeups.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                startMillis,
                intervalMillis,
                operation
            );
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun deleteAlarm(context: Context, alarmIntent: PendingIntent): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (alarmManager == null) {
            return false
        }
        return try {
            alarmManager.cancel(alarmIntent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isAlarmAdded(context: Context, requestCode: Int, action: String?): Boolean {
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        // Builds an Intent with the same action and package. With FLAG_NO_CREATE the lookup
        // returns null when no matching PendingIntent exists for this request code. From Android S
        // on, a mutability flag must also be given.
        return PendingIntent.getBroadcast(context, requestCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_NO_CREATE
            }) != null
    }
}
