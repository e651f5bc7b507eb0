/*
 * Replaces UiEvent.Factory.defaultInstance in the native image with a version that returns the
 * instance from DefaultUiEvent's companion.
 */
package app.svm.substitutions

import targets.DefaultUiEvent
import targets.UiEvent
import com.oracle.svm.core.annotate.Substitute
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(UiEvent.Factory::class)
class SvmDefaultInstanceSubstitution {
    /**
     * The !! throws if instance() returns null.
     */
    @Substitute
    fun defaultInstance(): UiEvent = DefaultUiEvent.Companion.instance()!!
}
