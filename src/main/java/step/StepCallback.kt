package step

/**
 * Called with the running total of steps each time the counter detects one.
 */
fun interface StepCallback {
    fun onStep(steps: Int)
}
