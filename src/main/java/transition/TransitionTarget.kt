package transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target

/**
 * A [Target] that supports a [Transition].
 */
interface TransitionTarget : Target {

    /**
     * The [Drawable] to transition from.
     */
    val drawable: Drawable?

    /**
     * The [View] associated with this target.
     */
    val view: View
}
