package step

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Counts steps from accelerometer readings: a step is a rise of the acceleration's magnitude
 * above [THRESHOLD] after it fell below it, at least [MIN_INTERVAL_MS] after the last step.
 */
class StepCounter {
    private var steps = 0
    private var callback: StepCallback? = null
    private var above = false
    private var lastStepAt = 0L

    val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val v = event.values
            onAcceleration(v[0], v[1], v[2], event.timestamp / 1_000_000L)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    fun setSteps(steps: Int) {
        this.steps = steps
    }

    fun setCallback(callback: StepCallback) {
        this.callback = callback
    }

    fun onAcceleration(x: Float, y: Float, z: Float, timeMs: Long) {
        val magnitude = sqrt(x * x + y * y + z * z)
        if (magnitude > THRESHOLD) {
            if (!above && timeMs - lastStepAt >= MIN_INTERVAL_MS) {
                lastStepAt = timeMs
                steps++
                callback?.onStep(steps)
            }
            above = true
        } else {
            above = false
        }
    }

    companion object {
        const val THRESHOLD = 11.5f
        const val MIN_INTERVAL_MS = 250L
    }
}
