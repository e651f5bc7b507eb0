/*
 * Runs an outdoor run in the background as a foreground service: a one-second timer, AMap location
 * updates and an accelerometer step counter each write to SharedStore and announce changes through
 * package-scoped broadcasts for the running screen. The running flag, set from the "isStart" extra
 * of each start command, decides whether ticks go to currentMillers or pauseMoveMillers and
 * whether fixes and steps are recorded. onCreate builds the pieces once; onStartCommand takes the
 * wake lock, starts looping audio and applies the flag; onDestroy tears them down and zeroes the
 * stored steps.
 */
package com.alvilio.horse.rungroup.keepalive

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.IBinder
import android.os.PowerManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.alvilio.horse.rungroup.base.BaseApplication
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import app.util.CallerLogger
import app.util.SharedStore
import app.rundata.RunDataRepository
import app.health.HuaweiHealthManager
import notification.ForegroundNotifier
import notification.RunningState
import step.StepCallback
import step.StepCounter
import java.util.Timer
import java.util.TimerTask

/**
 * Its state lives on the service instance, while the counters the screen reads ("steps",
 * "currentMillers", "pauseMoveMillers") are kept in SharedStore so that other components can read
 * them.
 */
class OutdoorRunningService : Service() {
    var timer: Timer? = null
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Created on the sensor thread started in onCreate, so it can still be null when
     * onStartCommand or onDestroy run; those paths use safe calls.
     */
    var stepCounter: StepCounter? = null
    //上一次步数(currentStep)，为了和目前的步数作对比
    var lastSteps = 0
    /**
     * 本次的经纬度
     */
    var lastLatLng: LatLng? = null
    //是否正在跑步
    private var running = false

    /**
     * 轨迹点
     */
    private val pathPoints: ArrayList<LatLng> = ArrayList()

    // 高德地图
    private var locationClient: AMapLocationClient? = null
    /**
     * Shared key-value store that every counter in this service reads and writes; it is set only
     * in onCreate.
     */
    private var dataStore: SharedStore? = null
    private var dataCache: RunDataRepository? = null
    private var mediaPlayer: MediaPlayer? = null
    private var sensorManager: SensorManager? = null
    private var alarmSender: PendingIntent? = null
    /**
     * In metres; a fix that lands 50 m or more from the previous one is treated as a jump and left
     * out of the track.
     */
    private val minDistance = 50 //相邻定位点距离不小于50m时不记入轨迹
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        // Starts each service instance from a clean run: the last position and step baseline are
        // reset and the stored run rows are deleted before any location or step data arrives.
        super.onCreate()
        lastLatLng = null
        lastSteps = 0
        // 缓存到磁盘
        dataStore = SharedStore.getInstance(
            BaseApplication.instance
        )
        dataStore?.save()
        //初始化数据封装
        RunDataDataBase.getDatabase().getRunDataDao().deleteAll()
        dataCache = RunDataRepository()

        // 高德地图
        //清空轨迹地图
        pathPoints.clear()
        //启动前台服务
        ForegroundNotifier.showNotification(this)
        // The timer starts before location and sensors, so elapsed seconds are counted even if
        // those fail to initialise.
        startTimer()
        // If the client cannot be built, locationClient stays null and every later location call
        // on it is skipped by the safe calls.
        try {
            locationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupLocationOption()
        locationClient?.setLocationListener(locationListener)
        // Stopping first makes the following start apply the option and listener set just above,
        // even on a client that was already running.
        locationClient?.stopLocation()
        locationClient?.startLocation()

        //注册传感器
        Thread { initSensorsAsync(this) }.start()

        // 位置信息广播
        val intent =
            Intent("LOCATION_CLOCK")
        // Request code 0 with the same "LOCATION_CLOCK" action yields the same PendingIntent,
        // which onDestroy later cancels through alarmSender.
        @SuppressLint("WrongConstant") val sender = PendingIntent.getBroadcast(
            this, 0,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        //开始时间
        val firstTime = System.currentTimeMillis()
        //每15秒重复一次
        val am =
            getSystemService(ALARM_SERVICE) as AlarmManager
        // Fires first at once and then every 15 × 1000 = 15000 ms; RTC_WAKEUP wakes the device for
        // each broadcast.
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, 15 * 1000.toLong(), sender)
        alarmSender = sender
        // Only devices for which the application reports isHuaweiDevice start HuaweiHealthManager;
        // others finish setup here.
        if (!BaseApplication.instance.isHuaweiDevice()) {
            return
        }
        HuaweiHealthManager.obtain()?.start(this, OutdoorRunningActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared first so that a timer tick or location fix arriving during teardown is handled
        // as paused.
        running = false
        ForegroundNotifier.removeForeground(this)
        alarmSender?.let { (getSystemService(ALARM_SERVICE) as AlarmManager).cancel(it) }
        alarmSender = null
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.unRegisterLocationListener(locationListener)
            locationClient!!.onDestroy()
        }
        locationClient = null
        stopForeground(true)
        stopTimer()
        mediaPlayer?.release()
        mediaPlayer = null
        releaseWakeLock()
        lastSteps = 0
        // With lastSteps reset, this writes 0 to "steps" and to the counter, so the next run
        // starts counting from zero.
        updateSteps(0)
        dataStore?.save()
        lastLatLng = null
        pathPoints.clear()
        // Unregisters the step counter's listener; if the sensor thread never created it, the
        // argument is null.
        sensorManager?.unregisterListener(stepCounter?.listener)
        HuaweiHealthManager.obtain()?.stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent arrives only when the system restarts the service; returning
        // START_NOT_STICKY stops further restarts.
        if (intent == null) {
            return START_NOT_STICKY
        }
        acquireWakeLock()
        initMediaPlayer()
        if (dataStore == null) {
            SharedStore.getInstance(
                BaseApplication.instance
            )
        }
        // A start command without "isStart" is treated as false, which pauses the run: timer ticks
        // then go to pauseMoveMillers.
        running = intent.getBooleanExtra("isStart", false)
        if (running) {
            dataStore?.put("pauseMoveMillers", 0L)
            // On resume the pause counter restarts at 0 and the counter object is reloaded from
            // the stored step total.
            updateSteps(dataStore?.getInt("steps") ?: 0)
        }

        //启动定位
        if (locationClient != null
            && !locationClient!!.isStarted
        ) {
            locationClient!!.startLocation()
        }
        ForegroundNotifier.restoreNotification(this)

        // When RunningState reports a running run, CancelOutdoorNoticeService is started as well.
        if (RunningState.running) {
            val intent1 = Intent(this, CancelOutdoorNoticeService::class.java)
            startService(intent1)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    //获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
    private fun acquireWakeLock() {
        // The lock is created and acquired once; repeated start commands leave an existing lock
        // alone.
        if (wakeLock == null) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE, OutdoorRunningService::class.java.canonicalName
            )
            if (null != wakeLock) {
                // The timeout is 60 × 1000 × 1000 = 60,000,000 ms, about 16.7 hours, after which
                // the system releases the lock.
                wakeLock?.acquire((60 * 1000 * 1000).toLong())
            }
        }
    }

