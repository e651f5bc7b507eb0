/*
 * Runs a Huawei Health running activity record under one fixed id and keeps it alive with a
 * repeating timer. start assigns the controller, begins the record, notes the start time and
 * schedules the first tick; each tick continues the record and reposts itself. stop ends the
 * record and cancels the timer. All state lives on the single shared instance.
 */
package app.health

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.hihealth.ActivityRecordsController
import com.huawei.hms.hihealth.HiHealthStatusCodes
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.data.ActivityRecord
import com.huawei.hms.hihealth.options.OnActivityRecordListener
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 华为健康数据跑步活动记录的管理器，单例模式
 */
class HuaweiHealthManager {
    private val TAG="HuaWeiManager"
    /**
     * Set by start and read by getRemainingMillis to time the tick delays.
     */
    private var startTime=0L
    companion object {
        @Volatile
        private var instance: HuaweiHealthManager? = null
        /**
         * Creates the instance on first call under a lock, so later calls get the same object.
         */
        @Synchronized
        fun obtain(): HuaweiHealthManager? {
            if (instance == null) {
                instance = HuaweiHealthManager()
            }
            return instance
        }
    }
    private var controller: ActivityRecordsController? = null
    private var activityRecord: ActivityRecord? = null
    /**
     * 开始跑步记录
     * @param[context] context 上下文
     */
    fun start(context: Context,clazz: Class<out AppCompatActivity>) {
        // Must run before beginRecord, which dereferences the controller with !! and throws when
        // it is null.
        initController(context)
        beginRecord(clazz, context)
        startTime = System.currentTimeMillis()
        // The failure listener clears activityRecord asynchronously, so it can still be non-null
        // here; that listener also removes the tick.
        if (activityRecord != null) handler.postDelayed(tickRunnable, 10 * 60 * 1000)
        // 10分钟
    }
    fun stop() {
        // endRecord does not clear activityRecord, so it stays set after stop.
        endRecord()
        handler.removeCallbacks(tickRunnable)
    }
    /**
     * 通过创建 ActivityRecord 触发 beginActivityRecord
     */
    private fun beginRecord(clazz: Class<out AppCompatActivity>,context: Context) {
        // 设置开始时间，结束时间非必须，默认添加跑步类型
        val startTime: Long = Calendar.getInstance().timeInMillis
        // The record is built with the fixed recordId, and continueRecord and endRecord address it
        // by that id alone.
        val activityRecord: ActivityRecord = ActivityRecord.Builder().setId(recordId).setName("示例跑团").setActivityTypeId("running")
                .setStartTime(startTime, TimeUnit.MILLISECONDS).build()
        // Api 调用，会触发 onStatusChange
        val activityName = ComponentName(context, clazz)
        // 状态变化不做处理
        val callback = OnActivityRecordListener { }
        // This is stored before begin completes and cleared if begin fails. endRecord only checks
        // it for null and ends by recordId.
        this.activityRecord = activityRecord
        controller?.beginActivityRecord(activityRecord, activityName, callback)!!
            .addOnSuccessListener { }
            .addOnFailureListener { e: Exception ->
                this@HuaweiHealthManager.activityRecord = null
                handler.removeCallbacks(tickRunnable)
                // Expects the exception message to be a numeric status code, which is then mapped
                // to its message text.
                val statusCode: Int = Integer.valueOf(e.message!!)
                val errorCode: String? = HiHealthStatusCodes.getStatusCodeMessage(statusCode)
            }
    }

    /**
     * 获取剩余时间
     * 返回10分钟减去已用的时间，确保不会返回负数
     */
    private fun getRemainingMillis(): Long {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - startTime
        // Example: with 4 minutes elapsed this returns 360000 ms; after 10 minutes or more it
        // returns 0.
        return (10 * 60 * 1000 - elapsedTime).coerceAtLeast(0)
    }
    /**
     * 继续当前活动记录
     */
    private fun continueRecord() {
        controller?.continueActivityRecord(recordId)
            ?.addOnSuccessListener({ })
            ?.addOnFailureListener { }
    }

    /**
     * 使用ActivityRecord调取 endActivityRecord 方法停止跑步
     */
    fun endRecord() {
        if (activityRecord != null) {
            // Sent only while a record is held.
            controller?.endActivityRecord(recordId)
                ?.addOnSuccessListener({ activityRecords: List<ActivityRecord>? ->
                    if (activityRecords?.size?.compareTo(0)!! > 0) {
                    }
                })
                ?.addOnFailureListener { e: java.lang.Exception ->
                    val statusCode = Integer
                        .valueOf(e.message!!)
                    val errorCode = HiHealthStatusCodes.getStatusCodeMessage(statusCode)
                }
        }
    }
    /**
     * 初始化 ActivityRecordsController
     * 初始化并调用传入context
     */
    private fun initController(context: Context) {
        // Replaced on every start, so each run uses a controller for the latest context.
        controller = HuaweiHiHealth.getActivityRecordsController(context)
    }

    private val recordId = "06c05589176f54b2f7f137f8d71a2dba"
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so
     * ticks run on that thread.
     */
    private val handler = Handler()
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (isSessionValid()) {
                // isSessionValid returns true, so every tick asks the kit to continue.
                continueRecord()
            }
            
            val remainingTime = getRemainingMillis()
            // The delay equals the elapsed time, capped at 10 minutes and at least 1 second.
            // Example: the first tick fires at about 10 minutes, remaining is 0, so the next tick
            // is posted 600000 ms later, and so on.
            val postDelay = (10 * 60 * 1000 - remainingTime).coerceAtLeast(1000)
            handler.postDelayed(this, postDelay)
        }
    }

    // 当前会话是否有效
    private fun isSessionValid(): Boolean = true
}
