package app.protocol2

import com.alvilio.horse.baselibrary.bean.ProtocolWebData

sealed class ProtocolIntent {
    /**
     * response may be null, so handlers must cope with a missing list.
     */
    data class ProtocolAction(val response: List<ProtocolWebData>?) : ProtocolIntent()
}
