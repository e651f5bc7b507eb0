/*
 * Hands an image result to its target at once, without animation; its factory backs
 * Transition.Factory.NONE, which the crossfade factory falls back to for results it skips.
 */
package transition

import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.request.ImageResult

/**
 * Hands the result drawable to the target without any animation.
 */
class DrawableTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition {

    override fun transition() {

        // Only success and error results reach the target.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    /** A factory that creates [DrawableTransition] instances. */
    class DrawableTransitionFactory() : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return DrawableTransition(target, result)
        }

        /**
         * The factory has no state, so any two instances are equal, and hashing by class keeps
         * equal factories' hashes the same.
         */
        override fun equals(other: Any?) = this === other || other is DrawableTransitionFactory

        override fun hashCode() = this::class.java.hashCode()
    }
}
