package event

import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData

/**
 * Events of a run group's PK list.
 */
sealed class PKItemEvent {
    /** Every PK loaded so far. */
    data class Loaded(val items: List<GarmeTraGroupData>?) : PKItemEvent()

    data class Deleted(val response: Any?) : PKItemEvent()
}
