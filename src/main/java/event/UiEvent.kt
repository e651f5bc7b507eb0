package event

import com.alvilio.horse.rungroup.bean.response.AdData

/**
 * Events of RunGroupSettingViewModel and SubmitSuccessViewModel. The view models post them under the
 * companion's names; a screen tests the class it handles, and an event is an instance of each name a
 * screen may test for it. Not sealed: each screen tests only the events of its own view model.
 */
abstract class UiEvent {
    /** The run group's settings were saved. */
    open class Success(val response: Any?) : UiEvent()

    /** Saved, and waiting for the server's review. */
    class Submitted(response: Any?) : Success(response)

    data class Dissolved(val response: Any?) : UiEvent()

    open class Ads(val ads: List<AdData>?) : UiEvent()

    class AdsLoaded(ads: List<AdData>?) : Ads(ads)

    companion object {
        fun Saved(response: Any?): UiEvent = Submitted(response)
    }
}
