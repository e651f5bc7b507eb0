package event

import com.alvilio.horse.rungroup.bean.response.AddressData

/**
 * Events of AddressManageViewModel. The view model posts them under the companion's names, the
 * screens test the classes. Not sealed: the list and the edit screen each test only their own events.
 */
abstract class AddressUiEvent {
    /** Every address loaded so far. */
    data class DataLoaded(val data: List<AddressData>?) : AddressUiEvent()

    /** Addresses were deleted from the list, which is to be loaded again. */
    data class Refresh(val response: Any?) : AddressUiEvent()

    data class Added(val response: Any?) : AddressUiEvent()

    data class Updated(val response: Any?) : AddressUiEvent()

    data class Deleted(val response: Any?) : AddressUiEvent()

    companion object {
        fun AddressListLoaded(data: List<AddressData>?): AddressUiEvent = DataLoaded(data)

        fun AddressesDeleted(response: Any?): AddressUiEvent = Refresh(response)

        fun AddressAdded(response: Any?): AddressUiEvent = Added(response)

        fun AddressUpdated(response: Any?): AddressUiEvent = Updated(response)

        fun AddressDeleted(response: Any?): AddressUiEvent = Deleted(response)
    }
}
