/*
 * A foreground service that records an indoor run. onCreate clears the stored counts, shows the
 * notification, registers the step counter on the accelerometer and starts a one-second timer.
 * Start intents switch it between running and paused. Each tick adds a second to the running or
 * the paused count in SharedStore and broadcasts it, and steps are stored and broadcast only while
 * running. onDestroy stops the timer, the sensor listener and the foreground state.
 */
package com.alvilio.horse.rungroup.keepalive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.util.SharedStore
import com.alvilio.horse.rungroup.R
import step.StepCounter
import java.util.Timer
import java.util.TimerTask

/**
 * Records an indoor run in the background: counts the running seconds (paused ones apart) and
 * the steps, keeps them in the SharedStore and broadcasts them to the indoor running screen.
 */
class IndoorRunningService : Service() {
    private var timer: Timer? = null
    /**
     * Set by onStartCommand and read on the timer thread and in the step callback; it stays false
     * until a start intent carries isStart true.
     */
    private var running = false
    private var dataStore: SharedStore? = null
    private var sensorManager: SensorManager? = null
    private val stepCounter = StepCounter()

    override fun onCreate() {
        super.onCreate()
        dataStore = SharedStore.getInstance(this)
        showNotification()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // The screen stops the service when its run ends: a new service is a new run, from zero.
        listOf("steps", "currentMillers", "pauseMoveMillers").forEach { dataStore?.put(it, null) }
        stepCounter.setCallback { steps ->
            if (running) {
                dataStore?.put("steps", steps)
                send(Intent(ACTION_STEPS).putExtra("stepCount", steps))
            }
        }
        sensorManager?.registerListener(
            stepCounter.listener,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI
        )
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Example: three ticks while running make currentMillers 3; while paused, each
                    // tick adds to pauseMoveMillers instead.
                    val key = if (running) "currentMillers" else "pauseMoveMillers"
                    val value = (dataStore?.getLong(key) ?: 0L) + 1L
                    dataStore?.put(key, value)
                    send(Intent(ACTION_MILLERS).putExtra(key, value))
                }
            }, 1000, 1000)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent leaves the running state as it is.
        if (intent == null) return START_NOT_STICKY
        running = intent.getBooleanExtra("isStart", false)
        // Starting or resuming zeroes the paused count, so it measures only the current pause.
        if (running) dataStore?.put("pauseMoveMillers", 0L)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        // Cancelling stops further ticks, so the counts are no longer written or broadcast.
        timer?.cancel()
        timer = null
        sensorManager?.unregisterListener(stepCounter.listener)
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun send(intent: Intent) {
        // Limiting the broadcast to this app's package keeps the counts from reaching other apps.
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private fun showNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android O on, and the channel must exist before a
        // notification is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "室内跑", NotificationManager.IMPORTANCE_MIN)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notic_launcher)
            .setContentText("警马正在记录您的运动")
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val ACTION_MILLERS = "IndoorRunningCurrentMillers"
        const val ACTION_STEPS = "onIndoorStepCountListener"
        private const val CHANNEL_ID = "indoor-running"
        private const val NOTIFICATION_ID = 234
    }
}
