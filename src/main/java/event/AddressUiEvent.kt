package event

import com.alvilio.horse.rungroup.bean.response.AddressData

/**
 * Events of AddressManageViewModel. Not sealed: the list and the edit screen each test only their
 * own events.
 */
abstract class AddressUiEvent {
    /** Every address loaded so far. */
    data class AddressListLoaded(val data: List<AddressData>?) : AddressUiEvent()

    /** The other addresses are no longer default; the list is to be loaded again. */
    data class OtherDefaultsCleared(val response: Any?) : AddressUiEvent()

    data class AddressAdded(val response: Any?) : AddressUiEvent()

    data class AddressUpdated(val response: Any?) : AddressUiEvent()

    data class AddressDeleted(val response: Any?) : AddressUiEvent()
}
