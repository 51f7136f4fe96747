/*
 * Reads the default accelerometer and passes each x, y and z reading to a list of registered
 * callbacks. Callbacks can be added or removed at any time, but readings only arrive between
 * registerListener and unregisterListener. If there is no sensor service or no accelerometer,
 * registering does nothing and no callback fires.
 */
package com.youdao.ydeyeprotect

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class AccelerometerListener(context: Context) : SensorEventListener {
    private val sensorManager =  context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val listeners : MutableList<Callback> = mutableListOf()

    fun addCallback(callback: Callback?) {
        // Null callbacks and callbacks already in the list are skipped, so each callback gets a
        // reading at most once.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    fun removeCallback(callback: Callback?) {
        if (callback != null && listeners.contains(callback)) {
            listeners.remove(callback)
        }
    }

    fun registerListener() {
        sensorManager?.apply {
            accelerometerSensor?.let {
                registerListener(this@AccelerometerListener, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    fun unregisterListener() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // 在这里处理加速度变化事件
            // event.values[0]、event.values[1]、event.values[2] 分别表示 x、y、z 轴的加速度值
            listeners.forEach {
                // Values go in x, y, z order to parameters named azimuth, pitch and roll, but they
                // are raw accelerations, not angles.
                it.onChanged(event.values[0], event.values[1], event.values[2])
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    interface Callback {
        fun onChanged(azimuth: Float, pitch: Float, roll: Float)
    }
}
