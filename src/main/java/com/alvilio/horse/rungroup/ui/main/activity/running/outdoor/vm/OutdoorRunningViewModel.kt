package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm

import app.datastore.reader.UiState
import app.location.LocationSaver
import app.rundata.RunDataRepository
import app.rungroup.action.RunGroupAction
import app.rungroup.repository2.RunGroupRepository
import app.rungroup.repository3.RunItemRepository
import app.usergrade.UserGradeRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.bean.response.RunItemData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale

/**
 * The run being recorded: the track the running service sends, the seconds and steps it counts,
 * and from them distance, pace and calories; at the end the run's record, which is uploaded.
 * Events: the uploaded [PathRecord] once the server has kept it; the share card's text.
 */
class OutdoorRunningViewModel(
    private val locationSaver: LocationSaver = RunDataRepository()
) : BaseViewModel<Any>() {

    private val runItemRepository = RunItemRepository()
    private val userGradeRepository = UserGradeRepository()
    private val runGroupRepository = RunGroupRepository()

    val track = ArrayList<LatLng>()
    var distanceMeters = 0.0
        private set
    var seconds = 0L
        private set
    var steps = 0
        private set
    var paused = false
        private set
    var startTime = System.currentTimeMillis()
        private set

    /**
     * The service sends its whole track each time: points past those already held are added,
     * each one's distance from the last, and kept in the run-data store. A shorter track is a
     * new run's.
     */
    fun onTrack(points: List<LatLng>) {
        if (points.size < track.size) {
            track.clear()
            distanceMeters = 0.0
        }
        for (i in track.size until points.size) {
            val point = points[i]
            track.lastOrNull()?.let { distanceMeters += AMapUtils.calculateLineDistance(it, point) }
            track.add(point)
            locationSaver.saveLocation(point)
        }
    }

    /** The service's count of running seconds; none is taken while paused. */
    fun onTick(runSeconds: Long) {
        if (!paused) seconds = runSeconds
    }

    fun onSteps(stepCount: Int) {
        if (!paused) steps = stepCount
    }

    /** Indoors there is no track: the distance is the steps times the stride. */
    fun onIndoorSteps(stepCount: Int, strideMeters: Double) {
        if (paused) return
        steps = stepCount
        distanceMeters = stepCount * strideMeters
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun km(): Double = distanceMeters / 1000

    /** Seconds per kilometre; 0 until the first 10 metres. */
    fun paceSeconds(): Long = if (distanceMeters < 10) 0L else (seconds / km()).toLong()

    /** Pace as 5'30'' (minutes and seconds per kilometre). */
    fun pace(): String = formatPace(paceSeconds())

    /** Kilocalories: body weight in kg times kilometres run. */
    fun calorie(weightKg: Double): Double = weightKg * km()

    /** The finished run's record. */
    fun finishRun(weightKg: Double, endTime: Long = System.currentTimeMillis()): PathRecord {
        val km = km()
        return PathRecord().apply {
            this.startTime = this@OutdoorRunningViewModel.startTime
            this.endTime = endTime
            pathline = ArrayList(track)
            distance = km
            duration = seconds
            calorie = calorie(weightKg)
            speed = if (seconds > 0) km / (seconds / 3600.0) else 0.0
            setmAverage(speed)
            setStepCount(steps)
            cadence = if (seconds > 0) (steps * 60 / seconds).toInt() else 0
            stride = if (steps > 0) (distanceMeters * 100 / steps).toInt() else 0
            averagePace = pace()
        }
    }

    /** Uploads the record as one of the user's runs ("outdoor" or "indoor"). */
    fun uploadRun(record: PathRecord, type: String) {
        requestData(
            request = {
                runItemRepository.addRun(
                    RunItemData(
                        type = type,
                        mileage = String.format(Locale.US, "%.2f", record.distance ?: 0.0),
                        spendtime = (record.duration ?: 0L).toString(),
                        cal = String.format(Locale.US, "%.1f", record.calorie ?: 0.0),
                        step = record.getmStepCount().toString(),
                        frequency = record.cadence.toString(),
                        stride = record.stride.toString(),
                        speed = String.format(Locale.US, "%.2f", record.speed ?: 0.0)
                    )
                )
            },
            successCallback = { postEvent(record) }
        )
    }

    /** Uploads the result certificate, then the event result with its image. */
    fun submitGameResult(img: File, resultData: UserGradeData) {
        requestData(
            request = {
                val part = MultipartBody.Part.createFormData(
                    "file", img.name, img.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                resultData.images = userGradeRepository.uploadFile(part)?.url
                userGradeRepository.saveUserGrade(resultData)
            },
            successCallback = { setLoadState(UiState.ShowToast("成绩上传成功")) },
            failCallback = { setLoadState(UiState.ShowToast("成绩上传失败")) }
        )
    }

    /** The share card's text: the "share" setting the server's administrators publish. */
    fun loadShareTexts() {
        requestData(
            showLoading = false,
            request = { runGroupRepository.getRunGroupSets(SHARE_SET_TYPE)?.firstOrNull() },
            successCallback = { set -> set?.let { postEvent(RunGroupAction.ShareTextAction(it)) } }
        )
    }

    companion object {
        const val SHARE_SET_TYPE = "share"

        fun formatPace(secondsPerKm: Long): String =
            String.format(Locale.US, "%d'%02d''", secondsPerKm / 60, secondsPerKm % 60)

        fun formatTime(seconds: Long): String =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
