package app.game

import com.alvilio.horse.rungroup.bean.response.GameData

sealed class GameIntent {
    /**
     * response may be null, so handlers must cope with a missing list.
     */
    data class GameAction(val response: List<GameData>?) : GameIntent()
}

/**
 * Events of ContestViewModel: every contest loaded so far. A Response is also the Success that the
 * theme competition screen tests.
 */
sealed class GameAction {
    open class Success(val peekResponse: List<GameData>?) : GameAction() {
        fun peekResponse(): List<GameData>? = peekResponse
    }

    class Response(response: List<GameData>?) : Success(response)
}
