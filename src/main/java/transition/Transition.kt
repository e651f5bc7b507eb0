package transition

import androidx.annotation.MainThread
import coil.request.ImageResult

/**
 * A class that applies a new result to a [TransitionTarget].
 */
interface Transition {

    /**
     * Run the transition.
     */
    @MainThread
    fun transition()

    /** A factory that creates a [Transition] for every request. */
    fun interface Factory {

        /** Create a new [Transition] for the request. */
        fun create(target: TransitionTarget, result: ImageResult): Transition

        // Fallback that CrossfadeFactory uses for non-success and memory-cache results; it hands
        // the drawable over without animation.
        companion object {
            @JvmField
            val NONE: Factory = DrawableTransition.DrawableTransitionFactory()
        }
    }
}
