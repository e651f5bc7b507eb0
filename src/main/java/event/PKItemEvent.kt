package event

import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData

/**
 * What PKItemViewModel posts to the PK tab of a run group's home.
 */
sealed class PKItemEvent {
    data class Loaded(val items: List<GarmeTraGroupData>?) : PKItemEvent()
    data class Deleted(val response: Any?) : PKItemEvent()
}
