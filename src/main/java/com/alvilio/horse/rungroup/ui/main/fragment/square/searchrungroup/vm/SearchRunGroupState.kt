package com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm

import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Events of the run group search, shared by the search screen and the PK's run group chooser. Not
 * sealed: the chooser tests only the list and its joins.
 */
abstract class SearchRunGroupState {
    /** The run groups found so far. */
    data class ListLoaded(val list: List<RunGroupData>?) : SearchRunGroupState() {
        val dataList: List<RunGroupData>? get() = list
    }

    /** Every run group, recommended when a search found none. */
    data class Refreshed(val dataList: List<RunGroupData>?) : SearchRunGroupState()

    /** A chosen run group was invited to the PK. */
    data class Joined(val response: Any?) : SearchRunGroupState()
}
