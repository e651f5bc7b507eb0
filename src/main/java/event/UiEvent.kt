package event

import com.alvilio.horse.rungroup.bean.response.AdData

/**
 * Events of RunGroupSettingViewModel and SubmitSuccessViewModel. Not sealed: each screen tests only
 * the events of its own view model.
 */
abstract class UiEvent {
    /** The run group's settings were saved. */
    data class Saved(val response: Any?) : UiEvent()

    data class Dissolved(val response: Any?) : UiEvent()

    data class AdsLoaded(val ads: List<AdData>?) : UiEvent()
}