    //开始计步
    private fun startStepCounter() {
        stepCounter = StepCounter()
        // Seeds the new counter with the stored total, so steps continue from the value saved
        // before it was created.
        val currentSteps = dataStore?.getInt("steps") ?: 0 //初始化获取当前步数
        stepCounter!!.setSteps(currentSteps) //初始化步数计数器
        val sensorManager = sensorManager
        val stepCount = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Uses the accelerometer at UI rate; StepCounter's listener turns those samples into
        // steps.
        sensorManager?.registerListener(stepCounter!!.listener, stepCount, SensorManager.SENSOR_DELAY_UI)
        // The callback is attached after registration, so steps are reported to
        // onStepCountListener only from this point on.
        stepCounter!!.setCallback { steps -> onStepCountListener(steps) }
    }

    /**
     * Continuous high-accuracy fixes that prefer GPS, with address lookup and Wi-Fi scanning; the
     * protocol setting is static and applies to every client.
     */
    private fun setupLocationOption() {
        val option = AMapLocationClientOption()
        //高精度定位模式
        option.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置gps优先
        option.isGpsFirst = true
        option.isLocationCacheEnable = true
        //设置网络请求超时时间为30秒
        option.httpTimeOut = 30000
        //设置返回逆地理地址信息
        option.isNeedAddress = true
        //设置连续定位
        option.isOnceLocation = false
        //设置不等待设备wifi刷新
        option.isOnceLocationLatest = false
        //设置网络协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //设置不使用传感器
        option.isSensorEnable = false
        //设置开启wifi扫描
        option.isWifiScan = true
        //设置定位参数
        locationClient?.setLocationOption(option)
    }

    //初始化音乐
    @SuppressLint("WrongConstant")
    private fun initMediaPlayer() {
        // Each start command rebuilds the player, so only one instance is ever playing.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        prepareMusic()
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer?.start()
        // When the track ends, the player is reset, reloaded and started again, which keeps audio
        // playing for the whole run.
        mediaPlayer?.setOnCompletionListener { mp ->
            mediaPlayer?.reset()
            prepareMusic()
            mediaPlayer?.start()
        }
        // The player takes its own partial wake lock while playing, independent of the service's
        // lock.
        mediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
    }

