package targets

/**
 * The class that app/svm/substitutions patches when a native image is built: its Factory's
 * defaultInstance() is replaced by instance(), and the DeletedTarget names are removed from the
 * image. On Android nothing reads these annotations.
 */
open class UiEvent {
    class Factory {
        fun defaultInstance(): UiEvent = instance()!!
    }

    companion object {
        fun instance(): UiEvent? = DefaultUiEvent.instance()
    }
}

/** The instance that Factory.defaultInstance() hands out. */
class DefaultUiEvent : UiEvent() {
    companion object {
        private val default = DefaultUiEvent()

        fun instance(): UiEvent? = default
    }
}

typealias DeletedTargetA = UiEvent
typealias DeletedTargetB = UiEvent
typealias DeletedTargetC = UiEvent
typealias DeletedTargetD = UiEvent
typealias DeletedTargetE = UiEvent
typealias DeletedTargetF = UiEvent
