package viewstate

import com.alvilio.horse.rungroup.bean.response.ProtocolData

/**
 * Events of SettingViewModel. The view model posts them under the companion's names; a loaded
 * protocol list is both the Protocols the settings screen tests and the ProtocolsLoaded of the
 * agreement list.
 */
sealed class SettingViewState {
    open class Protocols(val protocols: List<ProtocolData>?) : SettingViewState()

    class ProtocolsLoaded(protocols: List<ProtocolData>?) : Protocols(protocols)

    data class AccountCancelled(val response: Any?) : SettingViewState()

    companion object {
        fun ProtocolList(protocols: List<ProtocolData>?): SettingViewState = ProtocolsLoaded(protocols)

        fun CancelResult(response: Any?): SettingViewState = AccountCancelled(response)
    }
}