    //解除电源锁
    private fun releaseWakeLock() {
        // Release happens only while the lock is held; once its timeout has passed the field is
        // left as is.
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
            wakeLock = null
        }
    }

    //更新步数
    private fun updateSteps(steps: Int) {
        // Writes the store and the counter together so both report the same total.
        dataStore?.put("steps", steps)
        stepCounter?.setSteps(steps)
    }

    //加载歌曲
    private fun prepareMusic() {
        // Any failure opening or preparing the asset is caught and ignored, so start() then runs
        // on an unprepared player.
        try {
            val afd = assets.openFd("cactus.mp3")
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mediaPlayer?.prepare()
        } catch (e: Exception) {
        }
    }

    //开启计时器，正切跑步和暂催跑步计时
    private fun startTimer() {
        // Guarded so that only one timer exists; stopTimer clears the field so a later call can
        // create a new one.
        if (timer == null) {
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // Each tick adds 1 to exactly one counter: currentMillers while running,
                    // pauseMoveMillers otherwise, and broadcasts that counter's new value.
                    if (isRunning()) {
                        val currentMillers = (dataStore?.getLong("currentMillers") ?: 0L) + 1L
                        dataStore?.put("currentMillers", currentMillers)
                        val intent =
                            Intent()
                        intent.action = "OutdoorRunningCurrentMillers"
                        intent.setPackage(packageName)
                        intent.putExtra("currentMillers", currentMillers)
                        sendBroadcast(intent)
                    } else {
                        val pauseMoveMillers = (dataStore?.getLong("pauseMoveMillers") ?: 0L) + 1L
                        dataStore?.put("pauseMoveMillers", pauseMoveMillers)
                        val intent =
                            Intent()
                        intent.action = "OutdoorRunningCurrentMillers"
                        intent.setPackage(packageName)
                        intent.putExtra("pauseMoveMillers", pauseMoveMillers)
                        sendBroadcast(intent)
                    }
                }
            }
            timer = Timer()
            // First tick after 1000 ms, then every 1000 ms on the timer's own thread.
            timer!!.schedule(timerTask, 1000, 1000)
        }
    }

    //注册传感器管理器
    private fun initSensorManager() {
        if (sensorManager != null) {
            sensorManager = null 
        }
        // Runs on the thread started in onCreate, then builds and registers the step counter.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        startStepCounter()
    }

    //关闭计时器
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * 位置回调 !!
     */
    private val locationListener =
        AMapLocationListener { location ->
            if (location == null) {
                // Null fixes are dropped without changing lastLatLng.
                return@AMapLocationListener
            }
            //可在其中解析amapLocation获取相应内容。
            if (location.errorCode == 0) {
                // On the first fix the previous point equals the current one, so the distance
                // below is 0 and the point is not added.
                if (lastLatLng == null) {
                    lastLatLng = LatLng(
                        location.latitude,
                        location.longitude
                    )
                }
                CallerLogger.logLong("Amap=定位成功===" + location.latitude + " -------- " + location.errorInfo)
                // Keeps the previous point before lastLatLng moves on; the move happens even while
                // paused, so a resumed run measures from the latest fix.
                val s = lastLatLng

                //当前经纬度
                val mLatLng =
                    LatLng(location.latitude, location.longitude)
                lastLatLng = mLatLng
                //计算两次经纬度的距离
                val distance =
                    AMapUtils.calculateLineDistance(
                        mLatLng,
                        s
                    )
                if (isRunning()) {
                    // Only points 0 to 50 m apart are kept: a fix 30 m away is added, one 80 m
                    // away is skipped, and an unchanged position (0 m) is skipped.
                    if (distance < minDistance && distance > 0) {
                        val steps = dataStore?.getInt("steps") ?: 0
                        // Adds the point only when the stored total has not dropped below the
                        // count saved after the previous fix.
                        if (steps >= lastSteps) {
                            pathPoints.add(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                        }
                    }
                    // Updated on every running fix, whether or not the point was added.
                    lastSteps = dataStore?.getInt("steps") ?: 0

                    // 告诉activity，可以在地图上绘制轨迹
                    val intent =
                        Intent()
                    intent.action = "aMapLocation"
                    intent.setPackage(packageName)
                    // The whole track is sent each time, so the receiver can redraw the full line
                    // from each broadcast.
                    intent.putParcelableArrayListExtra("mPathLinePoints", pathPoints)
                    sendBroadcast(intent)
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                val errText = "定位失败," + location.errorCode + ": " + location.errorInfo
                CallerLogger.logLong("Amap=Err===$errText")
            }
        }

    //监听步数的改变
    private fun onStepCountListener(steps: Int) {
        // Steps reported while paused are neither stored nor broadcast.
        if (isRunning()) {
            dataStore?.put("steps", steps)
            val intent =
                Intent()
            intent.action = "onStepCountListener"
            intent.setPackage(packageName)
            intent.putExtra("stepCount", steps)
            sendBroadcast(intent)
        }
    }

    /**
     * Same handling as onStepCountListener, kept as a StepCallback value.
     */
    private val stepListener: StepCallback =
        StepCallback { steps ->
            if (isRunning()) {
                dataStore?.put("steps", steps)
                val intent =
                    Intent()
                intent.action = "onStepCountListener"
                intent.setPackage(packageName)
                intent.putExtra("stepCount", steps)
                sendBroadcast(intent)
            }
        }

    /**
     * Read by the timer and location callbacks on other threads; the backing field is not
     * volatile.
     */
    fun isRunning(): Boolean {
        return running
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun getLocationClient(): AMapLocationClient? {
        return locationClient
    }

    fun setLocationClient(locationClient: AMapLocationClient?) {
        this.locationClient = locationClient
    }

    companion object {
        /**
         * Lets the thread started in onCreate reach the private initSensorManager.
         */
        private fun initSensorsAsync(outdoorRunningService: OutdoorRunningService) {
            outdoorRunningService.initSensorManager()
        }
    }
}
