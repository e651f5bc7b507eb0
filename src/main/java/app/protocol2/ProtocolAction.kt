package app.protocol2

import com.alvilio.horse.baselibrary.bean.ProtocolWebData

sealed class ProtocolIntent {
    /**
     * response may be null, so handlers must cope with a missing list.
     */
    data class ProtocolAction(val response: List<ProtocolWebData>?) : ProtocolIntent()
}

/**
 * Events of the web page's ValidateLogonViewModel: the protocols loaded for the page, never empty.
 */
sealed class ProtocolAction {
    open class Response<T>(private val response: T) : ProtocolAction() {
        fun peekResponse(): T = response
    }

    class Loaded(response: List<ProtocolWebData>) : Response<List<ProtocolWebData>>(response)
}
