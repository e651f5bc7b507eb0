package viewstate

import com.alvilio.horse.rungroup.bean.response.ProtocolData

/**
 * Events of SettingViewModel.
 */
sealed class SettingViewState {
    /** The protocols loaded so far. */
    data class ProtocolList(val protocols: List<ProtocolData>?) : SettingViewState()

    data class CancelResult(val response: Any?) : SettingViewState()
}
